/*
 * Wraps the inflated product-details title layout, whose ConstraintLayout root is the only view
 * the binding holds, since no children are looked up.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

public final class ItemProductDetailsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemProductDetailsTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView does the attaching, so the returned
    // view stays the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with an NPE named rootView. A non-null root of another type fails at
    // the ConstraintLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductDetailsTitleBinding((ConstraintLayout) rootView);
  }
}
