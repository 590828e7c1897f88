/*
 * Binds one coupon entry of the cart coupon list, exposing two image views and seven text views
 * under a LinearLayout root. Callers get an instance only from inflate or bind, and inflate always
 * ends by calling bind on the newly created root. bind looks up all nine children in a fixed
 * order, and the first null result exits the labeled block, which turns that id into its resource
 * name and throws a NullPointerException. Every public field is therefore guaranteed non-null once
 * an instance exists, but the fields stay valid only for the view tree they were bound to.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Holds view references only, with no coupon data, so text and visibility are set by whatever code
 * owns this binding.
 */
public final class ItemCartCouponsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatImageView ivLeftBg;

  @NonNull
  public final AppCompatTextView tvCouponAmount;

  @NonNull
  public final AppCompatTextView tvCouponIntro;

  @NonNull
  public final AppCompatTextView tvCouponRequirements;

  @NonNull
  public final AppCompatTextView tvCouponTag;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvExpiredTime;

  @NonNull
  public final AppCompatTextView tvThresholdIntro;

  /**
   * Takes the root plus one argument per public field, in the same order that bind finds them.
   */
  private ItemCartCouponsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnMore, @NonNull AppCompatImageView ivLeftBg,
      @NonNull AppCompatTextView tvCouponAmount, @NonNull AppCompatTextView tvCouponIntro,
      @NonNull AppCompatTextView tvCouponRequirements, @NonNull AppCompatTextView tvCouponTag,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvExpiredTime,
      @NonNull AppCompatTextView tvThresholdIntro) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.ivLeftBg = ivLeftBg;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponIntro = tvCouponIntro;
    this.tvCouponRequirements = tvCouponRequirements;
    this.tvCouponTag = tvCouponTag;
    this.tvDetail = tvDetail;
    this.tvExpiredTime = tvExpiredTime;
    this.tvThresholdIntro = tvThresholdIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which suits a detached view added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartCouponsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it; it never receives the
    // view here, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_cart_coupons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartCouponsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out to the error code
    // below it instead of repeating the throw nine times.
    missingId: {
      id = R.id.btn_more;
      // btn_more is checked first, so if the whole layout were swapped for an unrelated one, the
      // error would name btn_more.
      AppCompatImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.iv_left_bg;
      AppCompatImageView ivLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBg == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      AppCompatTextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_intro;
      AppCompatTextView tvCouponIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponIntro == null) {
        break missingId;
      }

      id = R.id.tv_coupon_requirements;
      // Each lookup overwrites id before searching, so after a break, id is exactly the id that
      // was not found.
      AppCompatTextView tvCouponRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRequirements == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tag;
      AppCompatTextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTag == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      AppCompatTextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      // The last of the nine checks; reaching the next line means every child lookup returned a
      // view.
      id = R.id.tv_threshold_intro;
      AppCompatTextView tvThresholdIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdIntro == null) {
        break missingId;
      }

      // The root is cast without a type check, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemCartCouponsLayoutBinding((LinearLayout) rootView, btnMore, ivLeftBg,
          tvCouponAmount, tvCouponIntro, tvCouponRequirements, tvCouponTag, tvDetail,
          tvExpiredTime, tvThresholdIntro);
    }
    // getResourceName can itself throw if the id is not a known resource, in which case that
    // exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
