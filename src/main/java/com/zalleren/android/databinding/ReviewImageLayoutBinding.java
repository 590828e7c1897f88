/*
 * Binds the review_image_layout layout to five typed child views under a RelativeLayout root,
 * among them a HackyViewPager and a delete ImageView. inflate builds the tree and passes it to
 * bind, which resolves each id in order. bind fails on the first missing id with a
 * NullPointerException that names it. After construction the fields are fixed, and getRoot returns
 * the view that was bound.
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

import photoview.HackyViewPager;

public final class ReviewImageLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvImageReviewDone;

  @NonNull
  public final HackyViewPager viewPager;

  private ReviewImageLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delBtn,
      @NonNull TextView previewTitle, @NonNull RelativeLayout title,
      @NonNull TextView tvImageReviewDone, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.delBtn = delBtn;
    this.previewTitle = previewTitle;
    this.title = title;
    this.tvImageReviewDone = tvImageReviewDone;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit add below is the only point where the
    // view joins the parent, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.review_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first id that resolves to no child ends the block early; id then still names that view
    // for the error message.
    missingId: {
      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.preview_title;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's own R, so the title
      // RelativeLayout in the layout must use that id to be found.
      id = com.facebook.R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_image_review_done;
      TextView tvImageReviewDone = ViewBindings.findChildViewById(rootView, id);
      if (tvImageReviewDone == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Typed as HackyViewPager; a view of another class under this id makes the generic
      // assignment throw ClassCastException.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the rootView field's
      // type.
      return new ReviewImageLayoutBinding((RelativeLayout) rootView, delBtn, previewTitle, title,
          tvImageReviewDone, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
