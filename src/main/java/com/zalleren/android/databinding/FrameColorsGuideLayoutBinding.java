/*
 * Holds a layout whose only bound view is its ConstraintLayout root, so binding needs no child
 * lookups and cannot report a missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

import java.util.Objects;

public final class FrameColorsGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FrameColorsGuideLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameColorsGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameColorsGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the addView call below
    // does the attaching when asked.
    View root = inflater.inflate(R.layout.frame_colors_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameColorsGuideLayoutBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is "rootView". A view that
    // is not a ConstraintLayout fails at the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new FrameColorsGuideLayoutBinding((ConstraintLayout) rootView);
  }
}
