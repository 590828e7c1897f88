/*
 * Holds the views of a pre-sale item: a ConstraintLayout root with a card, an image and a price
 * text view under it. Both inflate overloads end in bind. bind finds the three children by id in
 * order and throws, naming the first one it cannot find. When all three are found, it passes them
 * with the cast root to the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemHomePreSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by searching the root's descendants, so it does not have to be a direct child of
   * the root.
   */
  @NonNull
  public final CardView cdCover;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvPreSalePrice;

  private ItemHomePreSaleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdCover,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatTextView tvPreSalePrice) {
    this.rootView = rootView;
    this.cdCover = cdCover;
    this.ivCover = ivCover;
    this.tvPreSalePrice = tvPreSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_pre_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePreSaleBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    // Three checks guard the constructor. If all three views are present, control returns before
    // reaching the throw. A break from any check lands at the throw with id set to that view.
    missingId: {
      id = R.id.cdCover;
      CardView cdCover = ViewBindings.findChildViewById(rootView, id);
      if (cdCover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvPreSalePrice;
      AppCompatTextView tvPreSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSalePrice == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws a ClassCastException, even after
      // all the children were found.
      return new ItemHomePreSaleBinding((ConstraintLayout) rootView, cdCover, ivCover,
          tvPreSalePrice);
    }
    // The id from the failed check becomes a readable resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
