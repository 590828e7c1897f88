/*
 * Binds product_detail_count_down_view, whose LinearLayout root doubles as tableContainer, plus
 * three required TextViews tv_day, tv_hour and tv_min. inflate creates the tree unattached and
 * calls bind. bind takes the root as tableContainer without a lookup, then finds the three text
 * views in order, throwing a NullPointerException named after the first missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ProductDetailCountDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes made through tableContainer and through getRoot() act on
   * one view.
   */
  @NonNull
  public final LinearLayout tableContainer;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  private ProductDetailCountDownViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableContainer, @NonNull TextView tvDay, @NonNull TextView tvHour,
      @NonNull TextView tvMin) {
    this.rootView = rootView;
    this.tableContainer = tableContainer;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_detail_count_down_view, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCountDownViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // No id lookup here: the cast runs before any id is assigned, so a root of another type
      // fails with ClassCastException instead of the missing-view exception.
      LinearLayout tableContainer = (LinearLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Checked after tv_day, so with tv_day and tv_hour both missing the message names tv_day.
      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      // rootView is cast a second time, yielding the same reference as tableContainer.
      return new ProductDetailCountDownViewBinding((LinearLayout) rootView, tableContainer, tvDay,
          tvHour, tvMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
