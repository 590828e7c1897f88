/*
 * Binds the views of the item_favorite_invalid layout to typed fields, following the same
 * inflate-then-bind path as the other favorite binding. bind checks each required id in
 * declaration order, stops at the first one that is missing and reports it by resource name in a
 * NullPointerException. This layout has a delete icon, a tips text view and a right-top label
 * where the other favorite layout has a cart icon, discount and name labels and a second checkbox.
 * Its price container is a plain LinearLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

/**
 * One final, non-null reference per required view. All are set together in the private constructor
 * and are never reassigned.
 */
public final class ItemFavoriteInvalidBinding implements ViewBinding {
  /**
   * The root given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final View divideLine1;

  /**
   * Declared as LinearLayout here. A view of another class under this id makes bind fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout flexPrice;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final LitbIconView ivDelete;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivProductMask;

  @NonNull
  public final AppCompatImageView ivRightBottomLabel;

  @NonNull
  public final AppCompatImageView ivRightTopLabel;

  @NonNull
  public final AppCompatImageView ivTopLabel;

  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final TextView tips;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  /**
   * Reachable only from bind, which guarantees that every argument has already been found.
   */
  private ItemFavoriteInvalidBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvProduct,
      @NonNull View divideLine1, @NonNull LinearLayout flexPrice,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull LitbIconView ivDelete,
      @NonNull AppCompatImageView ivProduct, @NonNull AppCompatImageView ivProductMask,
      @NonNull AppCompatImageView ivRightBottomLabel, @NonNull AppCompatImageView ivRightTopLabel,
      @NonNull AppCompatImageView ivTopLabel, @NonNull CheckBox radioButton,
      @NonNull TextView tips, @NonNull AppCompatTextView tvName,
      @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice) {
    this.rootView = rootView;
    this.cvProduct = cvProduct;
    this.divideLine1 = divideLine1;
    this.flexPrice = flexPrice;
    this.ivBottomLabel = ivBottomLabel;
    this.ivDelete = ivDelete;
    this.ivProduct = ivProduct;
    this.ivProductMask = ivProductMask;
    this.ivRightBottomLabel = ivRightBottomLabel;
    this.ivRightTopLabel = ivRightTopLabel;
    this.ivTopLabel = ivTopLabel;
    this.radioButton = radioButton;
    this.tips = tips;
    this.tvName = tvName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
  }

  /**
   * Always the view bind was called with; for inflate, that is the inflated root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent layout params and is left detached.
   */
  @NonNull
  public static ItemFavoriteInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view because false is passed. The parent only supplies
    // layout params, and attaching is left to the check below.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_favorite_invalid, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException in
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw at this point, possibly after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout root that contains all the required ids.
   */
  @NonNull
  public static ItemFavoriteInvalidBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break leaves id set to the lookup that failed. For example, a layout that lacks
    // iv_delete breaks with id equal to R.id.iv_delete, and the later lookups are never attempted.
    missingId: {
      id = R.id.cvProduct;
      CardView cvProduct = ViewBindings.findChildViewById(rootView, id);
      if (cvProduct == null) {
        break missingId;
      }

      id = R.id.divide_line1;
      View divideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (divideLine1 == null) {
        break missingId;
      }

      // flexPrice and the layout come from com.zalleren.android.R, while the other ids come
      // from com.miniinthebox.android.R. Each id must resolve in the class used here.
      id = com.zalleren.android.R.id.flexPrice;
      LinearLayout flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      id = R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      LitbIconView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivProductMask;
      AppCompatImageView ivProductMask = ViewBindings.findChildViewById(rootView, id);
      if (ivProductMask == null) {
        break missingId;
      }

      id = R.id.ivRightBottomLabel;
      AppCompatImageView ivRightBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomLabel == null) {
        break missingId;
      }

      id = R.id.ivRightTopLabel;
      AppCompatImageView ivRightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTopLabel == null) {
        break missingId;
      }

      id = R.id.ivTopLabel;
      AppCompatImageView ivTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLabel == null) {
        break missingId;
      }

      id = R.id.radioButton;
      CheckBox radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProductOriginalPrice;
      HorizontalLineTextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      AppCompatTextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // Runs only once all fifteen lookups have succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemFavoriteInvalidBinding((ConstraintLayout) rootView, cvProduct, divideLine1,
          flexPrice, ivBottomLabel, ivDelete, ivProduct, ivProductMask, ivRightBottomLabel,
          ivRightTopLabel, ivTopLabel, radioButton, tips, tvName, tvProductOriginalPrice,
          tvProductPrice);
    }
    // Only the first missing id is named, even when several are absent, because the lookups stop
    // at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
