/*
 * Binds the skeleton layout: a FrameLayout root holding an icon ImageView and a ShimmerLayout,
 * found by id and exposed as public fields. Inflating creates the views and passes them to bind,
 * which fails fast if either child is absent.
 */
package com.velsatia.uimodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * A view binding class for the layout {@code layout_skeleton.xml}.
 */
public final class LayoutSkeletonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ShimmerLayout shimmerView;

  private LayoutSkeletonBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull ShimmerLayout shimmerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attaching happens next, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the child view that was not found.
    int id;
    // Each failed lookup breaks straight to the error path; the block exits normally only through
    // the return, once both children are found.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Assumes the root is a FrameLayout; another root type throws ClassCastException.
      return new LayoutSkeletonBinding((FrameLayout) rootView, iconView, shimmerView);
    }
    // Converts the numeric id to its resource name so the message says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
