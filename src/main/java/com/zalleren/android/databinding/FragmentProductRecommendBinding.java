/*
 * Binds the recommended products layout, whose root view is itself the only bound view, a
 * NestedChildRecyclerView. Both inflate overloads lead to bind, which performs no id lookup at
 * all.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.NestedChildRecyclerView;

public final class FragmentProductRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedChildRecyclerView rootView;

  @NonNull
  public final NestedChildRecyclerView recyclerView;

  private FragmentProductRecommendBinding(@NonNull NestedChildRecyclerView rootView,
      @NonNull NestedChildRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedChildRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_product_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRecommendBinding bind(@NonNull View rootView) {
    // bind has no child lookup that could fail, so this explicit null check is its only guard, and
    // it names the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and recyclerView fields refer to the same object, so a root of any other type fails
    // this cast with ClassCastException.
    NestedChildRecyclerView recyclerView = (NestedChildRecyclerView) rootView;

    return new FragmentProductRecommendBinding((NestedChildRecyclerView) rootView, recyclerView);
  }
}
