/*
 * Binds the item_view_all_unavailable_reviews layout, whose LinearLayout root holds an ImageView
 * and a TextView that bind must find before it builds the binding. Both inflate overloads end in
 * bind, so a tree missing either view fails with a NullPointerException instead of producing null
 * fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemViewAllUnavailableReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReviews;

  @NonNull
  public final TextView tvViewAllReviews;

  private ItemViewAllUnavailableReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReviews, @NonNull TextView tvViewAllReviews) {
    this.rootView = rootView;
    this.ivReviews = ivReviews;
    this.tvViewAllReviews = tvViewAllReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllUnavailableReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllUnavailableReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Attaching is done separately by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_all_unavailable_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllUnavailableReviewsBinding bind(@NonNull View rootView) {
    int id;
    // If ivReviews is missing, id still equals R.id.ivReviews at the break, and tvViewAllReviews
    // is never searched for.
    missingId: {
      id = R.id.ivReviews;
      ImageView ivReviews = ViewBindings.findChildViewById(rootView, id);
      if (ivReviews == null) {
        break missingId;
      }

      id = R.id.tvViewAllReviews;
      TextView tvViewAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllReviews == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemViewAllUnavailableReviewsBinding((LinearLayout) rootView, ivReviews,
          tvViewAllReviews);
    }
    // The exception message carries the resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
