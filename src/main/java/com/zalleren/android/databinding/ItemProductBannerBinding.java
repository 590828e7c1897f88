/*
 * Inflates or wraps the product banner item layout and keeps typed references to its banner view
 * and message flipper. Both inflate overloads end in bind. bind looks up each child by id and
 * builds the binding only when every child is found; otherwise it throws with the resource name of
 * the first id that is absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.banner.EzBannerView;
import com.zalleren.android.R;

public final class ItemProductBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EzBannerView productBanner;

  @NonNull
  public final ViewFlipper vfMsg;

  private ItemProductBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EzBannerView productBanner, @NonNull ViewFlipper vfMsg) {
    this.rootView = rootView;
    this.productBanner = productBanner;
    this.vfMsg = vfMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. Inflating with false and adding by hand keeps
    // root as the inflated view itself, not the parent. A true attachToParent with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.item_product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id in "id".
    int id;
    missingId: {
      id = R.id.productBanner;
      EzBannerView productBanner = ViewBindings.findChildViewById(rootView, id);
      if (productBanner == null) {
        break missingId;
      }

      id = R.id.vf_msg;
      ViewFlipper vfMsg = ViewBindings.findChildViewById(rootView, id);
      if (vfMsg == null) {
        break missingId;
      }

      // This runs only after both lookups succeed, and the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemProductBannerBinding((ConstraintLayout) rootView, productBanner, vfMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
