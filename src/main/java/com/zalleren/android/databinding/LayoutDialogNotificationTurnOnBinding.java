/*
 * Binds the notification turn-on dialog layout, whose FrameLayout root holds a Button, two
 * ImageViews, a LinearLayout content area and a TextView. The inflate overloads load the layout
 * and pass its root to bind. bind resolves all five children by id in order. It then builds the
 * holder, or throws a NullPointerException naming the first id it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutDialogNotificationTurnOnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLitbTurnOn;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ImageView ivLitbCustomDialogPic;

  /**
   * Declared as a LinearLayout, so the view with this id must be a LinearLayout or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout rlLitbCustomDialogContent;

  @NonNull
  public final TextView tvNotificationTips;

  private LayoutDialogNotificationTurnOnBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnLitbTurnOn, @NonNull ImageView closeImg,
      @NonNull ImageView ivLitbCustomDialogPic,
      @NonNull LinearLayout rlLitbCustomDialogContent, @NonNull TextView tvNotificationTips) {
    this.rootView = rootView;
    this.btnLitbTurnOn = btnLitbTurnOn;
    this.closeImg = closeImg;
    this.ivLitbCustomDialogPic = ivLitbCustomDialogPic;
    this.rlLitbCustomDialogContent = rlLitbCustomDialogContent;
    this.tvNotificationTips = tvNotificationTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNotificationTurnOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNotificationTurnOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout's root is returned; a given parent only lends layout params
    // here.
    View root = inflater.inflate(R.layout.layout_dialog_notification_turn_on, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNotificationTurnOnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in this order: turn-on button, close image, picture, content, tips
      // text. If close_img alone is absent, the button check passes and the break leaves with
      // R.id.close_img.
      id = R.id.btn_litb_turn_on;
      Button btnLitbTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnLitbTurnOn == null) {
        break missingId;
      }

      id = R.id.close_img;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.iv_litb_custom_dialog_pic;
      ImageView ivLitbCustomDialogPic = ViewBindings.findChildViewById(rootView, id);
      if (ivLitbCustomDialogPic == null) {
        break missingId;
      }

      id = R.id.rl_litb_custom_dialog_content;
      LinearLayout rlLitbCustomDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (rlLitbCustomDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_notification_tips;
      TextView tvNotificationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutDialogNotificationTurnOnBinding((FrameLayout) rootView, btnLitbTurnOn,
          closeImg, ivLitbCustomDialogPic, rlLitbCustomDialogContent, tvNotificationTips);
    }
    // Reached only after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
