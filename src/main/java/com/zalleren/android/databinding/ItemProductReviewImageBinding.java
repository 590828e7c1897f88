/*
 * Binds the review image item, whose LinearLayout root doubles as llReviewContainer and holds
 * ivReview. bind needs only one lookup, because the container comes straight from the root.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductReviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivReview;

  /**
   * Same object as getRoot(); bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout llReviewContainer;

  private ItemProductReviewImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivReview, @NonNull LinearLayout llReviewContainer) {
    this.rootView = rootView;
    this.ivReview = ivReview;
    this.llReviewContainer = llReviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_review_image, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductReviewImageBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can report it. With a
    // single lookup, it is always R.id.ivReview when that code is reached.
    int id;
    missingId: {
      id = R.id.ivReview;
      AppCompatImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      // Cast without a lookup, so this line cannot raise the missing-view exception; a root of
      // another type throws ClassCastException.
      LinearLayout llReviewContainer = (LinearLayout) rootView;

      return new ItemProductReviewImageBinding((LinearLayout) rootView, ivReview,
          llReviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
