/*
 * Binds the layout_sku_sizechart_item layout, a LinearLayout root holding two LinearLayout
 * children, and exposes them as final fields. inflate builds the tree and passes its top view to
 * bind. bind reuses the root as llSkuSizechartItemArea and finds the cm and inch children by ID.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutSkuSizechartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the private rootView field, so getRoot() and this field return
   * one and the same view.
   */
  @NonNull
  public final LinearLayout llSkuSizechartItemArea;

  @NonNull
  public final LinearLayout llSkuSizechartItemCm;

  @NonNull
  public final LinearLayout llSkuSizechartItemInch;

  private LayoutSkuSizechartItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSkuSizechartItemArea, @NonNull LinearLayout llSkuSizechartItemCm,
      @NonNull LinearLayout llSkuSizechartItemInch) {
    this.rootView = rootView;
    this.llSkuSizechartItemArea = llSkuSizechartItemArea;
    this.llSkuSizechartItemCm = llSkuSizechartItemCm;
    this.llSkuSizechartItemInch = llSkuSizechartItemInch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkuSizechartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkuSizechartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below and never by the inflater, so root is always this
    // layout's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_sku_sizechart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkuSizechartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by a cast, so it needs no ID check and cannot trigger the missing-view
      // exception. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llSkuSizechartItemArea = (LinearLayout) rootView;

      // Only the cm and inch views can be missing. If cm is absent, id stays at
      // ll_sku_sizechart_item_cm and the inch lookup is skipped.
      id = R.id.ll_sku_sizechart_item_cm;
      LinearLayout llSkuSizechartItemCm = ViewBindings.findChildViewById(rootView, id);
      if (llSkuSizechartItemCm == null) {
        break missingId;
      }

      id = R.id.ll_sku_sizechart_item_inch;
      LinearLayout llSkuSizechartItemInch = ViewBindings.findChildViewById(rootView, id);
      if (llSkuSizechartItemInch == null) {
        break missingId;
      }

      return new LayoutSkuSizechartItemBinding((LinearLayout) rootView, llSkuSizechartItemArea,
          llSkuSizechartItemCm, llSkuSizechartItemInch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
