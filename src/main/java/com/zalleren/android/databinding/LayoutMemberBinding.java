/*
 * Wraps one inflated layout and gives typed references to its twelve required child views. Both
 * inflate methods inflate the layout and pass its root to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks up each child by ID in a fixed order and
 * builds an instance only if every lookup succeeds; otherwise it throws, naming the first missing
 * ID. All fields are final and are set once by the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.HorizontalLineTextView;
import com.miniinthebox.android.R;

public final class LayoutMemberBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts it from the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llOriginPrice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final HorizontalLineTextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already found.
   */
  private LayoutMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llOriginPrice, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout rlContent, @NonNull Switch switch1, @NonNull TextView textView,
      @NonNull TextView tvExpiredDate, @NonNull TextView tvMemberDesc,
      @NonNull TextView tvMemberInfo, @NonNull HorizontalLineTextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.llOriginPrice = llOriginPrice;
    this.llPrice = llPrice;
    this.rlContent = rlContent;
    this.switch1 = switch1;
    this.textView = textView;
    this.tvExpiredDate = tvExpiredDate;
    this.tvMemberDesc = tvMemberDesc;
    this.tvMemberInfo = tvMemberInfo;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID comes from com.zalleren.android.R, while several child IDs below come
    // from com.miniinthebox.android.R. Both classes must resolve to the same resources at runtime.
    View root = inflater.inflate(com.zalleren.android.R.layout.layout_member, parent, false);
    // The inflater is passed false, so it returns the layout root rather than the parent, and any
    // attaching happens here instead. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout gets the same checks as a view passed to
    // bind directly.
    return bind(root);
  }

  @NonNull
  public static LayoutMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // Any break jumps past the return to the throw after the block, so the return is reached only
    // if all twelve lookups succeed.
    missingId: {
      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_origin_price;
      LinearLayout llOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginPrice == null) {
        break missingId;
      }

      // ll_price, rl_content and text_view are read from the fully qualified R class, unlike the
      // other nine children.
      id = com.zalleren.android.R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_expired_date;
      TextView tvExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredDate == null) {
        break missingId;
      }

      id = R.id.tv_member_desc;
      TextView tvMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDesc == null) {
        break missingId;
      }

      id = R.id.tv_member_info;
      TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      HorizontalLineTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new LayoutMemberBinding((ConstraintLayout) rootView, ivQuestion, llOriginPrice,
          llPrice, rlContent, switch1, textView, tvExpiredDate, tvMemberDesc, tvMemberInfo,
          tvOriginPrice, tvPrice, tvPriceDesc);
    }
    // If iv_question is found but ll_origin_price is not, id still holds the ll_origin_price ID.
    // getResourceName turns it into a name of the form package:id/ll_origin_price, and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
