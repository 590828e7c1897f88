/*
 * Binds the item_purchase_limit_product layout, whose ConstraintLayout root holds ten required
 * children: two spacing views, a selection checkbox, a sale-price group, a divider, a cover image,
 * a QuantityLayout, an error text and SKU and title texts. bind checks them one by one in a fixed
 * order, so a layout missing several views reports only the first of them. Only after all ten are
 * found does it build the holder through the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.DimShapeImageView;
import com.zalleren.android.R;
import com.zalleren.android.business.cart.widget.QuantityLayout;

public final class ItemPurchaseLimitProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomSpace, dividerLine and space are typed only as View, so callers get just View methods
   * such as visibility on them.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clSalePrice;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final DimShapeImageView ivCover;

  @NonNull
  public final QuantityLayout qtyView;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvSku;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemPurchaseLimitProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull AppCompatCheckBox cbSelect,
      @NonNull ConstraintLayout clSalePrice, @NonNull View dividerLine,
      @NonNull DimShapeImageView ivCover, @NonNull QuantityLayout qtyView, @NonNull View space,
      @NonNull TextView tvErrorTips, @NonNull AppCompatTextView tvSku,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cbSelect = cbSelect;
    this.clSalePrice = clSalePrice;
    this.dividerLine = dividerLine;
    this.ivCover = ivCover;
    this.qtyView = qtyView;
    this.space = space;
    this.tvErrorTips = tvErrorTips;
    this.tvSku = tvSku;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseLimitProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseLimitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_limit_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseLimitProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // bottom_space is looked up first, so it is the id reported when none of the children are
      // present.
      id = R.id.bottom_space;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Ids are drawn from the zalleren, miniinthebox and uimodel R classes; each must carry
      // the integer the layout actually uses.
      id = com.miniinthebox.android.R.id.cbSelect;
      AppCompatCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.clSalePrice;
      ConstraintLayout clSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (clSalePrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivCover;
      // DimShapeImageView and QuantityLayout are custom views; the generic lookup casts each
      // result to the declared type, so a view of another class under that id throws
      // ClassCastException instead of taking the missing-view path.
      DimShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.qtyView;
      QuantityLayout qtyView = ViewBindings.findChildViewById(rootView, id);
      if (qtyView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvSku;
      AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // tvTitle is the last check; reaching the return means all ten lookups returned non-null
      // views.
      id = com.velsatia.uimodel.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several share the View type,
      // so swapping bottomSpace, dividerLine or space would compile yet bind the wrong view.
      return new ItemPurchaseLimitProductBinding((ConstraintLayout) rootView, bottomSpace, cbSelect,
          clSalePrice, dividerLine, ivCover, qtyView, space, tvErrorTips, tvSku, tvTitle);
    }
    // getResourceName turns the int id into its package, type and entry name for the message; for
    // example a missing qtyView is reported under its qtyView entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
