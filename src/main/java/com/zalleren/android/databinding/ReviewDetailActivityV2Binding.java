/*
 * Binds the review_detail_activity_v2 layout to seven typed view fields plus its root. inflate
 * builds the tree without attaching it, optionally adds it to a parent, then calls bind; bind can
 * also be called directly on a view that is already inflated. Lookups run in field order, and the
 * first missing id aborts with a NullPointerException naming that id. A binding therefore either
 * has every view or is never created, and its fields never change afterwards.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ReviewDetailActivityV2Binding implements ViewBinding {
  /**
   * The inflated layout root, which is not the same view as rootLayout; that one is a descendant
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView babyDetailReport;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout productReviewDetailTitle;

  @NonNull
  public final RelativeLayout productReviewDetailTitleBarBg;

  /**
   * Found with findChildViewById like the others, and that method skips the view it is given, so
   * the view carrying root_layout must sit below the root; the id on the root itself would not be
   * found.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  private ReviewDetailActivityV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView babyDetailReport, @NonNull ImageView back,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout productReviewDetailTitle,
      @NonNull RelativeLayout productReviewDetailTitleBarBg, @NonNull RelativeLayout rootLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.babyDetailReport = babyDetailReport;
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.productReviewDetailTitle = productReviewDetailTitle;
    this.productReviewDetailTitleBarBg = productReviewDetailTitleBarBg;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDetailActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the add is done explicitly below, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.review_detail_activity_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDetailActivityV2Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order matches the constructor's parameter order; id is overwritten before each
    // lookup so that a break leaves the failing id for the message.
    missingId: {
      id = R.id.baby_detail_report;
      ImageView babyDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailReport == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.product_review_detail_title;
      RelativeLayout productReviewDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (productReviewDetailTitle == null) {
        break missingId;
      }

      id = R.id.product_review_detail_title_bar_bg;
      RelativeLayout productReviewDetailTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (productReviewDetailTitleBarBg == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ReviewDetailActivityV2Binding((RelativeLayout) rootView, babyDetailReport, back,
          fragmentContainer, productReviewDetailTitle, productReviewDetailTitleBarBg, rootLayout,
          titleText);
    }
    // getResourceName turns the int id into its package:type/entry name; if these resources do not
    // know the id, it throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
