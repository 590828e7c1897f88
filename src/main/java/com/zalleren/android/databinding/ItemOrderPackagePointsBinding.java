/*
 * Holds the views of item_order_package_points: a LinearLayout root, also exposed as
 * llPointsRootView, with an ImageView and a TextView inside. inflate builds the tree and calls
 * bind, which resolves ivClosePoints and tvPoints by id and throws naming the first one missing.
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

public final class ItemOrderPackagePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePoints;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout llPointsRootView;

  @NonNull
  public final TextView tvPoints;

  private ItemOrderPackagePointsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClosePoints, @NonNull LinearLayout llPointsRootView,
      @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.ivClosePoints = ivClosePoints;
    this.llPointsRootView = llPointsRootView;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderPackagePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderPackagePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the attach is done by hand below.
    View root = inflater.inflate(R.layout.item_order_package_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderPackagePointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClosePoints;
      ImageView ivClosePoints = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePoints == null) {
        break missingId;
      }

      // The cast comes after the ivClosePoints check, so when that view is missing the
      // missing-view exception is thrown before the root type is tested.
      LinearLayout llPointsRootView = (LinearLayout) rootView;

      // If ivClosePoints resolves but tvPoints does not, id holds R.id.tvPoints at the break and
      // the message names it.
      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      return new ItemOrderPackagePointsBinding((LinearLayout) rootView, ivClosePoints,
          llPointsRootView, tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
