/*
 * Binds the redeem_coupons_item layout, a LinearLayout root with twelve required children, so
 * callers get typed fields instead of lookups. The inflate overloads create the view tree and
 * route it through bind, which can also wrap a tree that is already inflated. bind checks the
 * children in a fixed order and stops at the first absent one. It then throws a
 * NullPointerException carrying that ID's resource name. When all twelve are found, the private
 * constructor stores them alongside the root.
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

public final class RedeemCouponsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountOfPoints;

  /**
   * Typed as ImageView. Any other class under couponsIc fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView couponsIc;

  @NonNull
  public final RelativeLayout dashRl;

  @NonNull
  public final TextView limitDetailTv;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout redeemLayout;

  @NonNull
  public final TextView redeemNowBtn;

  @NonNull
  public final TextView showMoreBtn;

  @NonNull
  public final TextView useCategoryText;

  @NonNull
  public final TextView useCondtionText;

  @NonNull
  public final TextView usePointsTitle;

  /**
   * This constructor is private and does no checking. Non-null values are guaranteed only because
   * bind breaks out before calling it whenever a lookup fails.
   */
  private RedeemCouponsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountOfPoints, @NonNull ImageView couponsIc,
      @NonNull RelativeLayout dashRl, @NonNull TextView limitDetailTv,
      @NonNull LinearLayout pointsLayout, @NonNull TextView priceText,
      @NonNull RelativeLayout redeemLayout, @NonNull TextView redeemNowBtn,
      @NonNull TextView showMoreBtn, @NonNull TextView useCategoryText,
      @NonNull TextView useCondtionText, @NonNull TextView usePointsTitle) {
    this.rootView = rootView;
    this.amountOfPoints = amountOfPoints;
    this.couponsIc = couponsIc;
    this.dashRl = dashRl;
    this.limitDetailTv = limitDetailTv;
    this.pointsLayout = pointsLayout;
    this.priceText = priceText;
    this.redeemLayout = redeemLayout;
    this.redeemNowBtn = redeemNowBtn;
    this.showMoreBtn = showMoreBtn;
    this.useCategoryText = useCategoryText;
    this.useCondtionText = useCondtionText;
    this.usePointsTitle = usePointsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Exposes the LinearLayout root under a narrower type than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static RedeemCouponsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemCouponsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind casts. Passing parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.redeem_coupons_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCouponsItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten just before each lookup. For example, if amountOfPoints and couponsIc
    // resolve but dash_rl does not, the throw reports R.id.dash_rl, and the nine lookups after it
    // are skipped.
    missingId: {
      id = R.id.amountOfPoints;
      TextView amountOfPoints = ViewBindings.findChildViewById(rootView, id);
      if (amountOfPoints == null) {
        break missingId;
      }

      id = R.id.couponsIc;
      ImageView couponsIc = ViewBindings.findChildViewById(rootView, id);
      if (couponsIc == null) {
        break missingId;
      }

      id = R.id.dash_rl;
      RelativeLayout dashRl = ViewBindings.findChildViewById(rootView, id);
      if (dashRl == null) {
        break missingId;
      }

      id = R.id.limit_detail_tv;
      TextView limitDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (limitDetailTv == null) {
        break missingId;
      }

      id = R.id.points_layout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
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

      id = R.id.show_more_btn;
      TextView showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
        break missingId;
      }

      id = R.id.use_category_text;
      TextView useCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (useCategoryText == null) {
        break missingId;
      }

      id = R.id.use_condtion_text;
      TextView useCondtionText = ViewBindings.findChildViewById(rootView, id);
      if (useCondtionText == null) {
        break missingId;
      }

      id = R.id.use_points_title;
      TextView usePointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (usePointsTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new RedeemCouponsItemBinding((LinearLayout) rootView, amountOfPoints, couponsIc,
          dashRl, limitDetailTv, pointsLayout, priceText, redeemLayout, redeemNowBtn, showMoreBtn,
          useCategoryText, useCondtionText, usePointsTitle);
    }
    // getResourceName returns the full package:type/entry name, so the exception message pinpoints
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
