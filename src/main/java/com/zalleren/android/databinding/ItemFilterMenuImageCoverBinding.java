/*
 * Holds typed references to the five required children of the item_filter_menu_image_cover layout,
 * which has a ConstraintLayout root: a checkbox, an inner cover container, a RoundImageView, an
 * overlay view and a label. inflate inflates that layout and calls bind. bind checks the children
 * in a fixed order and throws on the first one that is missing, so every public field of a built
 * binding is non-null.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.RoundImageView;
import com.miniinthebox.android.R;

public final class ItemFilterMenuImageCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxImage;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final RoundImageView ivFilterCover;

  @NonNull
  public final View maskView;

  @NonNull
  public final TextView tvAttrText;

  /**
   * Private, so the null checks in bind are the only way in.
   */
  private ItemFilterMenuImageCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBoxImage, @NonNull ConstraintLayout clCover,
      @NonNull RoundImageView ivFilterCover, @NonNull View maskView,
      @NonNull TextView tvAttrText) {
    this.rootView = rootView;
    this.checkBoxImage = checkBoxImage;
    this.clCover = clCover;
    this.ivFilterCover = ivFilterCover;
    this.maskView = maskView;
    this.tvAttrText = tvAttrText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMenuImageCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMenuImageCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params. Attaching happens below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_filter_menu_image_cover,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMenuImageCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If the view is absent, the break skips the return, and the throw
    // reports that id. For example, a layout without maskView fails after checkBoxImage, clCover
    // and ivFilterCover were found, and the message names maskView.
    missingId: {
      id = R.id.checkBoxImage;
      AppCompatCheckBox checkBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.clCover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivFilterCover;
      RoundImageView ivFilterCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCover == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvAttrText;
      TextView tvAttrText = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemFilterMenuImageCoverBinding((ConstraintLayout) rootView, checkBoxImage,
          clCover, ivFilterCover, maskView, tvAttrText);
    }
    // The resource name of the missing ID is put into the message, so the failure points to the
    // layout entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
