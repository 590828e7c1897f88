/*
 * Binds the full-screen image gallery layout under a RelativeLayout root. It holds a
 * HorizontalViewPager, a page-number label, an image indicator, a close image, two SKU labels and
 * a plain View under status_bar_view. inflate creates the root and passes it to bind, which
 * requires all seven children and resolves them in field order. It returns a binding only when
 * every lookup succeeds; the first missing child ends the search and is reported by resource name
 * in a NullPointerException.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.HorizontalViewPager;
import com.zalleren.android.ui.widget.pagerindicator.LitbReviewImagesIndicator;

public final class ActivityBabyDetailImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView babyDetailImgPageNumTv;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView labelSkuName;

  @NonNull
  public final TextView labelSkuNoImg;

  @NonNull
  public final LitbReviewImagesIndicator lriiProductDetailImageIndicator;

  /**
   * Declared as a plain View, so only the presence of status_bar_view is checked and any view
   * class is accepted there.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final HorizontalViewPager viewPager;

  private ActivityBabyDetailImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView babyDetailImgPageNumTv, @NonNull AppCompatImageView ivClose,
      @NonNull TextView labelSkuName, @NonNull TextView labelSkuNoImg,
      @NonNull LitbReviewImagesIndicator lriiProductDetailImageIndicator,
      @NonNull View statusBarView, @NonNull HorizontalViewPager viewPager) {
    this.rootView = rootView;
    this.babyDetailImgPageNumTv = babyDetailImgPageNumTv;
    this.ivClose = ivClose;
    this.labelSkuName = labelSkuName;
    this.labelSkuNoImg = labelSkuNoImg;
    this.lriiProductDetailImageIndicator = lriiProductDetailImageIndicator;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyDetailImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyDetailImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_baby_detail_image_gallery, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyDetailImageGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baby_detail_img_page_num_tv;
      // Each generic lookup casts to its declared type at assignment. A view of another class
      // under one of these ids therefore fails with ClassCastException rather than the
      // missing-view error.
      TextView babyDetailImgPageNumTv = ViewBindings.findChildViewById(rootView, id);
      if (babyDetailImgPageNumTv == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups, so the layout must carry
      // that exact id value for the close image to be found.
      id = com.velsatia.uimodel.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label_sku_name;
      TextView labelSkuName = ViewBindings.findChildViewById(rootView, id);
      if (labelSkuName == null) {
        break missingId;
      }

      id = R.id.label_sku_no_img;
      TextView labelSkuNoImg = ViewBindings.findChildViewById(rootView, id);
      if (labelSkuNoImg == null) {
        break missingId;
      }

      id = R.id.lrii_product_detail_image_indicator;
      // The indicator must be a LitbReviewImagesIndicator or a subclass; a plain view under this
      // id fails the cast.
      LitbReviewImagesIndicator lriiProductDetailImageIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (lriiProductDetailImageIndicator == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HorizontalViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share the TextView type,
      // so swapping two labels would compile but bind the wrong views.
      return new ActivityBabyDetailImageGalleryBinding((RelativeLayout) rootView,
          babyDetailImgPageNumTv, ivClose, labelSkuName, labelSkuNoImg,
          lriiProductDetailImageIndicator, statusBarView, viewPager);
    }
    // If the first six views exist but view_pager does not, id holds R.id.view_pager here and the
    // message names it. Views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
