/*
 * Binds the combined SKU info layout, rooted at a RelativeLayout, to sixteen child views held in
 * final fields. inflate produces the tree and passes it to bind. bind searches the root's
 * descendants for each id in turn and calls the private constructor only when all of them are
 * present. If any id is missing, bind throws NullPointerException naming the first absent id in
 * lookup order. Adding or removing a view therefore means changing the field, the constructor and
 * the lookup sequence together.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.miniinthebox.android.R;

public final class FragmentCombineSkuInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot: the view passed to bind, cast to RelativeLayout, not one of the
   * looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAddCart;

  @NonNull
  public final AppCompatCheckBox checkBoxFav;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llAddCart;

  @NonNull
  public final LinearLayout llFavLabel;

  @NonNull
  public final LinearLayout llSkuAttr;

  /**
   * Held as a RelativeLayout, so the layout must declare a RelativeLayout or a subclass under this
   * id, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llTitleLabel;

  /**
   * The binding holds only the RecyclerView; no adapter or layout manager is set here, and it
   * shows no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvCover;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvDetails;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvOutOfStock;

  @NonNull
  public final AppCompatTextView tvProcessingTime;

  @NonNull
  public final AppCompatTextView tvShippingTime;

  /**
   * Typed as HorizontalLineTextView, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final HorizontalLineTextView tvSkuOriginPrice;

  @NonNull
  public final AppCompatTextView tvSkuSalePrice;

  private FragmentCombineSkuInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAddCart, @NonNull AppCompatCheckBox checkBoxFav,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llAddCart,
      @NonNull LinearLayout llFavLabel, @NonNull LinearLayout llSkuAttr,
      @NonNull RelativeLayout llTitleLabel, @NonNull RecyclerView rvCover,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvDetails,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvOutOfStock,
      @NonNull AppCompatTextView tvProcessingTime, @NonNull AppCompatTextView tvShippingTime,
      @NonNull HorizontalLineTextView tvSkuOriginPrice,
      @NonNull AppCompatTextView tvSkuSalePrice) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.checkBoxFav = checkBoxFav;
    this.ivClose = ivClose;
    this.llAddCart = llAddCart;
    this.llFavLabel = llFavLabel;
    this.llSkuAttr = llSkuAttr;
    this.llTitleLabel = llTitleLabel;
    this.rvCover = rvCover;
    this.scrollView = scrollView;
    this.tvDetails = tvDetails;
    this.tvDiscount = tvDiscount;
    this.tvOutOfStock = tvOutOfStock;
    this.tvProcessingTime = tvProcessingTime;
    this.tvShippingTime = tvShippingTime;
    this.tvSkuOriginPrice = tvSkuOriginPrice;
    this.tvSkuSalePrice = tvSkuSalePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineSkuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentCombineSkuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root, and it takes layout params
    // from parent when parent is given.
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_combine_sku_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineSkuInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below; the first null breaks out with id still set, and the views
    // after it are not searched.
    missingId: {
      id = R.id.btnAddCart;
      AppCompatButton btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.checkBoxFav;
      AppCompatCheckBox checkBoxFav = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFav == null) {
        break missingId;
      }

      // Ids are read from several R classes; the lookup compares only the int value, so each must
      // match the id actually used in this layout.
      id = com.velsatia.uimodel.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llAddCart;
      LinearLayout llAddCart = ViewBindings.findChildViewById(rootView, id);
      if (llAddCart == null) {
        break missingId;
      }

      id = R.id.llFavLabel;
      LinearLayout llFavLabel = ViewBindings.findChildViewById(rootView, id);
      if (llFavLabel == null) {
        break missingId;
      }

      id = R.id.llSkuAttr;
      LinearLayout llSkuAttr = ViewBindings.findChildViewById(rootView, id);
      if (llSkuAttr == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llTitleLabel;
      RelativeLayout llTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLabel == null) {
        break missingId;
      }

      id = R.id.rvCover;
      RecyclerView rvCover = ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      AppCompatTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tvShippingTime;
      AppCompatTextView tvShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTime == null) {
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

      // Reaching here means all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new FragmentCombineSkuInfoBinding((RelativeLayout) rootView, btnAddCart, checkBoxFav,
          ivClose, llAddCart, llFavLabel, llSkuAttr, llTitleLabel, rvCover, scrollView, tvDetails,
          tvDiscount, tvOutOfStock, tvProcessingTime, tvShippingTime, tvSkuOriginPrice,
          tvSkuSalePrice);
    }
    // Only reached by break. Example: if every view before tvDiscount was found and it was not, id
    // holds R.id.tvDiscount and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
