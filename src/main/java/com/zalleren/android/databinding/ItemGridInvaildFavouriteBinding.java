/*
 * Binds the item_grid_invaild_favourite layout, a CardView root, exposing eleven child views such
 * as the product image and mask, price texts, checkbox and remove and find-similar controls as
 * final fields. inflate creates the tree without attaching it, optionally adds it to parent, then
 * hands the root to bind. bind resolves each child by id in declaration order, stopping at the
 * first null, and only a complete set reaches the private constructor. A missing child turns into
 * a NullPointerException carrying that child's resource name, so a layout lacking an id fails at
 * bind time rather than at first use of a field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.miniinthebox.android.R;

public final class ItemGridInvaildFavouriteBinding implements ViewBinding {
  /**
   * Private because callers reach the root through getRoot, which the ViewBinding interface
   * declares and which returns the narrower CardView type here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFindSimilar;

  @NonNull
  public final FlexboxLayout flexPrice;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivProductMask;

  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final TextView tvFindSimilar;

  @NonNull
  public final HorizontalLineTextView tvProductOriginalPrice;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSoldOut;

  /**
   * Private so instances come only from bind, after every view has been checked for null.
   */
  private ItemGridInvaildFavouriteBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clFindSimilar, @NonNull FlexboxLayout flexPrice,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivProductMask, @NonNull CheckBox radioButton,
      @NonNull TextView tvFindSimilar, @NonNull HorizontalLineTextView tvProductOriginalPrice,
      @NonNull AppCompatTextView tvProductPrice, @NonNull TextView tvRemove,
      @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.clFindSimilar = clFindSimilar;
    this.flexPrice = flexPrice;
    this.ivBottomLabel = ivBottomLabel;
    this.ivProduct = ivProduct;
    this.ivProductMask = ivProductMask;
    this.radioButton = radioButton;
    this.tvFindSimilar = tvFindSimilar;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvRemove = tvRemove;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridInvaildFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridInvaildFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zalleren.android.R.layout.item_grid_invaild_favourite, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridInvaildFavouriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single exit: any break skips the return and falls through to the
    // error path with id still set to the failing lookup.
    missingId: {
      id = R.id.clFindSimilar;
      ConstraintLayout clFindSimilar = ViewBindings.findChildViewById(rootView, id);
      if (clFindSimilar == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.flexPrice;
      FlexboxLayout flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      id = R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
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

      id = R.id.radioButton;
      // The view with this id must be a CheckBox or subclass; findChildViewById returns it typed
      // generically, so a different widget type fails with ClassCastException at this assignment.
      CheckBox radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvFindSimilar;
      TextView tvFindSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvFindSimilar == null) {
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

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast requires the layout's top
      // element to be a CardView.
      return new ItemGridInvaildFavouriteBinding((CardView) rootView, clFindSimilar, flexPrice,
          ivBottomLabel, ivProduct, ivProductMask, radioButton, tvFindSimilar,
          tvProductOriginalPrice, tvProductPrice, tvRemove, tvSoldOut);
    }
    // Example: if the first ten views exist but tvSoldOut does not, id equals R.id.tvSoldOut and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
