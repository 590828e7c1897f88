/*
 * Binds sync_to_icon_item_layout, a RelativeLayout with one required image view, exposing that
 * image as a field; inflate builds the tree and bind checks the single child.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class SyncToIconItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child the holder exposes; bind fails if the layout lacks litb_share_icon_view.
   */
  @NonNull
  public final ImageView litbShareIconView;

  private SyncToIconItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView litbShareIconView) {
    this.rootView = rootView;
    this.litbShareIconView = litbShareIconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncToIconItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyncToIconItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sync_to_icon_item_layout, parent, false);
    // attachToParent true requires a non-null parent; otherwise the tree is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyncToIconItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the exception below is reached only when this view is missing.
      id = R.id.litb_share_icon_view;
      ImageView litbShareIconView = ViewBindings.findChildViewById(rootView, id);
      if (litbShareIconView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new SyncToIconItemLayoutBinding((RelativeLayout) rootView, litbShareIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
