/*
 * Binds the cart product row layout, a ConstraintLayout root, to its required child views so
 * callers can reach them as typed fields. Both inflate overloads inflate item_cart_product without
 * attaching it, add it to parent only on request, and pass it to bind. bind looks up each child by
 * ID in field order, records the first ID that fails and throws after the labeled block, so one
 * missing view is reported per call. Otherwise it hands all children to the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.DimShapeImageView;
import com.zalleren.android.R;
import com.zalleren.android.business.cart.widget.QuantityLayout;
import com.zalleren.android.common.widget.NewUserTagView;
import com.zalleren.android.ui.view.HorizontalLineTextView;

/**
 * Holds the nineteen child views of the cart product row; every one is required, and IDs are drawn
 * from com.zalleren.android.R, com.miniinthebox.android.R and com.velsatia.uimodel.R, so each ID
 * must resolve in the package named at its lookup.
 */
public final class ItemCartProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each typed field receives a cast result from findChildViewById, so a view of the wrong class
   * under an ID throws ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clSalePrice;

  /**
   * Typed as plain View, so any view class under this ID passes. The same holds for space.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final DimShapeImageView ivCover;

  @NonNull
  public final LinearLayout llOldPriceContainer;

  @NonNull
  public final AppCompatTextView qtyMsg;

  @NonNull
  public final QuantityLayout qtyView;

  @NonNull
  public final LinearLayout rlPirceContainer;

  @NonNull
  public final View space;

  @NonNull
  public final AppCompatTextView tvMemberShipTips;

  @NonNull
  public final NewUserTagView tvNewTag;

  @NonNull
  public final HorizontalLineTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvOutOfStock;

  @NonNull
  public final AppCompatTextView tvPreSaleLabel;

  @NonNull
  public final AppCompatTextView tvSalePrice;

  @NonNull
  public final AppCompatTextView tvSku;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks every child for null first. The
   * constructor itself copies the references without checks.
   */
  private ItemCartProductBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatCheckBox cbSelect, @NonNull ConstraintLayout clSalePrice,
      @NonNull View dividerLine, @NonNull DimShapeImageView ivCover,
      @NonNull LinearLayout llOldPriceContainer, @NonNull AppCompatTextView qtyMsg,
      @NonNull QuantityLayout qtyView, @NonNull LinearLayout rlPirceContainer,
      @NonNull View space, @NonNull AppCompatTextView tvMemberShipTips,
      @NonNull NewUserTagView tvNewTag, @NonNull HorizontalLineTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvOutOfStock, @NonNull AppCompatTextView tvPreSaleLabel,
      @NonNull AppCompatTextView tvSalePrice, @NonNull AppCompatTextView tvSku,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cbSelect = cbSelect;
    this.clSalePrice = clSalePrice;
    this.dividerLine = dividerLine;
    this.ivCover = ivCover;
    this.llOldPriceContainer = llOldPriceContainer;
    this.qtyMsg = qtyMsg;
    this.qtyView = qtyView;
    this.rlPirceContainer = rlPirceContainer;
    this.space = space;
    this.tvMemberShipTips = tvMemberShipTips;
    this.tvNewTag = tvNewTag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPreSaleLabel = tvPreSaleLabel;
    this.tvSalePrice = tvSalePrice;
    this.tvSku = tvSku;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root layout params from parent. Attaching
    // happens next, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id and breaks on null, so the checks run in field order and the first
    // absent view wins. With cbSelect and tvTitle both missing, id holds the cbSelect ID and the
    // later lookups never run.
    missingId: {
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        id = R.id.barrier;
        break missingId;
      }
      // This lookup and the other com.miniinthebox.android.R lookups need that ID to match the one
      // the layout assigns. A mismatch yields null and takes the failure path.
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView,
          com.miniinthebox.android.R.id.cbSelect);
      if (cbSelect == null) {
        id = com.miniinthebox.android.R.id.cbSelect;
        break missingId;
      }
      ConstraintLayout clSalePrice = ViewBindings.findChildViewById(rootView, R.id.clSalePrice);
      if (clSalePrice == null) {
        id = R.id.clSalePrice;
        break missingId;
      }
      View dividerLine = ViewBindings.findChildViewById(rootView,
          com.miniinthebox.android.R.id.dividerLine);
      if (dividerLine == null) {
        id = com.miniinthebox.android.R.id.dividerLine;
        break missingId;
      }
      DimShapeImageView ivCover = ViewBindings.findChildViewById(rootView,
          com.miniinthebox.android.R.id.ivCover);
      if (ivCover == null) {
        id = com.miniinthebox.android.R.id.ivCover;
        break missingId;
      }
      // The field name differs from the ID ll_old_price_container, so renaming the ID in the
      // layout means updating both this lookup and the ID stored for the error.
      LinearLayout llOldPriceContainer = ViewBindings.findChildViewById(rootView, R.id.ll_old_price_container);
      if (llOldPriceContainer == null) {
        id = R.id.ll_old_price_container;
        break missingId;
      }
      // qtyMsg resolves through com.zalleren.android.R, while qtyView just below uses
      // com.miniinthebox.android.R. Changing the package on either one changes which ID is
      // searched.
      AppCompatTextView qtyMsg = ViewBindings.findChildViewById(rootView, R.id.qtyMsg);
      if (qtyMsg == null) {
        id = R.id.qtyMsg;
        break missingId;
      }
      QuantityLayout qtyView = ViewBindings.findChildViewById(rootView,
          com.miniinthebox.android.R.id.qtyView);
      if (qtyView == null) {
        id = com.miniinthebox.android.R.id.qtyView;
        break missingId;
      }
      LinearLayout rlPirceContainer = ViewBindings.findChildViewById(rootView, R.id.rl_pirce_container);
      if (rlPirceContainer == null) {
        id = R.id.rl_pirce_container;
        break missingId;
      }
      // space is another plain View, so only its presence is checked.
      View space = ViewBindings.findChildViewById(rootView, R.id.space);
      if (space == null) {
        id = R.id.space;
        break missingId;
      }
      AppCompatTextView tvMemberShipTips = ViewBindings.findChildViewById(rootView, R.id.tvMemberShipTips);
      if (tvMemberShipTips == null) {
        id = R.id.tvMemberShipTips;
        break missingId;
      }
      // tvNewTag is looked up as tv_new_tag. The NewUserTagView cast applies to whatever view
      // carries that ID.
      NewUserTagView tvNewTag = ViewBindings.findChildViewById(rootView, R.id.tv_new_tag);
      if (tvNewTag == null) {
        id = R.id.tv_new_tag;
        break missingId;
      }
      HorizontalLineTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView,
          com.miniinthebox.android.R.id.tvOriginalPrice);
      if (tvOriginalPrice == null) {
        id = com.miniinthebox.android.R.id.tvOriginalPrice;
        break missingId;
      }
      AppCompatTextView tvOutOfStock = ViewBindings.findChildViewById(rootView,
          com.miniinthebox.android.R.id.tvOutOfStock);
      if (tvOutOfStock == null) {
        id = com.miniinthebox.android.R.id.tvOutOfStock;
        break missingId;
      }
      AppCompatTextView tvPreSaleLabel = ViewBindings.findChildViewById(rootView,
          com.miniinthebox.android.R.id.tvPreSaleLabel);
      if (tvPreSaleLabel == null) {
        id = com.miniinthebox.android.R.id.tvPreSaleLabel;
        break missingId;
      }
      AppCompatTextView tvSalePrice = ViewBindings.findChildViewById(rootView, R.id.tvSalePrice);
      if (tvSalePrice == null) {
        id = R.id.tvSalePrice;
        break missingId;
      }
      AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView,
          com.miniinthebox.android.R.id.tvSku);
      if (tvSku == null) {
        id = com.miniinthebox.android.R.id.tvSku;
        break missingId;
      }
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
      if (tvTips == null) {
        id = R.id.tvTips;
        break missingId;
      }
      // The title ID comes from com.velsatia.uimodel.R, the only such lookup in this method.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, com.velsatia.uimodel.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.velsatia.uimodel.R.id.tvTitle;
        break missingId;
      }
      // Every lookup has succeeded at this point. The unchecked root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemCartProductBinding((ConstraintLayout) rootView, barrier, cbSelect,
          clSalePrice, dividerLine, ivCover, llOldPriceContainer, qtyMsg, qtyView, rlPirceContainer,
          space, tvMemberShipTips, tvNewTag, tvOriginalPrice, tvOutOfStock, tvPreSaleLabel,
          tvSalePrice, tvSku, tvTips, tvTitle);
    }
    // The stored ID may come from any of three R classes but is resolved against rootView's
    // resources. getResourceName throws Resources.NotFoundException if that resolution fails,
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException, not a null binding, for any absent view. The text is the
    // prefix plus the package:type/entry name, for example ending in id/tvTitle when only the
    // title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
