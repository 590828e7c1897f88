/*
 * Binds item_product2, a RelativeLayout row with a card, an image view and six text views for
 * price, name, quantity, SKU, pre-sale label and repurchase. inflate creates the tree and calls
 * bind. bind checks the eight children in declaration order and returns a holder only when every
 * one is found; otherwise it throws, naming the first missing id. All fields are final and
 * non-null, so a caller holding an instance can set text or images on any of them without null
 * checks.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProduct2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by findChildViewById, which searches the root's descendants, so views nested anywhere in
   * the row are found without going through this card.
   */
  @NonNull
  public final CardView imageContainer;

  /**
   * Typed as a plain ImageView while the text fields use AppCompatTextView. A view of another type
   * under this id fails on assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatTextView tvPreSaleLabel;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQty;

  @NonNull
  public final AppCompatTextView tvRepurchase;

  @NonNull
  public final AppCompatTextView tvSku;

  private ItemProduct2Binding(@NonNull RelativeLayout rootView, @NonNull CardView imageContainer,
      @NonNull ImageView ivImage, @NonNull AppCompatTextView tvPreSaleLabel,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvQty, @NonNull AppCompatTextView tvRepurchase,
      @NonNull AppCompatTextView tvSku) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.ivImage = ivImage;
    this.tvPreSaleLabel = tvPreSaleLabel;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvRepurchase = tvRepurchase;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent's layout params apply to the
    // row without adding it, which suits list adapters that attach rows themselves.
    View root = inflater.inflate(R.layout.item_product2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProduct2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imageContainer;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // From here on, ids come from an R class in another package than the imported one, so each
      // child must carry those id values to be found.
      id = com.miniinthebox.android.R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvPreSaleLabel;
      AppCompatTextView tvPreSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSaleLabel == null) {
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

      id = com.miniinthebox.android.R.id.tv_qty;
      AppCompatTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_repurchase;
      AppCompatTextView tvRepurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvRepurchase == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_sku;
      AppCompatTextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // The root type is fixed as RelativeLayout by this cast, so changing the layout's top
      // element needs a matching change here and in the rootView field.
      return new ItemProduct2Binding((RelativeLayout) rootView, imageContainer, ivImage,
          tvPreSaleLabel, tvPrice, tvProductName, tvQty, tvRepurchase, tvSku);
    }
    // Any of the eight lookups can land here. For example, if tv_qty is missing after the first
    // five succeed, id is that id and the message names tv_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
