/*
 * Binds the thirteen child views of the product-list item layout to typed fields. It has the same
 * lookup pattern as the card binding, but adds a Barrier and a divider and has no price container.
 * inflate builds the views and passes the root to bind. bind checks the ids in field order and
 * throws a NullPointerException for the first one absent. When all are present, it casts the root
 * to ConstraintLayout and constructs the binding, so no public field is ever null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemFlashProductListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier takes its position from the edges of the views it references. It is
   * looked up like any other child and is required to exist.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatTextView btnRemind;

  @NonNull
  public final CardView cvImg;

  /**
   * Declared as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * A Group references other views of the layout so their visibility can be changed together; it
   * has no content of its own.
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
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private constructor. bind is the only caller and passes only views it has already checked for
   * null.
   */
  private ItemFlashProductListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView btnBuy,
      @NonNull AppCompatTextView btnRemind, @NonNull CardView cvImg, @NonNull View dividerView,
      @NonNull Group groupBuy, @NonNull AppCompatImageView ivProduct,
      @NonNull AppCompatImageView ivTag, @NonNull RelativeLayout llDiscount,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnBuy = btnBuy;
    this.btnRemind = btnRemind;
    this.cvImg = cvImg;
    this.dividerView = dividerView;
    this.groupBuy = groupBuy;
    this.ivProduct = ivProduct;
    this.ivTag = ivTag;
    this.llDiscount = llDiscount;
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
  public static ItemFlashProductListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashProductListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false gives the root the parent's layout params without
    // attaching it. addView then attaches it if asked, which fails when parent is null.
    View root = inflater.inflate(R.layout.item_flash_product_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashProductListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any step skips the return and lands on the throw, with id still set to the view
    // that failed. For example, if barrier through ivTag are found but llDiscount is not, the
    // message names llDiscount's resource.
    missingId: {
      id = R.id.barrier;
      // The assignment casts the result to the declared type, so a view with this id but the wrong
      // class throws a ClassCastException here.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_buy;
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

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      // llDiscount, tvDiscount, tv_name and tv_price use the com.miniinthebox.android R class; the
      // others use com.zalleren.android.
      id = com.miniinthebox.android.R.id.llDiscount;
      RelativeLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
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

      // Arguments must stay in the constructor's parameter order. The cast fails if the root is
      // not a ConstraintLayout.
      return new ItemFlashProductListLayoutBinding((ConstraintLayout) rootView, barrier, btnBuy,
          btnRemind, cvImg, dividerView, groupBuy, ivProduct, ivTag, llDiscount, tvDiscount, tvLeft,
          tvName, tvPrice);
    }
    // Reached only after a break. The int id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
