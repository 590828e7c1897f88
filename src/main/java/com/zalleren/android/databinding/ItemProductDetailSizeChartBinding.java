/*
 * Binds the item_product_detail_size_chart layout, whose only bound view is its LinearLayout root.
 * bind does no child lookups, so it cannot fail on a missing ID. It only rejects a null root and a
 * root that is not a LinearLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

public final class ItemProductDetailSizeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSizeChart;

  private ItemProductDetailSizeChartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSizeChart) {
    this.rootView = rootView;
    this.llSizeChart = llSizeChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailSizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailSizeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_size_chart, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailSizeChartBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llSizeChart is the root itself, so it and getRoot() return the same object.
    LinearLayout llSizeChart = (LinearLayout) rootView;

    return new ItemProductDetailSizeChartBinding((LinearLayout) rootView, llSizeChart);
  }
}
