/*
 * Gives typed access to the three required views of the added-successful layout: two images and a
 * RecyclerView under a ConstraintLayout root. inflate creates the root and passes it to bind,
 * which resolves each child by id in order. bind either returns a filled binding or throws, naming
 * the first child it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.miniinthebox.android.R;

public final class ActivityAddedSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fabTop;

  @NonNull
  public final ShapeableImageView ivProductCover;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAddedSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fabTop, @NonNull ShapeableImageView ivProductCover,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fabTop = fabTop;
    this.ivProductCover = ivProductCover;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddedSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddedSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the layout's root is what gets bound, and parent only
    // supplies layout params when given.
    View root = inflater.inflate(com.zalleren.android.R.layout.activity_added_successful,
        parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddedSuccessfulBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here come from several R classes; each lookup finds its view only if the layout
      // carries that exact id value, otherwise bind throws.
      id = R.id.fabTop;
      // findChildViewById casts to the declared type at assignment, so a view of another class
      // under this id fails with ClassCastException instead of the missing-view error.
      AppCompatImageView fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivProductCover;
      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, matching the type getRoot returns.
      return new ActivityAddedSuccessfulBinding((ConstraintLayout) rootView, fabTop, ivProductCover,
          recyclerView);
    }
    // With fabTop and ivProductCover present but recyclerView missing, id holds the recyclerView
    // id here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
