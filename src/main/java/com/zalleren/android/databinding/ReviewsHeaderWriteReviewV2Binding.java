/*
 * Binds the reviews_header_write_review_v2 layout, a RelativeLayout root holding a divider, a
 * write-review TextView and a write-review RelativeLayout. inflate creates the tree, optionally
 * attaches it to a parent and calls bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ReviewsHeaderWriteReviewV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView writeReviewButton;

  @NonNull
  public final RelativeLayout writeReviewRl;

  private ReviewsHeaderWriteReviewV2Binding(@NonNull RelativeLayout rootView,
      @NonNull View topDivider, @NonNull TextView writeReviewButton,
      @NonNull RelativeLayout writeReviewRl) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.writeReviewButton = writeReviewButton;
    this.writeReviewRl = writeReviewRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsHeaderWriteReviewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewsHeaderWriteReviewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies the parent's layout params;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.reviews_header_write_review_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewsHeaderWriteReviewV2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break out of this block leaves the id of the missing view
    // for the message after it.
    missingId: {
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.write_review_button;
      TextView writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      // The container row is looked up below the root, so the root view itself cannot be the view
      // carrying write_review_rl.
      id = R.id.write_review_rl;
      RelativeLayout writeReviewRl = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewRl == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ReviewsHeaderWriteReviewV2Binding((RelativeLayout) rootView, topDivider,
          writeReviewButton, writeReviewRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
