/*
 * Wires the views of the SKU info layout to typed fields so callers can reach them without their
 * own lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * each required child by id, stops at the first one that is missing, and otherwise passes every
 * found view to the private constructor. The resulting object holds only final references, so it
 * stays tied to one view tree, and getRoot returns the top RelativeLayout for attaching to a
 * screen.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.QtyNumberAddView;
import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.miniinthebox.android.R;

public final class FragmentSkuInfoBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts its argument to RelativeLayout before it is stored here, and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSkuCover;

  @NonNull
  public final LinearLayout llAddCart;

  @NonNull
  public final LinearLayout llSkuAttr;

  /**
   * Typed as a plain View, so bind accepts any widget class that carries this id.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final QtyNumberAddView qtyView;

  @NonNull
  public final RelativeLayout rlQty;

  @NonNull
  public final RelativeLayout rlTitleLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLimitInfo;

  @NonNull
  public final AppCompatTextView tvOutOfStock;

  @NonNull
  public final AppCompatTextView tvProcessingTime;

  @NonNull
  public final AppCompatTextView tvQtyLabel;

  @NonNull
  public final AppCompatTextView tvShippingTime;

  @NonNull
  public final AppCompatTextView tvSkuInfo1;

  @NonNull
  public final HorizontalLineTextView tvSkuOriginPrice;

  @NonNull
  public final AppCompatTextView tvSkuSalePrice;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * views is null.
   */
  private FragmentSkuInfoBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnAddCart,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSkuCover,
      @NonNull LinearLayout llAddCart, @NonNull LinearLayout llSkuAttr, @NonNull View mask,
      @NonNull QtyNumberAddView qtyView, @NonNull RelativeLayout rlQty,
      @NonNull RelativeLayout rlTitleLabel, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvLimitInfo, @NonNull AppCompatTextView tvOutOfStock,
      @NonNull AppCompatTextView tvProcessingTime, @NonNull AppCompatTextView tvQtyLabel,
      @NonNull AppCompatTextView tvShippingTime, @NonNull AppCompatTextView tvSkuInfo1,
      @NonNull HorizontalLineTextView tvSkuOriginPrice, @NonNull AppCompatTextView tvSkuSalePrice) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.ivClose = ivClose;
    this.ivSkuCover = ivSkuCover;
    this.llAddCart = llAddCart;
    this.llSkuAttr = llSkuAttr;
    this.mask = mask;
    this.qtyView = qtyView;
    this.rlQty = rlQty;
    this.rlTitleLabel = rlTitleLabel;
    this.scrollView = scrollView;
    this.tvLimitInfo = tvLimitInfo;
    this.tvOutOfStock = tvOutOfStock;
    this.tvProcessingTime = tvProcessingTime;
    this.tvQtyLabel = tvQtyLabel;
    this.tvShippingTime = tvShippingTime;
    this.tvSkuInfo1 = tvSkuInfo1;
    this.tvSkuOriginPrice = tvSkuOriginPrice;
    this.tvSkuSalePrice = tvSkuSalePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params generated from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSkuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can derive layout params for the root, and
   * attaching is then done separately with addView. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentSkuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_sku_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as the tree contains every listed id and its
   * root is a RelativeLayout; otherwise the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentSkuInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skips the constructor call and lands on
    // the exception below; only a full run of successful lookups reaches the return. Lookups go in
    // a fixed order, so if two ids are absent, the one earlier in this list is reported.
    missingId: {
      id = R.id.btnAddCart;
      // findChildViewById searches below rootView, not rootView itself, and returns null rather
      // than throwing when nothing matches.
      AppCompatButton btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSkuCover;
      AppCompatImageView ivSkuCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuCover == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llAddCart;
      LinearLayout llAddCart = ViewBindings.findChildViewById(rootView, id);
      if (llAddCart == null) {
        break missingId;
      }

      id = R.id.llSkuAttr;
      LinearLayout llSkuAttr = ViewBindings.findChildViewById(rootView, id);
      if (llSkuAttr == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.qtyView;
      QtyNumberAddView qtyView = ViewBindings.findChildViewById(rootView, id);
      if (qtyView == null) {
        break missingId;
      }

      id = R.id.rlQty;
      RelativeLayout rlQty = ViewBindings.findChildViewById(rootView, id);
      if (rlQty == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.rlTitleLabel;
      RelativeLayout rlTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvLimitInfo;
      TextView tvLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitInfo == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock;
      AppCompatTextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tvProcessingTime;
      AppCompatTextView tvProcessingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingTime == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvQtyLabel;
      AppCompatTextView tvQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyLabel == null) {
        break missingId;
      }

      id = R.id.tvShippingTime;
      AppCompatTextView tvShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTime == null) {
        break missingId;
      }

      id = R.id.tvSkuInfo1;
      AppCompatTextView tvSkuInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuInfo1 == null) {
        break missingId;
      }

      id = R.id.tvSkuOriginPrice;
      HorizontalLineTextView tvSkuOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvSkuSalePrice;
      AppCompatTextView tvSkuSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuSalePrice == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all seventeen lookups have
      // succeeded.
      return new FragmentSkuInfoBinding((RelativeLayout) rootView, btnAddCart, ivClose, ivSkuCover,
          llAddCart, llSkuAttr, mask, qtyView, rlQty, rlTitleLabel, scrollView, tvLimitInfo,
          tvOutOfStock, tvProcessingTime, tvQtyLabel, tvShippingTime, tvSkuInfo1, tvSkuOriginPrice,
          tvSkuSalePrice);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as an unchecked exception, so a layout that lacks a view fails at bind time
    // instead of leaving a null field to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
