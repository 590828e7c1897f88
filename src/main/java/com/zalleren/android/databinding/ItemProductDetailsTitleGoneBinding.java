/*
 * Binds the title-gone layout, a ConstraintLayout root with no child views exposed, so inflate and
 * bind both end in a binding that holds only that root.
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

public final class ItemProductDetailsTitleGoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemProductDetailsTitleGoneBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsTitleGoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsTitleGoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself rather than the parent, which bind needs for
    // its cast; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_details_title_gone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsTitleGoneBinding bind(@NonNull View rootView) {
    // This check is the only way bind can fail besides the cast below, because there are no child
    // IDs to resolve.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductDetailsTitleGoneBinding((ConstraintLayout) rootView);
  }
}
