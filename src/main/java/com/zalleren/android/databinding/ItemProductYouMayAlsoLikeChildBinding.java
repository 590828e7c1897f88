/*
 * Turns the item_product_you_may_also_like_child layout into a typed holder for its LinearLayout
 * root and its single RecyclerView. Both inflate overloads end in bind, which looks the
 * RecyclerView up by id and passes it to the private constructor, or throws a NullPointerException
 * naming the id when it is absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductYouMayAlsoLikeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView flexAlsoLike;

  private ItemProductYouMayAlsoLikeChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView flexAlsoLike) {
    this.rootView = rootView;
    this.flexAlsoLike = flexAlsoLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductYouMayAlsoLikeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductYouMayAlsoLikeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent only supplies layout params,
    // and the attach happens in addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_product_you_may_also_like_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductYouMayAlsoLikeChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flexAlsoLike;
      RecyclerView flexAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (flexAlsoLike == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ItemProductYouMayAlsoLikeChildBinding((LinearLayout) rootView, flexAlsoLike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
