/*
 * Binds the layout_award_detail_item layout: a LinearLayout root with a points icon and three text
 * labels. inflate builds the tree and hands it to bind. bind checks the four children in
 * declaration order and returns a binding whose fields are all non-null, or throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutAwardDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconPoints;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelCheckInDate;

  @NonNull
  public final TextView labelContinuousDays;

  /**
   * Private; instances come only from bind, after all four lookups have succeeded.
   */
  private LayoutAwardDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconPoints, @NonNull TextView labelAmount,
      @NonNull TextView labelCheckInDate, @NonNull TextView labelContinuousDays) {
    this.rootView = rootView;
    this.iconPoints = iconPoints;
    this.labelAmount = labelAmount;
    this.labelCheckInDate = labelCheckInDate;
    this.labelContinuousDays = labelContinuousDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAwardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAwardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The following addView does that when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_award_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAwardDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if label_check_in_date is absent, icon_points and label_amount are found, id is left
    // at label_check_in_date, and the break skips label_continuous_days entirely.
    missingId: {
      id = R.id.icon_points;
      ImageView iconPoints = ViewBindings.findChildViewById(rootView, id);
      if (iconPoints == null) {
        break missingId;
      }

      id = R.id.label_amount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.label_check_in_date;
      TextView labelCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (labelCheckInDate == null) {
        break missingId;
      }

      id = R.id.label_continuous_days;
      TextView labelContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (labelContinuousDays == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type throws ClassCastException here.
      return new LayoutAwardDetailItemBinding((LinearLayout) rootView, iconPoints, labelAmount,
          labelCheckInDate, labelContinuousDays);
    }
    // getResourceName converts the stored int id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
