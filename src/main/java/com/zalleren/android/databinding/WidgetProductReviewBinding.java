/*
 * Binds the product review layout, which mixes library views, app-specific custom views and plain
 * separators under a ConstraintLayout root. inflate creates the tree and defers to bind. bind
 * finds twelve required children by id in a fixed order, then passes them with the root to the
 * private constructor. The object is immutable after that. A missing child stops binding with an
 * error that names the first one absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.widget.PhotoGridLayout;

public final class WidgetProductReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  /**
   * Typed as the app's own PhotoGridLayout, so the layout must use that class for this id, not a
   * plain container.
   */
  @NonNull
  public final PhotoGridLayout flPhotoGrid;

  @NonNull
  public final FlexboxLayout flProductDesc;

  @NonNull
  public final ShapeableImageView ivProductImage;

  /**
   * The lookup is generic, so the assignment to this custom type casts it; a different view class
   * in the XML under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LitbRatingBar ratingBar;

  @NonNull
  public final TextView tvContentLengthTip;

  @NonNull
  public final TextView tvDissatisfiedReasonTip;

  @NonNull
  public final TextView tvPhotoPointsTip;

  @NonNull
  public final TextView tvRatingLevel;

  @NonNull
  public final TextView tvSkuInfo3;

  /**
   * Both divider views are typed as plain View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View underLineView;

  @NonNull
  public final View underline1;

  /**
   * Receives twelve children plus the root, all checked for null by bind, and stores them without
   * further checks.
   */
  private WidgetProductReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull PhotoGridLayout flPhotoGrid,
      @NonNull FlexboxLayout flProductDesc, @NonNull ShapeableImageView ivProductImage,
      @NonNull LitbRatingBar ratingBar, @NonNull TextView tvContentLengthTip,
      @NonNull TextView tvDissatisfiedReasonTip, @NonNull TextView tvPhotoPointsTip,
      @NonNull TextView tvRatingLevel, @NonNull TextView tvSkuInfo3, @NonNull View underLineView,
      @NonNull View underline1) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flPhotoGrid = flPhotoGrid;
    this.flProductDesc = flProductDesc;
    this.ivProductImage = ivProductImage;
    this.ratingBar = ratingBar;
    this.tvContentLengthTip = tvContentLengthTip;
    this.tvDissatisfiedReasonTip = tvDissatisfiedReasonTip;
    this.tvPhotoPointsTip = tvPhotoPointsTip;
    this.tvRatingLevel = tvRatingLevel;
    this.tvSkuInfo3 = tvSkuInfo3;
    this.underLineView = underLineView;
    this.underline1 = underline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree; the caller must add getRoot to a parent for it to show.
   */
  @NonNull
  public static WidgetProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the returned root is the inflated layout
    // even when attaching. The parent is passed only so that it can create layout params.
    View root = inflater.inflate(R.layout.widget_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // Checking runs in field order from etContent to underline1, so when several children are
    // absent, the reported id is the earliest one in this sequence.
    missingId: {
      id = R.id.etContent;
      // findChildViewById returns null when no view under rootView has this id; that null is what
      // triggers the break.
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flPhotoGrid;
      PhotoGridLayout flPhotoGrid = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoGrid == null) {
        break missingId;
      }

      id = R.id.flProductDesc;
      FlexboxLayout flProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (flProductDesc == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ShapeableImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      LitbRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvContentLengthTip;
      TextView tvContentLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLengthTip == null) {
        break missingId;
      }

      id = R.id.tvDissatisfiedReasonTip;
      TextView tvDissatisfiedReasonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDissatisfiedReasonTip == null) {
        break missingId;
      }

      id = R.id.tvPhotoPointsTip;
      TextView tvPhotoPointsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoPointsTip == null) {
        break missingId;
      }

      id = R.id.tvRatingLevel;
      TextView tvRatingLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLevel == null) {
        break missingId;
      }

      id = R.id.tvSkuInfo3;
      TextView tvSkuInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuInfo3 == null) {
        break missingId;
      }

      id = R.id.underLineView;
      View underLineView = ViewBindings.findChildViewById(rootView, id);
      if (underLineView == null) {
        break missingId;
      }

      id = R.id.underline1;
      View underline1 = ViewBindings.findChildViewById(rootView, id);
      if (underline1 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast fails if the layout's top
      // element is not a ConstraintLayout.
      return new WidgetProductReviewBinding((ConstraintLayout) rootView, etContent, flPhotoGrid,
          flProductDesc, ivProductImage, ratingBar, tvContentLengthTip, tvDissatisfiedReasonTip,
          tvPhotoPointsTip, tvRatingLevel, tvSkuInfo3, underLineView, underline1);
    }
    // Converts the failing id into its readable resource name, so a missing ratingBar yields a
    // message ending in id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
