/*
 * Holds typed references to the views of the check-in success layout, whose root is a FrameLayout.
 * Either inflate overload loads the layout and passes its root to bind. bind looks up each of the
 * six required child views by id and builds the holder through the private constructor. bind can
 * also be called directly on a view that is already inflated. Every field is final and set once,
 * so a holder stays tied to the view tree it was built from.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutCheckInSuccessBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnShopNow;

  @NonNull
  public final ImageView iconCheckInSuccessAnimation;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView labelCheckInRestartTomorrow;

  @NonNull
  public final TextView labelCheckedInSuccessTip;

  @NonNull
  public final RelativeLayout layoutContainer;

  private LayoutCheckInSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView btnShopNow,
      @NonNull ImageView iconCheckInSuccessAnimation, @NonNull ImageView iconClose,
      @NonNull TextView labelCheckInRestartTomorrow, @NonNull TextView labelCheckedInSuccessTip,
      @NonNull RelativeLayout layoutContainer) {
    this.rootView = rootView;
    this.btnShopNow = btnShopNow;
    this.iconCheckInSuccessAnimation = iconCheckInSuccessAnimation;
    this.iconClose = iconClose;
    this.labelCheckInRestartTomorrow = labelCheckInRestartTomorrow;
    this.labelCheckedInSuccessTip = labelCheckedInSuccessTip;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.layout_check_in_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves with that id; for
    // example, if btn_shop_now is found but icon_check_in_success_animation is not, the exception
    // names the second.
    missingId: {
      id = R.id.btn_shop_now;
      TextView btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.icon_check_in_success_animation;
      ImageView iconCheckInSuccessAnimation = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckInSuccessAnimation == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.label_check_in_restart_tomorrow;
      TextView labelCheckInRestartTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (labelCheckInRestartTomorrow == null) {
        break missingId;
      }

      id = R.id.label_checked_in_success_tip;
      TextView labelCheckedInSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (labelCheckedInSuccessTip == null) {
        break missingId;
      }

      id = R.id.layout_container;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new LayoutCheckInSuccessBinding((FrameLayout) rootView, btnShopNow,
          iconCheckInSuccessAnimation, iconClose, labelCheckInRestartTomorrow,
          labelCheckedInSuccessTip, layoutContainer);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so the
    // message shows which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
