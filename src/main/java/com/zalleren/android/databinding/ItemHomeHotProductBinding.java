/*
 * Holds the views of a hot-product item: a ConstraintLayout root with a card, two images and a
 * price text view. inflate builds the item layout and passes the result to bind. bind looks up the
 * four children by id in field order and creates the holder only when all of them are found. The
 * root is stored twice: as rootView, which getRoot returns, and as homeHotproduct, which bind
 * takes by a cast instead of a lookup.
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

public final class ItemHomeHotProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This is the same object as rootView. bind gets it by casting the root, never by searching for
   * an id.
   */
  @NonNull
  public final ConstraintLayout homeHotproduct;

  @NonNull
  public final AppCompatImageView ivHotCover;

  @NonNull
  public final AppCompatImageView ivHotRTLabel;

  @NonNull
  public final AppCompatTextView tvHotPrice;

  private ItemHomeHotProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout homeHotproduct,
      @NonNull AppCompatImageView ivHotCover, @NonNull AppCompatImageView ivHotRTLabel,
      @NonNull AppCompatTextView tvHotPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.homeHotproduct = homeHotproduct;
    this.ivHotCover = ivHotCover;
    this.ivHotRTLabel = ivHotRTLabel;
    this.tvHotPrice = tvHotPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-specific layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. The inflater's attach flag is
    // false, and attaching happens through addView.
    View root = inflater.inflate(R.layout.item_home_hot_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotProductBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    // The first absent view is the one reported. For example, if ivHotCover and tvHotPrice are
    // both absent, only ivHotCover is named, because the block exits at its check.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // There is no lookup here, so a root that is not a ConstraintLayout throws a
      // ClassCastException at this line, before ivHotCover is checked.
      ConstraintLayout homeHotproduct = (ConstraintLayout) rootView;

      id = R.id.ivHotCover;
      AppCompatImageView ivHotCover = ViewBindings.findChildViewById(rootView, id);
      if (ivHotCover == null) {
        break missingId;
      }

      id = R.id.ivHotRTLabel;
      AppCompatImageView ivHotRTLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotRTLabel == null) {
        break missingId;
      }

      id = R.id.tvHotPrice;
      AppCompatTextView tvHotPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotPrice == null) {
        break missingId;
      }

      return new ItemHomeHotProductBinding((ConstraintLayout) rootView, cardView, homeHotproduct,
          ivHotCover, ivHotRTLabel, tvHotPrice);
    }
    // This is reached only through a break. It turns the last id tried into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
