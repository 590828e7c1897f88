/*
 * Binds a video-thumbnail layout with a play button, a play icon and a rotatable thumbnail image
 * to typed fields. Unlike the other bindings, inflate always adds the layout's views into a given
 * parent and then binds the parent itself. bind finds the three children by id in order and throws
 * naming the first missing one. getRoot therefore returns the parent, not a view built from this
 * layout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.RotatableImageView;

public final class LayoutYoutubeVideoViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, so its type is
   * only View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivYoutubeVideoViewPlayButton;

  @NonNull
  public final ImageView ivYoutubeVideoViewPlayIcon;

  @NonNull
  public final RotatableImageView rpvYoutubeVideoViewThumbnail;

  private LayoutYoutubeVideoViewBinding(@NonNull View rootView,
      @NonNull ImageView ivYoutubeVideoViewPlayButton, @NonNull ImageView ivYoutubeVideoViewPlayIcon,
      @NonNull RotatableImageView rpvYoutubeVideoViewThumbnail) {
    this.rootView = rootView;
    this.ivYoutubeVideoViewPlayButton = ivYoutubeVideoViewPlayButton;
    this.ivYoutubeVideoViewPlayIcon = ivYoutubeVideoViewPlayIcon;
    this.rpvYoutubeVideoViewThumbnail = rpvYoutubeVideoViewThumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, since the views can only be placed into an existing
   * container.
   */
  @NonNull
  public static LayoutYoutubeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a null
    // parent a clear failure before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the children are found by
    // searching parent's descendants below.
    inflater.inflate(R.layout.layout_youtube_video_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutYoutubeVideoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it for the error.
    int id;
    missingId: {
      id = R.id.iv_youtube_video_view_play_button;
      // A view with this id but another class throws ClassCastException on assignment rather than
      // the missing-view error.
      ImageView ivYoutubeVideoViewPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeVideoViewPlayButton == null) {
        break missingId;
      }

      id = R.id.iv_youtube_video_view_play_icon;
      ImageView ivYoutubeVideoViewPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeVideoViewPlayIcon == null) {
        break missingId;
      }

      id = R.id.rpv_youtube_video_view_thumbnail;
      RotatableImageView rpvYoutubeVideoViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (rpvYoutubeVideoViewThumbnail == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LayoutYoutubeVideoViewBinding(rootView, ivYoutubeVideoViewPlayButton,
          ivYoutubeVideoViewPlayIcon, rpvYoutubeVideoViewThumbnail);
    }
    // Reached only when a lookup returned null; the id then names that child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
