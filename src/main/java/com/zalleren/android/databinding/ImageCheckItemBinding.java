/*
 * Binds the image_check_item layout, a ConstraintLayout root with an image and a text. inflate
 * takes the layout from one R class, and bind reads both view ids from the imported R class. bind
 * returns a binding only when both children are found, checking the image first and then the text.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ImageCheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name ivCatetory matches the id R.id.ivCatetory it is read from, so renaming one
   * without the other breaks the lookup.
   */
  @NonNull
  public final ImageView ivCatetory;

  @NonNull
  public final TextView tvCategory;

  private ImageCheckItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCatetory,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCatetory = ivCatetory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment; the caller adds the returned root wherever it is
   * needed.
   */
  @NonNull
  public static ImageCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R while the ids below come from the imported
    // com.miniinthebox.android.R, so both must give the same values.
    View root = inflater.inflate(com.zalleren.android.R.layout.image_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCheckItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order here decides which id the error names when both are missing: ivCatetory
      // comes first.
      id = R.id.ivCatetory;
      ImageView ivCatetory = ViewBindings.findChildViewById(rootView, id);
      if (ivCatetory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ImageCheckItemBinding((ConstraintLayout) rootView, ivCatetory, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
