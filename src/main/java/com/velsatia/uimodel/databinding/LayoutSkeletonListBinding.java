/*
 * View binding for layout_skeleton_list, whose root is a FrameLayout holding a ShimmerLayout with
 * id shimmer_view. inflate creates the view tree and hands it to bind, which finds the
 * ShimmerLayout and stores both views in a new instance.
 */
package com.velsatia.uimodel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * A view binding class for the layout {@code layout_skeleton_list.xml}.
 */
public final class LayoutSkeletonListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerView;

  private LayoutSkeletonListBinding(@NonNull FrameLayout rootView, @NonNull ShimmerLayout shimmerView) {
    this.rootView = rootView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent supplies only layout params;
    // when attachToParent is true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_skeleton_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonListBinding bind(@NonNull View rootView) {
    int id = R.id.shimmer_view;
    ShimmerLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
    // If the child is missing, the error names the missing resource, e.g. its full id name, rather
    // than returning a binding with a null field.
    if (shimmerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new LayoutSkeletonListBinding((FrameLayout) rootView, shimmerView);
  }
}
