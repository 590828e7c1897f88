/*
 * Wraps the quick-cart product preview item: an image list, name, price, original price, discount,
 * detail text and a tag view, each held as a final public field. inflate creates the view tree and
 * hands it to bind. bind checks the seven children in the order the fields are declared and
 * returns a holder only if all exist. A missing child ends binding with a NullPointerException
 * carrying that child's resource name, so callers never receive a half-filled binding. A layout
 * edit that drops or renames one of these views therefore surfaces at bind time, not on first use
 * of the field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.common.widget.NewUserTagView;
import com.zalleren.android.ui.view.HorizontalLineTextView;

public final class ItemProductPreviewOfQuickCartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMainImg;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final HorizontalLineTextView tvOriginPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final NewUserTagView tvTag;

  private ItemProductPreviewOfQuickCartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMainImg, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvDiscount, @NonNull HorizontalLineTextView tvOriginPrice,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductName,
      @NonNull NewUserTagView tvTag) {
    this.rootView = rootView;
    this.rvMainImg = rvMainImg;
    this.tvDetail = tvDetail;
    this.tvDiscount = tvDiscount;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPreviewOfQuickCartLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPreviewOfQuickCartLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_preview_of_quick_cart_layout, parent, false);
    // parent is annotated nullable, yet addView is called on it here, so passing true with a null
    // parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPreviewOfQuickCartLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_main_img;
      RecyclerView rvMainImg = ViewBindings.findChildViewById(rootView, id);
      if (rvMainImg == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Four ids from here on come from a different package's R class rather than this module's.
      // Each lookup succeeds only if the inflated layout carries a view with exactly that id
      // value.
      id = com.miniinthebox.android.R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_origin_price;
      HorizontalLineTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // This lookup goes back to this module's R. tvTag is the last check, so when all earlier
      // views exist but it is missing, the exception names tv_tag.
      id = R.id.tv_tag;
      NewUserTagView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemProductPreviewOfQuickCartLayoutBinding((ConstraintLayout) rootView, rvMainImg,
          tvDetail, tvDiscount, tvOriginPrice, tvPrice, tvProductName, tvTag);
    }
    // The resource name is resolved only on this failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
