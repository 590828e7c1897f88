/*
 * Holds the views of one flash-deal product row laid out in a ConstraintLayout: image, text and
 * button children plus a constraint barrier. bind resolves the nine children in a fixed order, and
 * the first one not found ends the chain. The holder is built only after every lookup has
 * succeeded, so each public field is non-null afterwards. Both inflate overloads inflate the row
 * layout and then pass it to bind.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.HorizontalLineTextView;

public final class ItemFlashDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLine;

  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final MaterialCardView cardThumb;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final HorizontalLineTextView tvDiscountPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProgress;

  private ItemFlashDealBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierLine,
      @NonNull AppCompatTextView btnBuy, @NonNull MaterialCardView cardThumb,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivThumb,
      @NonNull HorizontalLineTextView tvDiscountPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.barrierLine = barrierLine;
    this.btnBuy = btnBuy;
    this.cardThumb = cardThumb;
    this.ivLabel = ivLabel;
    this.ivThumb = ivThumb;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, even when a parent is given; the parent supplies
    // only layout params. Attaching happens in the next step, and only when requested.
    View root = inflater.inflate(R.layout.item_flash_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashDealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order declared. If several views are absent, the message names the
    // earliest one. For example, with both btnBuy and tvPrice missing, the break happens right
    // after the btnBuy lookup, so id still holds btnBuy's id and tvPrice is never searched.
    missingId: {
      id = R.id.barrierLine;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches. That null is what triggers the break.
      Barrier barrierLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierLine == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cardThumb;
      MaterialCardView cardThumb = ViewBindings.findChildViewById(rootView, id);
      if (cardThumb == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      HorizontalLineTextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      // This id is taken from a different package's R class than its neighbours. The lookup
      // succeeds only if that value equals the id the inflated layout assigns to the price text.
      id = com.miniinthebox.android.R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups have succeeded. It throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ItemFlashDealBinding((ConstraintLayout) rootView, barrierLine, btnBuy, cardThumb,
          ivLabel, ivThumb, tvDiscountPrice, tvPrice, tvProductName, tvProgress);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
