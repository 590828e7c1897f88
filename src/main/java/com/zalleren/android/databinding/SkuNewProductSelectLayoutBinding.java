/*
 * Gives typed access to the sku_new_product_select_layout layout: a LinearLayout root with nine
 * children, including three nested LinearLayouts, a LineWrapView, an EditText and an
 * AppCompatTextView, kept in final fields. Inflation never attaches during inflate itself; the
 * root is added to parent afterwards when asked and then passed to bind. Bind resolves the
 * children one after another and builds the instance only once all nine are non-null, so callers
 * can use every field without null checks.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.linewrap.LineWrapView;

public final class SkuNewProductSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final LinearLayout layoutSkuSizeChart;

  @NonNull
  public final LinearLayout llSizeChart;

  @NonNull
  public final TextView sizeChartTv;

  /**
   * Typed as the project's LineWrapView, so the view under sku_list must be that class or a
   * subclass.
   */
  @NonNull
  public final LineWrapView skuList;

  @NonNull
  public final EditText skuedit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleStar;

  /**
   * Typed as AppCompatTextView, narrower than the plain TextView fields, so a plain TextView under
   * that id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvSizeSuggestion;

  private SkuNewProductSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCustom, @NonNull LinearLayout layoutSkuSizeChart,
      @NonNull LinearLayout llSizeChart, @NonNull TextView sizeChartTv,
      @NonNull LineWrapView skuList, @NonNull EditText skuedit, @NonNull TextView title,
      @NonNull TextView titleStar, @NonNull AppCompatTextView tvSizeSuggestion) {
    this.rootView = rootView;
    this.layoutCustom = layoutCustom;
    this.layoutSkuSizeChart = layoutSkuSizeChart;
    this.llSizeChart = llSizeChart;
    this.sizeChartTv = sizeChartTv;
    this.skuList = skuList;
    this.skuedit = skuedit;
    this.title = title;
    this.titleStar = titleStar;
    this.tvSizeSuggestion = tvSizeSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuNewProductSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuNewProductSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds LayoutParams from parent yet returns this
    // layout's root; when attachToParent is true, parent must be non-null since addView is called
    // on it.
    View root = inflater.inflate(R.layout.sku_new_product_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuNewProductSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Nine lookups in field order; the first null one jumps past the constructor, so with
    // llSizeChart and sku_list both absent only llSizeChart is reported.
    missingId: {
      id = R.id.layout_custom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layout_sku_size_chart;
      LinearLayout layoutSkuSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkuSizeChart == null) {
        break missingId;
      }

      id = R.id.llSizeChart;
      LinearLayout llSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (llSizeChart == null) {
        break missingId;
      }

      id = R.id.size_chart_tv;
      TextView sizeChartTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeChartTv == null) {
        break missingId;
      }

      id = R.id.sku_list;
      // The generic lookup casts unchecked, so a view of another class under sku_list throws
      // ClassCastException here instead of reaching the null test.
      LineWrapView skuList = ViewBindings.findChildViewById(rootView, id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.skuedit;
      EditText skuedit = ViewBindings.findChildViewById(rootView, id);
      if (skuedit == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_star;
      TextView titleStar = ViewBindings.findChildViewById(rootView, id);
      if (titleStar == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvSizeSuggestion;
      AppCompatTextView tvSizeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSuggestion == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast still throws if rootView is not a
      // LinearLayout.
      return new SkuNewProductSelectLayoutBinding((LinearLayout) rootView, layoutCustom,
          layoutSkuSizeChart, llSizeChart, sizeChartTv, skuList, skuedit, title, titleStar,
          tvSizeSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
