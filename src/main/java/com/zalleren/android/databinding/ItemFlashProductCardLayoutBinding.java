/*
 * Binds the twelve child views of the product-card layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind checks the ids one at a time in field order and stops at
 * the first one missing, throwing a NullPointerException that names it. Only when all twelve are
 * found does it cast the root to ConstraintLayout and call the private constructor. As a result,
 * every public field of a binding refers to a view inside getRoot().
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.AutoMeasureLayout;

public final class ItemFlashProductCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatTextView btnRemind;

  @NonNull
  public final CardView cvImg;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other views of the layout so that
   * a visibility change on it applies to all of them.
   */
  @NonNull
  public final Group groupBuy;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final RelativeLayout llDiscount;

  @NonNull
  public final AutoMeasureLayout llPrice;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  private ItemFlashProductCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBuy, @NonNull AppCompatTextView btnRemind,
      @NonNull CardView cvImg, @NonNull Group groupBuy, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivTag, @NonNull RelativeLayout llDiscount,
      @NonNull AutoMeasureLayout llPrice, @NonNull AppCompatTextView tvDiscount,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnRemind = btnRemind;
    this.cvImg = cvImg;
    this.groupBuy = groupBuy;
    this.ivProduct = ivProduct;
    this.ivTag = ivTag;
    this.llDiscount = llDiscount;
    this.llPrice = llPrice;
    this.tvDiscount = tvDiscount;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is inflated without parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashProductCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the inflated root as the
    // value handed to bind. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_flash_product_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashProductCardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break jumps past the return to the throw, with id still set by the failed step. For
    // example, if btn_buy and btn_remind are found but cv_img is not, id equals R.id.cv_img and
    // the message ends with that resource's name.
    missingId: {
      id = R.id.btn_buy;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class fails with a ClassCastException, not a break.
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_remind;
      AppCompatTextView btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.group_buy;
      Group groupBuy = ViewBindings.findChildViewById(rootView, id);
      if (groupBuy == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // llDiscount, tvDiscount, tv_name and tv_price are read from the com.miniinthebox.android R
      // class while the rest use com.zalleren.android; both sets must refer to views inside
      // this layout.
      id = com.miniinthebox.android.R.id.llDiscount;
      RelativeLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_price;
      AutoMeasureLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast fails if the layout root is
      // not a ConstraintLayout.
      return new ItemFlashProductCardLayoutBinding((ConstraintLayout) rootView, btnBuy, btnRemind,
          cvImg, groupBuy, ivProduct, ivTag, llDiscount, llPrice, tvDiscount, tvLeft, tvName,
          tvPrice);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
