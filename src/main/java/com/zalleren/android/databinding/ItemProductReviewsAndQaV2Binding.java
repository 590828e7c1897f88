/*
 * Binds the reviews-and-Q&A section layout. It inflates or accepts a view tree, looks up nine
 * required children by id and keeps them as final fields. The root ConstraintLayout is stored
 * twice, privately as rootLayout for getRoot and publicly as rootView, and both name the same
 * object. inflate always ends in bind, and bind throws at the first missing child instead of
 * returning a partial binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemProductReviewsAndQaV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final AppCompatRatingBar rating;

  @NonNull
  public final AppCompatTextView ratingDesc;

  /**
   * Not a looked-up child: bind fills it with the root itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvQAWrite;

  @NonNull
  public final AppCompatTextView tvQaLabel;

  @NonNull
  public final AppCompatTextView tvReviewsLabel;

  @NonNull
  public final TextView tvViewMoreReview;

  @NonNull
  public final View underLine;

  private ItemProductReviewsAndQaV2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llRating, @NonNull LinearLayout llReviews,
      @NonNull AppCompatRatingBar rating, @NonNull AppCompatTextView ratingDesc,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvQAWrite,
      @NonNull AppCompatTextView tvQaLabel, @NonNull AppCompatTextView tvReviewsLabel,
      @NonNull TextView tvViewMoreReview, @NonNull View underLine) {
    this.rootLayout = rootLayout;
    this.llRating = llRating;
    this.llReviews = llReviews;
    this.rating = rating;
    this.ratingDesc = ratingDesc;
    this.rootView = rootView;
    this.tvQAWrite = tvQAWrite;
    this.tvQaLabel = tvQaLabel;
    this.tvReviewsLabel = tvReviewsLabel;
    this.tvViewMoreReview = tvViewMoreReview;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemProductReviewsAndQaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewsAndQaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent but
    // still returns the layout's own root, which bind must receive.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_product_reviews_and_qa_v2,
        parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewsAndQaV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it naming the view that was not found.
    // Lookups run in this order, so the earliest absent view is the one reported.
    missingId: {
      id = R.id.llRating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llReviews;
      LinearLayout llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingDesc;
      AppCompatTextView ratingDesc = ViewBindings.findChildViewById(rootView, id);
      if (ratingDesc == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root of another type therefore fails
      // with ClassCastException before tvQAWrite and the later ids are searched.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = com.zalleren.android.R.id.tvQAWrite;
      AppCompatTextView tvQAWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvQAWrite == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvQaLabel;
      AppCompatTextView tvQaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQaLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvReviewsLabel;
      AppCompatTextView tvReviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvViewMoreReview;
      TextView tvViewMoreReview = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreReview == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. Both casts yield the same object, which is
      // why rootLayout and the public rootView are identical.
      return new ItemProductReviewsAndQaV2Binding((ConstraintLayout) rootView, llRating, llReviews,
          rating, ratingDesc, rootView2, tvQAWrite, tvQaLabel, tvReviewsLabel, tvViewMoreReview,
          underLine);
    }
    // For example, if underLine is the only absent view, every earlier check passes, id is left as
    // underLine's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
