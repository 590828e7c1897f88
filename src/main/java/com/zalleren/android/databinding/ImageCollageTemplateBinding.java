/*
 * Wraps the image_collage_template layout, whose root is itself the only view: an ImageView. bind
 * does no id lookup and uses that one view both as the root and as collageSelectionTemplate.
 * inflate builds the view and passes it to bind in the same way as the other bindings.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

public final class ImageCollageTemplateBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same object as rootView, so changes made through this field change the root.
   */
  @NonNull
  public final ImageView collageSelectionTemplate;

  private ImageCollageTemplateBinding(@NonNull ImageView rootView,
      @NonNull ImageView collageSelectionTemplate) {
    this.rootView = rootView;
    this.collageSelectionTemplate = collageSelectionTemplate;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCollageTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCollageTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_collage_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCollageTemplateBinding bind(@NonNull View rootView) {
    // No child lookup happens here that could report a missing view, so a null argument is
    // rejected explicitly with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView throws ClassCastException here; there is no missing-id
    // message for this layout.
    ImageView collageSelectionTemplate = (ImageView) rootView;

    return new ImageCollageTemplateBinding((ImageView) rootView, collageSelectionTemplate);
  }
}
