/*
 * Turns an inflated common_item_video_view tree into a binding that exposes its thumbnail, label,
 * user-name row and video container. Both inflate overloads end in bind. bind performs six lookups
 * in field order, breaking out on the first that returns null. The binding is only created when
 * every lookup succeeds, and the root is cast to ConstraintLayout last.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.RoundLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.miniinthebox.android.R;

/**
 * Binds common_item_video_view. All six views are required. ids are split between the imported R
 * class and com.zalleren.android.R, and each must resolve to a view in the inflated layout.
 */
public final class CommonItemVideoViewBinding implements ViewBinding {
  /**
   * Same object that bind was given. getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBottomLabel;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final LinearLayout llUserName;

  /**
   * Typed as the RoundLayout widget, so the view under surface_container must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundLayout surfaceContainer;

  /**
   * Resolved from the thumb id and kept separate from ivThumb. The two fields refer to different
   * views.
   */
  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView tvUserName;

  private CommonItemVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBottomLabel, @NonNull ShapeableImageView ivThumb,
      @NonNull LinearLayout llUserName, @NonNull RoundLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBottomLabel = ivBottomLabel;
    this.ivThumb = ivThumb;
    this.llUserName = llUserName;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and its layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from com.zalleren.android.R even though ivBottomLabel and
    // tvUserName use the imported R.
    View root = inflater.inflate(com.zalleren.android.R.layout.common_item_video_view,
        parent, false);
    // addView is called on parent without a null check, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so the throw below reports whichever view was missing first.
    // For example, if ivBottomLabel and ivThumb are both found but llUserName is not, the message
    // names llUserName, and surface_container, thumb and tvUserName are not checked.
    missingId: {
      id = R.id.ivBottomLabel;
      AppCompatImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLabel == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivThumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llUserName;
      LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.surface_container;
      RoundLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only with all six views non-null. A root of another type fails this cast with
      // ClassCastException.
      return new CommonItemVideoViewBinding((ConstraintLayout) rootView, ivBottomLabel, ivThumb,
          llUserName, surfaceContainer, thumb, tvUserName);
    }
    // Converts the numeric id into its package:type/name string so the error identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
