/*
 * Wraps the layout_poster_share_collage_two_images_2 layout, whose LinearLayout root is the one
 * bound view. inflate creates and optionally attaches the hierarchy before calling bind. bind
 * checks the root for null and casts it, and the result backs both getRoot and
 * layoutCollageImagesDisplay.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

public final class LayoutPosterShareCollageTwoImages2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout as rootView: bind casts the root view to fill it.
   */
  @NonNull
  public final LinearLayout layoutCollageImagesDisplay;

  private LayoutPosterShareCollageTwoImages2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCollageImagesDisplay) {
    this.rootView = rootView;
    this.layoutCollageImagesDisplay = layoutCollageImagesDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterShareCollageTwoImages2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: no parent gives layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterShareCollageTwoImages2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false leaves adding the view to the check below, which dereferences
    // parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_poster_share_collage_two_images_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterShareCollageTwoImages2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root views of another class fail this cast with ClassCastException.
    LinearLayout layoutCollageImagesDisplay = (LinearLayout) rootView;

    return new LayoutPosterShareCollageTwoImages2Binding((LinearLayout) rootView,
        layoutCollageImagesDisplay);
  }
}
