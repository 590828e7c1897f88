/*
 * Wraps the views of the activity_review_together layout in typed final fields so callers reach
 * them without repeated lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind looks up eight child views by id in a fixed order and stops at the first one it
 * cannot find, throwing an exception that carries that id's resource name. When all eight are
 * found, it wraps the root and the views in one immutable instance. getRoot then returns the top
 * ConstraintLayout for the caller to display or attach.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.TitleView;

public final class ActivityReviewTogetherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnAddCart;

  @NonNull
  public final AppCompatCheckBox checkBoxFav;

  @NonNull
  public final ShapeableImageView ivProductCover;

  @NonNull
  public final LinearLayout llFavLabel;

  @NonNull
  public final RecyclerView reviewRv;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final View underLine;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityReviewTogetherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatButton btnAddCart,
      @NonNull AppCompatCheckBox checkBoxFav, @NonNull ShapeableImageView ivProductCover,
      @NonNull LinearLayout llFavLabel, @NonNull RecyclerView reviewRv,
      @NonNull TitleView titleView, @NonNull View underLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAddCart = btnAddCart;
    this.checkBoxFav = checkBoxFav;
    this.ivProductCover = ivProductCover;
    this.llFavLabel = llFavLabel;
    this.reviewRv = reviewRv;
    this.titleView = titleView;
    this.underLine = underLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left for
   * the caller to attach.
   */
  @NonNull
  public static ActivityReviewTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the return value the new root itself; with
    // true, inflate would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_review_together, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewTogetherBinding bind(@NonNull View rootView) {
    // Holds the id under test, so after a break it still names the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this labelled block, so falling past it always
    // means a view was absent; the return inside runs only when all eight lookups succeeded.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // This id comes from an R class in another package; the lookup only succeeds if the layout
      // uses that same id value.
      id = com.miniinthebox.android.R.id.btnAddCart;
      AppCompatButton btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.checkBoxFav;
      AppCompatCheckBox checkBoxFav = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFav == null) {
        break missingId;
      }

      id = R.id.ivProductCover;
      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.llFavLabel;
      LinearLayout llFavLabel = ViewBindings.findChildViewById(rootView, id);
      if (llFavLabel == null) {
        break missingId;
      }

      id = R.id.reviewRv;
      RecyclerView reviewRv = ViewBindings.findChildViewById(rootView, id);
      if (reviewRv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.underLine;
      View underLine = ViewBindings.findChildViewById(rootView, id);
      if (underLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReviewTogetherBinding((ConstraintLayout) rootView, bottomLayout,
          btnAddCart, checkBoxFav, ivProductCover, llFavLabel, reviewRv, titleView, underLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // local shares the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
