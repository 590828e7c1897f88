/*
 * Binds the screenshot_share_toast layout, whose LinearLayout root contains an ImageView and a
 * TextView. inflate builds the layout and calls bind, which requires both children by id and
 * throws for the first one absent. Besides getRoot, the root is exposed a second time as the
 * screenshotSharePopupLayout field, so both refer to one object.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ScreenshotShareToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout screenshotSharePopupLayout;

  private ScreenshotShareToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView message, @NonNull LinearLayout screenshotSharePopupLayout) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.screenshotSharePopupLayout = screenshotSharePopupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenshotShareToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenshotShareToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screenshot_share_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenshotShareToastBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This field is the root itself, so it is taken by casting rootView and never causes the
      // missing-id error below.
      LinearLayout screenshotSharePopupLayout = (LinearLayout) rootView;

      return new ScreenshotShareToastBinding((LinearLayout) rootView, image, message,
          screenshotSharePopupLayout);
    }
    // Only image or message can be reported here; for example, a layout without message yields an
    // error ending in its full resource name, such as package:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
