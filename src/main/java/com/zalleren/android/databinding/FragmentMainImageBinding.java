/*
 * Inflates the fragment_main_image layout and keeps a typed reference to its one
 * ShapeableImageView. Both inflate overloads build the tree and pass the root to bind, which
 * resolves ivMainImageCover by id and either returns a binding or throws an exception naming the
 * missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;

public final class FragmentMainImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivMainImageCover;

  private FragmentMainImageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivMainImageCover) {
    this.rootView = rootView;
    this.ivMainImageCover = ivMainImageCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMainImageCover;
      ShapeableImageView ivMainImageCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMainImageCover == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; any other root type raises
      // ClassCastException here instead of the missing-view exception.
      return new FragmentMainImageBinding((LinearLayout) rootView, ivMainImageCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
