/*
 * Binds the product share poster layout: a LinearLayout root holding a logo, a cover image,
 * description and price text, a QR code image and a QR scan container. Inflation ends in bind,
 * which looks up the six child views by id in a fixed order. The first lookup that returns null
 * stops the search, and bind throws with that view's resource name, so a binding is built only
 * when all six views are present. The views are exposed as public final fields for callers to fill
 * in.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutProductSharePosterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout layoutQrCodeScan;

  @NonNull
  public final ImageView productCover;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ImageView productQrCode;

  /**
   * Called only from bind after every lookup has succeeded, so none of its arguments is null.
   */
  private LayoutProductSharePosterViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appLogo, @NonNull LinearLayout layoutQrCodeScan,
      @NonNull ImageView productCover, @NonNull TextView productDesc,
      @NonNull TextView productPrice, @NonNull ImageView productQrCode) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.layoutQrCodeScan = layoutQrCodeScan;
    this.productCover = productCover;
    this.productDesc = productDesc;
    this.productPrice = productPrice;
    this.productQrCode = productQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSharePosterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSharePosterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below on request, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_product_share_poster_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSharePosterViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the view that was
    // not found. When all six are found, the block returns and the throw is not reached.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but a different class fails with ClassCastException rather than
      // returning null.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_scan;
      LinearLayout layoutQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCodeScan == null) {
        break missingId;
      }

      id = R.id.product_cover;
      ImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      id = R.id.product_desc;
      TextView productDesc = ViewBindings.findChildViewById(rootView, id);
      if (productDesc == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_qr_code;
      ImageView productQrCode = ViewBindings.findChildViewById(rootView, id);
      if (productQrCode == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutProductSharePosterViewBinding((LinearLayout) rootView, appLogo,
          layoutQrCodeScan, productCover, productDesc, productPrice, productQrCode);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/product_price with package being the app's package, for example when the price
    // text is missing, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
