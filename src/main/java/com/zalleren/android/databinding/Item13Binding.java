/*
 * Binds item_1_3 by resolving each view by id in field order and stopping at the first one
 * missing. inflate always routes its result through bind and the constructor is private, so a
 * binding has every field set. The ids must agree with those the inflated layout actually carries,
 * whichever R class supplies them.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Holds the nine views of item_1_3; the layout comes from the zalleren R class while several
 * ids come from the miniinthebox R class.
 */
public final class Item13Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivProduct1;

  @NonNull
  public final AppCompatImageView ivProduct2;

  @NonNull
  public final AppCompatImageView ivProduct3;

  @NonNull
  public final ConstraintLayout p13Cl1;

  @NonNull
  public final ConstraintLayout p13Cl2;

  @NonNull
  public final ConstraintLayout p13Cl3;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private Item13Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProduct, @NonNull AppCompatImageView ivProduct1,
      @NonNull AppCompatImageView ivProduct2, @NonNull AppCompatImageView ivProduct3,
      @NonNull ConstraintLayout p13Cl1, @NonNull ConstraintLayout p13Cl2,
      @NonNull ConstraintLayout p13Cl3, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.ivProduct1 = ivProduct1;
    this.ivProduct2 = ivProduct2;
    this.ivProduct3 = ivProduct3;
    this.p13Cl1 = p13Cl1;
    this.p13Cl2 = p13Cl2;
    this.p13Cl3 = p13Cl3;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item13Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id is fully qualified because the imported R class is a different one; the
    // inflater is told not to attach so that root is the item's own ConstraintLayout.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_1_3, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item13Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // ivProduct through ivProduct2, tv_price and tv_title resolve through the miniinthebox R
      // class; the rest use zalleren. Both sets must exist in the inflated layout.
      id = R.id.ivProduct;
      // A view with this id that is not an AppCompatImageView throws ClassCastException on
      // assignment rather than breaking out of the block.
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivProduct1;
      AppCompatImageView ivProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct1 == null) {
        break missingId;
      }

      id = R.id.ivProduct2;
      AppCompatImageView ivProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct2 == null) {
        break missingId;
      }

      // From here the ids switch to the zalleren R class.
      id = com.zalleren.android.R.id.ivProduct3;
      AppCompatImageView ivProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct3 == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.p_1_3_cl1;
      ConstraintLayout p13Cl1 = ViewBindings.findChildViewById(rootView, id);
      if (p13Cl1 == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.p_1_3_cl2;
      ConstraintLayout p13Cl2 = ViewBindings.findChildViewById(rootView, id);
      if (p13Cl2 == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.p_1_3_cl3;
      ConstraintLayout p13Cl3 = ViewBindings.findChildViewById(rootView, id);
      if (p13Cl3 == null) {
        break missingId;
      }

      // Back to the imported R class for the two text views; if both were missing the message
      // would name tv_price, the earlier check.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast requires item_1_3's root to be
      // a ConstraintLayout.
      return new Item13Binding((ConstraintLayout) rootView, ivProduct, ivProduct1, ivProduct2,
          ivProduct3, p13Cl1, p13Cl2, p13Cl3, tvPrice, tvTitle);
    }
    // For example, if ivProduct3 alone were absent, id would still hold this package's R id for it
    // and the message would name that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
