/*
 * Inflates or wraps the review picture preview layout, a FrameLayout holding a single zoomable
 * ImageViewTouch. bind finds that one child by id and throws with its resource name if it is
 * absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class FragmentReviewPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewTouch ivPreview;

  private FragmentReviewPicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewTouch ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params. It is added to only when
    // attachToParent is true, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPicturePreviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With one lookup, the block either returns a binding whose root is cast to FrameLayout or
    // breaks to the error path with id set to ivPreview.
    missingId: {
      id = R.id.ivPreview;
      ImageViewTouch ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      return new FragmentReviewPicturePreviewBinding((FrameLayout) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
