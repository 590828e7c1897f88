/*
 * Binds item_photos_full_screen_layout, a ConstraintLayout holding one required image view for a
 * full-screen photo. inflate creates the tree and passes the root to bind. bind looks up
 * iv_photo_top and returns a holder of the root and that image, or throws naming the id if it is
 * absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * Full screen single photo layout
 */
public final class ItemPhotosFullScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhotoTop;

  private ItemPhotosFullScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPhotoTop) {
    this.rootView = rootView;
    this.ivPhotoTop = ivPhotoTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosFullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photos_full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosFullScreenLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The resource id is iv_photo_top in snake case while the field is ivPhotoTop. The lookup
      // uses the resource id, so renaming the field alone does not affect binding.
      id = R.id.iv_photo_top;
      AppCompatImageView ivPhotoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTop == null) {
        break missingId;
      }

      // There is only one lookup, so reaching this line means the single required child was found.
      return new ItemPhotosFullScreenLayoutBinding((ConstraintLayout) rootView, ivPhotoTop);
    }
    // Reached only when iv_photo_top is absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
