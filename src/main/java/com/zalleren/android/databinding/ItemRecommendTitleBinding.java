/*
 * Wraps the item_recommend_title layout so callers reach its title row and title text view through
 * typed fields instead of repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind resolves both children in order and builds the immutable holder. bind can
 * also be called directly on a root that is already inflated.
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

public final class ItemRecommendTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleLine;

  @NonNull
  public final AppCompatTextView tvRecommendTitle;

  private ItemRecommendTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleLine, @NonNull AppCompatTextView tvRecommendTitle) {
    this.rootView = rootView;
    this.llTitleLine = llTitleLine;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTitleBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    // Lookups run in field order and the first missing child ends the block, so if both views are
    // absent the error names llTitleLine.
    missingId: {
      id = R.id.llTitleLine;
      LinearLayout llTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLine == null) {
        break missingId;
      }

      // This id comes from a different R class than the layout and the first child, yet it must
      // still match a view inside this layout or the lookup fails.
      id = com.miniinthebox.android.R.id.tvRecommendTitle;
      AppCompatTextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ItemRecommendTitleBinding((LinearLayout) rootView, llTitleLine, tvRecommendTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
