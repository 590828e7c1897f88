/*
 * Binds the tips_for_mycoupon layout, a RelativeLayout root holding two TextViews and an
 * ImageView. inflate loads the root and passes it to bind, which finds the three children by id
 * and then builds the holder. contentRl is the root itself, so it equals getRoot. Lookup stops at
 * the first absent child, and an exception names it.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class TipsForMycouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkNowBtn;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView couponTipsText;

  @NonNull
  public final ImageView startIc;

  private TipsForMycouponBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkNowBtn,
      @NonNull RelativeLayout contentRl, @NonNull TextView couponTipsText,
      @NonNull ImageView startIc) {
    this.rootView = rootView;
    this.checkNowBtn = checkNowBtn;
    this.contentRl = contentRl;
    this.couponTipsText = couponTipsText;
    this.startIc = startIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsForMycouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsForMycouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.tips_for_mycoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsForMycouponBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.check_now_btn;
      TextView checkNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkNowBtn == null) {
        break missingId;
      }

      // This cast of the root sits between the lookups but sets no id, so it never appears in the
      // missing-view message. It throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      id = R.id.coupon_tips_text;
      TextView couponTipsText = ViewBindings.findChildViewById(rootView, id);
      if (couponTipsText == null) {
        break missingId;
      }

      id = R.id.startIc;
      ImageView startIc = ViewBindings.findChildViewById(rootView, id);
      if (startIc == null) {
        break missingId;
      }

      return new TipsForMycouponBinding((RelativeLayout) rootView, checkNowBtn, contentRl,
          couponTipsText, startIc);
    }
    // getResourceName turns the id left by the failed step, for example R.id.coupon_tips_text,
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
