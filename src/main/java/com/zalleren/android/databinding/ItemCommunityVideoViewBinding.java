/*
 * Binds the video item layout, whose root view is a CommonItemVideoPlayer and which has no
 * children looked up by id. inflate inflates the layout unattached, adds it to the parent when
 * asked, and passes the root to bind. bind casts the root and stores that one object in both
 * fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.CommonItemVideoPlayer;

public final class ItemCommunityVideoViewBinding implements ViewBinding {
  @NonNull
  private final CommonItemVideoPlayer rootView;

  /**
   * Same object as rootView, because bind passes one view for both constructor arguments.
   */
  @NonNull
  public final CommonItemVideoPlayer videoView;

  private ItemCommunityVideoViewBinding(@NonNull CommonItemVideoPlayer rootView,
      @NonNull CommonItemVideoPlayer videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CommonItemVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityVideoViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw. Without this check, a null root would yield a binding whose two
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the video player.
    CommonItemVideoPlayer videoView = (CommonItemVideoPlayer) rootView;

    // A root of any other type has already thrown ClassCastException at the cast above, before
    // this line is reached.
    return new ItemCommunityVideoViewBinding((CommonItemVideoPlayer) rootView, videoView);
  }
}
