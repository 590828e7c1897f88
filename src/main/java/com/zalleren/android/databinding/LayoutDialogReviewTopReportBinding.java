/*
 * Binds the review top and report dialog layout, a LinearLayout root with two TextViews. inflate
 * loads the layout and hands the root to bind. bind requires both children and throws a
 * NullPointerException naming whichever is missing first.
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

public final class LayoutDialogReviewTopReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogReviewReport;

  @NonNull
  public final TextView tvDialogReviewTop;

  private LayoutDialogReviewTopReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogReviewReport, @NonNull TextView tvDialogReviewTop) {
    this.rootView = rootView;
    this.tvDialogReviewReport = tvDialogReviewReport;
    this.tvDialogReviewTop = tvDialogReviewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogReviewTopReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogReviewTopReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_dialog_review_top_report, parent, false);
    // When true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogReviewTopReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If tv_dialog_review_report is present and tv_dialog_review_top is absent, the second check
      // breaks out with id set to the top id.
      id = R.id.tv_dialog_review_report;
      TextView tvDialogReviewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReviewReport == null) {
        break missingId;
      }

      id = R.id.tv_dialog_review_top;
      TextView tvDialogReviewTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogReviewTop == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutDialogReviewTopReportBinding((LinearLayout) rootView, tvDialogReviewReport,
          tvDialogReviewTop);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
