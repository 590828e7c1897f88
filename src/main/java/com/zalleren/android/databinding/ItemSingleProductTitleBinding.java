/*
 * Binds the single-product title item layout to typed fields. inflate builds the view tree from
 * the layout and passes its root to bind. bind looks up both required children and throws if
 * either is missing; otherwise it wraps them in an immutable holder whose getRoot returns the root
 * as a LinearLayout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemSingleProductTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleLine;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  private ItemSingleProductTitleBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout llTitleLine, @NonNull final AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.llTitleLine = llTitleLine;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleProductTitleBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleProductTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and false is always given
    // here so that attaching happens in the addView call below. If attachToParent is true while
    // parent is null, that addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.item_single_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleProductTitleBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup either succeeds and falls through, or stores the missing id and breaks out. Only
    // a full match reaches the return. If both views are absent, the message names llTitleLine
    // because it is checked first.
    missingId: {
      final LinearLayout llTitleLine = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.llTitleLine);
      if (llTitleLine == null) {
        id = R.id.llTitleLine;
        break missingId;
      }
      final AppCompatTextView tvRecommendTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, com.miniinthebox.android.R.id.tvRecommendTitle);
      if (tvRecommendTitle == null) {
        id = com.miniinthebox.android.R.id.tvRecommendTitle;
        break missingId;
      }
      return new ItemSingleProductTitleBinding((LinearLayout) rootView, llTitleLine, tvRecommendTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
