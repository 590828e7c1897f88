/*
 * Binds the community filter rating selection layout, a LinearLayout root holding five TextViews,
 * rating1 to rating5. inflate loads the layout and passes its root to bind. bind checks the five
 * children in order and stops at the first one missing. The root itself also fills the
 * layoutRatingSelection field, so getRoot and that field return the same object.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutCommunityFilterRatingSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRatingSelection;

  @NonNull
  public final TextView rating1;

  @NonNull
  public final TextView rating2;

  @NonNull
  public final TextView rating3;

  @NonNull
  public final TextView rating4;

  @NonNull
  public final TextView rating5;

  private LayoutCommunityFilterRatingSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRatingSelection, @NonNull TextView rating1,
      @NonNull TextView rating2, @NonNull TextView rating3, @NonNull TextView rating4,
      @NonNull TextView rating5) {
    this.rootView = rootView;
    this.layoutRatingSelection = layoutRatingSelection;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityFilterRatingSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityFilterRatingSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the layout root itself rather than the parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_community_filter_rating_selection, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityFilterRatingSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so this field can never be missing; a root that is
      // not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout layoutRatingSelection = (LinearLayout) rootView;

      // The ratings are checked from 1 to 5; if rating_3 is absent, id still holds R.id.rating_3
      // when control leaves the block, and the thrown message names it.
      id = R.id.rating_1;
      TextView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating_2;
      TextView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating_3;
      TextView rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating_4;
      TextView rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating_5;
      TextView rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      return new LayoutCommunityFilterRatingSelectionBinding((LinearLayout) rootView,
          layoutRatingSelection, rating1, rating2, rating3, rating4, rating5);
    }
    // Only a break reaches this line, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
