/*
 * Binds a record-button layout with a circular progress bar, inner and outer circle images and
 * close, confirm and rollback icons to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each child by id in order and returns a
 * RelativeLayout-rooted instance, or throws naming the first id that is missing. All ids come from
 * a single R class.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.CustomCircleProgressBar;
import com.zalleren.android.ui.widget.CircleImageView;

/**
 * Instances are built only by bind, so every field holds a view that was found.
 */
public final class LayoutViewVideoRecordButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomCircleProgressBar ccpbVideoRecordProgress;

  @NonNull
  public final CircleImageView civVideoRecordInside;

  @NonNull
  public final CircleImageView civVideoRecordOutside;

  @NonNull
  public final ImageView ivVideoRecordClose;

  @NonNull
  public final ImageView ivVideoRecordConfirm;

  @NonNull
  public final ImageView ivVideoRecordRollback;

  /**
   * Private; bind is the only caller, after all six lookups succeed.
   */
  private LayoutViewVideoRecordButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomCircleProgressBar ccpbVideoRecordProgress,
      @NonNull CircleImageView civVideoRecordInside,
      @NonNull CircleImageView civVideoRecordOutside, @NonNull ImageView ivVideoRecordClose,
      @NonNull ImageView ivVideoRecordConfirm, @NonNull ImageView ivVideoRecordRollback) {
    this.rootView = rootView;
    this.ccpbVideoRecordProgress = ccpbVideoRecordProgress;
    this.civVideoRecordInside = civVideoRecordInside;
    this.civVideoRecordOutside = civVideoRecordOutside;
    this.ivVideoRecordClose = ivVideoRecordClose;
    this.ivVideoRecordConfirm = ivVideoRecordConfirm;
    this.ivVideoRecordRollback = ivVideoRecordRollback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewVideoRecordButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewVideoRecordButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view, so bind gets this layout's root even
    // when a parent is given; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_view_video_record_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewVideoRecordButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it for the error.
    int id;
    missingId: {
      id = R.id.ccpb_video_record_progress;
      // A view with this id of any class other than CustomCircleProgressBar throws
      // ClassCastException here instead of falling through to the missing-view error.
      CustomCircleProgressBar ccpbVideoRecordProgress = ViewBindings.findChildViewById(rootView, id);
      if (ccpbVideoRecordProgress == null) {
        break missingId;
      }

      id = R.id.civ_video_record_inside;
      CircleImageView civVideoRecordInside = ViewBindings.findChildViewById(rootView, id);
      if (civVideoRecordInside == null) {
        break missingId;
      }

      id = R.id.civ_video_record_outside;
      CircleImageView civVideoRecordOutside = ViewBindings.findChildViewById(rootView, id);
      if (civVideoRecordOutside == null) {
        break missingId;
      }

      // Example: if the three circle views are found but iv_video_record_close is absent, id holds
      // that id on leaving the block and the error names it.
      id = R.id.iv_video_record_close;
      ImageView ivVideoRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordClose == null) {
        break missingId;
      }

      id = R.id.iv_video_record_confirm;
      ImageView ivVideoRecordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordConfirm == null) {
        break missingId;
      }

      id = R.id.iv_video_record_rollback;
      ImageView ivVideoRecordRollback = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecordRollback == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutViewVideoRecordButtonBinding((RelativeLayout) rootView,
          ccpbVideoRecordProgress, civVideoRecordInside, civVideoRecordOutside, ivVideoRecordClose,
          ivVideoRecordConfirm, ivVideoRecordRollback);
    }
    // Turns the id of the failed lookup into its resource name so the message shows which child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
