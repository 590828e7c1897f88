/*
 * Binds the views of the points_list_header layout to ten typed child fields plus a private root.
 * inflate creates the tree and passes its root to bind, which looks up each child by id and throws
 * on the first missing one. Only after every lookup succeeds is the private constructor called, so
 * all fields are non-null.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Callers read the public fields directly; nothing can change after construction because every
 * field is final.
 */
public final class PointsListHeaderBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountOfPoints;

  @NonNull
  public final RelativeLayout contentHeader;

  @NonNull
  public final LinearLayout mypointsGuideLl;

  @NonNull
  public final TextView pointsDetailTv;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final TextView redeemCouponsDescription;

  @NonNull
  public final ImageView redeemCouponsIc;

  @NonNull
  public final TextView redeemCouponsTitle;

  @NonNull
  public final RelativeLayout redeemLayout;

  @NonNull
  public final TextView redeemNowBtn;

  /**
   * Reachable only through bind, which passes arguments in the same order as these parameters; it
   * assigns them without checks.
   */
  private PointsListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountOfPoints, @NonNull RelativeLayout contentHeader,
      @NonNull LinearLayout mypointsGuideLl, @NonNull TextView pointsDetailTv,
      @NonNull LinearLayout pointsLayout, @NonNull TextView redeemCouponsDescription,
      @NonNull ImageView redeemCouponsIc, @NonNull TextView redeemCouponsTitle,
      @NonNull RelativeLayout redeemLayout, @NonNull TextView redeemNowBtn) {
    this.rootView = rootView;
    this.amountOfPoints = amountOfPoints;
    this.contentHeader = contentHeader;
    this.mypointsGuideLl = mypointsGuideLl;
    this.pointsDetailTv = pointsDetailTv;
    this.pointsLayout = pointsLayout;
    this.redeemCouponsDescription = redeemCouponsDescription;
    this.redeemCouponsIc = redeemCouponsIc;
    this.redeemCouponsTitle = redeemCouponsTitle;
    this.redeemLayout = redeemLayout;
    this.redeemNowBtn = redeemNowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters; it must be non-null when attachToParent is true, because
   * addView is called on it directly.
   */
  @NonNull
  public static PointsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens on the next lines, before the views are
    // bound.
    View root = inflater.inflate(R.layout.points_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten children in alphabetical order of their ids and returns a binding only if all
   * of them exist beneath rootView.
   */
  @NonNull
  public static PointsListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only id here written in camelCase rather than with underscores; the lookup
      // uses it exactly as R.id.amountOfPoints.
      id = R.id.amountOfPoints;
      TextView amountOfPoints = ViewBindings.findChildViewById(rootView, id);
      if (amountOfPoints == null) {
        break missingId;
      }

      id = R.id.content_header;
      RelativeLayout contentHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentHeader == null) {
        break missingId;
      }

      id = R.id.mypoints_guide_ll;
      LinearLayout mypointsGuideLl = ViewBindings.findChildViewById(rootView, id);
      if (mypointsGuideLl == null) {
        break missingId;
      }

      id = R.id.points_detail_tv;
      TextView pointsDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailTv == null) {
        break missingId;
      }

      id = R.id.points_layout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.redeem_coupons_description;
      TextView redeemCouponsDescription = ViewBindings.findChildViewById(rootView, id);
      if (redeemCouponsDescription == null) {
        break missingId;
      }

      id = R.id.redeem_coupons_ic;
      ImageView redeemCouponsIc = ViewBindings.findChildViewById(rootView, id);
      if (redeemCouponsIc == null) {
        break missingId;
      }

      id = R.id.redeem_coupons_title;
      TextView redeemCouponsTitle = ViewBindings.findChildViewById(rootView, id);
      if (redeemCouponsTitle == null) {
        break missingId;
      }

      id = R.id.redeem_layout;
      RelativeLayout redeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.redeem_now_btn;
      TextView redeemNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemNowBtn == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed; a root that is not a RelativeLayout fails here
      // with a ClassCastException.
      return new PointsListHeaderBinding((RelativeLayout) rootView, amountOfPoints,
          contentHeader, mypointsGuideLl, pointsDetailTv, pointsLayout, redeemCouponsDescription,
          redeemCouponsIc, redeemCouponsTitle, redeemLayout, redeemNowBtn);
    }
    // id holds the first id not found, for example R.id.redeem_layout when every view before it
    // exists, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
