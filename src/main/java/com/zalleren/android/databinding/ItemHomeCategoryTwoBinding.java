/*
 * Holds typed references to a ConstraintLayout root and its two required children, an image view
 * and a text view. These are found by id when the layout is inflated or an existing view is bound.
 * bind returns an instance only when both children are present; otherwise it throws, naming the
 * missing id's resource.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemHomeCategoryTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCgCover;

  @NonNull
  public final AppCompatTextView tvCgDesc;

  private ItemHomeCategoryTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCgCover, @NonNull AppCompatTextView tvCgDesc) {
    this.rootView = rootView;
    this.ivCgCover = ivCgCover;
    this.tvCgDesc = tvCgDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from com.zalleren.android.R, while the view ids in bind come from
    // the imported com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_home_category_two, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one falls through to the exception below.
    int id;
    missingId: {
      // ivCgCover is checked first, so it is the one named in the error when both children are
      // absent.
      id = R.id.ivCgCover;
      AppCompatImageView ivCgCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCgCover == null) {
        break missingId;
      }

      id = R.id.tvCgDesc;
      AppCompatTextView tvCgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCgDesc == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after both
      // lookups have succeeded.
      return new ItemHomeCategoryTwoBinding((ConstraintLayout) rootView, ivCgCover, tvCgDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
