/*
 * Holds typed references to a ConstraintLayout item layout: a CardView, two image views and two
 * price text views found among the root's descendants. The root itself is exposed a second time as
 * homeCollectionLayout. inflate builds the tree from its layout resource and delegates to bind.
 * bind checks the five children in a fixed order and throws on the first one that is absent.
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
import com.zalleren.android.ui.view.HorizontalLineTextView;

public final class ItemHomeCollectionOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This is the same object that getRoot returns. It is not looked up by id but taken from the
   * root cast in bind.
   */
  @NonNull
  public final ConstraintLayout homeCollectionLayout;

  @NonNull
  public final AppCompatImageView ivCOCover;

  @NonNull
  public final AppCompatImageView ivCoRTLabel;

  @NonNull
  public final HorizontalLineTextView tvCoDiscountPrice;

  @NonNull
  public final AppCompatTextView tvCoPrice;

  private ItemHomeCollectionOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout homeCollectionLayout,
      @NonNull AppCompatImageView ivCOCover, @NonNull AppCompatImageView ivCoRTLabel,
      @NonNull HorizontalLineTextView tvCoDiscountPrice, @NonNull AppCompatTextView tvCoPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.homeCollectionLayout = homeCollectionLayout;
    this.ivCOCover = ivCOCover;
    this.ivCoRTLabel = ivCoRTLabel;
    this.tvCoDiscountPrice = tvCoDiscountPrice;
    this.tvCoPrice = tvCoPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCollectionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCollectionOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the layout's own top view, which bind casts. A
    // non-null parent only supplies its LayoutParams here.
    View root = inflater.inflate(R.layout.item_home_collection_one, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCollectionOneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one falls through to the exception below.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This comes from rootView directly, because findChildViewById never matches the root
      // itself. The cast runs after cardView is found, so a wrong root type with a missing card
      // reports the card's id rather than a ClassCastException.
      ConstraintLayout homeCollectionLayout = (ConstraintLayout) rootView;

      id = R.id.ivCOCover;
      AppCompatImageView ivCOCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCOCover == null) {
        break missingId;
      }

      id = R.id.ivCoRTLabel;
      AppCompatImageView ivCoRTLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCoRTLabel == null) {
        break missingId;
      }

      id = R.id.tvCoDiscountPrice;
      HorizontalLineTextView tvCoDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvCoPrice;
      AppCompatTextView tvCoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoPrice == null) {
        break missingId;
      }

      // Every field is non-null here, and rootView and homeCollectionLayout are the same
      // reference.
      return new ItemHomeCollectionOneBinding((ConstraintLayout) rootView, cardView,
          homeCollectionLayout, ivCOCover, ivCoRTLabel, tvCoDiscountPrice, tvCoPrice);
    }
    // This is reached only through a break; id holds whichever of the five lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
