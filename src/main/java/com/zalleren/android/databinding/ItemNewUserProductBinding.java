/*
 * Holds the views of the item_new_user_product layout, a CardView root with two
 * AppCompatImageViews, a HorizontalLineTextView and a TextView. inflate builds the tree and calls
 * bind; bind checks the four children in turn and constructs the holder only once all are found,
 * throwing otherwise. Two of the four ids are read from a fully qualified R class of another
 * package rather than the imported one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.HorizontalLineTextView;

public final class ItemNewUserProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnAddShopcar;

  @NonNull
  public final AppCompatImageView ivProductImg;

  @NonNull
  public final HorizontalLineTextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemNewUserProductBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView btnAddShopcar, @NonNull AppCompatImageView ivProductImg,
      @NonNull HorizontalLineTextView tvOriginalPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnAddShopcar = btnAddShopcar;
    this.ivProductImg = ivProductImg;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.item_new_user_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserProductBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw with id left at that child's id; with btn_add_shopcar
    // and iv_product_img present but tvOriginalPrice absent, the message names tvOriginalPrice and
    // tvPrice is never looked up.
    missingId: {
      id = R.id.btn_add_shopcar;
      AppCompatImageView btnAddShopcar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShopcar == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      AppCompatImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      // This id and the next come from a different R class than the layout id, and the same int is
      // what getResourceName resolves if the lookup fails.
      id = com.miniinthebox.android.R.id.tvOriginalPrice;
      HorizontalLineTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemNewUserProductBinding((CardView) rootView, btnAddShopcar, ivProductImg,
          tvOriginalPrice, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
