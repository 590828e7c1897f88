/*
 * Wraps the review-size layout so callers reach its views through final fields instead of repeated
 * searches. inflate builds the view tree and passes it to bind. bind looks up each required child
 * by id and, only when every one is found, calls the private constructor. The view given to bind
 * must be a ConstraintLayout that contains every looked-up id; otherwise bind throws before any
 * binding object exists.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class DisplayReviewSizeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as clDisplayReview.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  /**
   * Not found by a child lookup: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout clDisplayReview;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final View percent2;

  @NonNull
  public final View percent3;

  @NonNull
  public final View ratingPercentView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLargerPercent;

  @NonNull
  public final TextView tvSmallerPercent;

  @NonNull
  public final TextView tvTruePercent;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private DisplayReviewSizeBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bg2, @NonNull View bg3, @NonNull ConstraintLayout clDisplayReview,
      @NonNull LinearLayout llContent, @NonNull View percent2, @NonNull View percent3,
      @NonNull View ratingPercentView, @NonNull TextView title, @NonNull TextView tvLargerPercent,
      @NonNull TextView tvSmallerPercent, @NonNull TextView tvTruePercent) {
    this.rootView = rootView;
    this.bg = bg;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.clDisplayReview = clDisplayReview;
    this.llContent = llContent;
    this.percent2 = percent2;
    this.percent3 = percent3;
    this.ratingPercentView = ratingPercentView;
    this.title = title;
    this.tvLargerPercent = tvLargerPercent;
    this.tvSmallerPercent = tvSmallerPercent;
    this.tvTruePercent = tvTruePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayReviewSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DisplayReviewSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params for the root, the returned view is the inflated root rather than the parent,
    // and attaching is done separately by addView below.
    View root = inflater.inflate(com.zalleren.android.R.layout.display_review_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayReviewSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so on the first null the break leaves id naming
    // the missing view, and later ids are never checked. Example: if bg is found but bg2 is not,
    // id still holds R.id.bg2 and the message names that resource.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      // The root itself fills this field, so no child lookup is made; this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clDisplayReview = (ConstraintLayout) rootView;

      // Ids here come from several R classes, but only the int value is compared, so this layout
      // must carry that exact value.
      id = com.velsatia.uimodel.R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.percent2;
      View percent2 = ViewBindings.findChildViewById(rootView, id);
      if (percent2 == null) {
        break missingId;
      }

      id = R.id.percent3;
      View percent3 = ViewBindings.findChildViewById(rootView, id);
      if (percent3 == null) {
        break missingId;
      }

      id = R.id.ratingPercentView;
      View ratingPercentView = ViewBindings.findChildViewById(rootView, id);
      if (ratingPercentView == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLargerPercent;
      TextView tvLargerPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLargerPercent == null) {
        break missingId;
      }

      id = R.id.tvSmallerPercent;
      TextView tvSmallerPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallerPercent == null) {
        break missingId;
      }

      id = R.id.tvTruePercent;
      TextView tvTruePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTruePercent == null) {
        break missingId;
      }

      return new DisplayReviewSizeBinding((ConstraintLayout) rootView, bg, bg2, bg3,
          clDisplayReview, llContent, percent2, percent3, ratingPercentView, title,
          tvLargerPercent, tvSmallerPercent, tvTruePercent);
    }
    // Reached only through a break; the numeric id is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
