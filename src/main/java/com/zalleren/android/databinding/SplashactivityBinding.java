/*
 * Binds the splash layout to typed fields for its countdown text and several image views. inflate
 * builds the tree and delegates to bind, which looks up each child by id in a fixed order. ivIcon
 * and tvSlogan are optional: their lookups have no null check, so they stay null when the layout
 * lacks them, while the other five are required and throw when absent. Ids come from two R
 * classes, the imported one for ivIcon and the app's own for the rest.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class SplashactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * May be null: bind stores whatever the lookup returns without checking, so callers must test it
   * before use.
   */
  @Nullable
  public final ImageView ivIcon;

  @NonNull
  public final TextView splashAdCountdown;

  @NonNull
  public final ImageView splashAdPicture;

  @NonNull
  public final ImageView splashBottom;

  @NonNull
  public final ImageView splashPicture;

  @NonNull
  public final ImageView splashSlogan;

  /**
   * Nullable for the same reason as ivIcon; check before setting its text.
   */
  @Nullable
  public final TextView tvSlogan;

  private SplashactivityBinding(@NonNull RelativeLayout rootView, @Nullable ImageView ivIcon,
      @NonNull TextView splashAdCountdown, @NonNull ImageView splashAdPicture,
      @NonNull ImageView splashBottom, @NonNull ImageView splashPicture,
      @NonNull ImageView splashSlogan, @Nullable TextView tvSlogan) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.splashAdCountdown = splashAdCountdown;
    this.splashAdPicture = splashAdPicture;
    this.splashBottom = splashBottom;
    this.splashPicture = splashPicture;
    this.splashSlogan = splashSlogan;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app package while most ids come from com.velsatia.uimodel.R, so both
    // resource sets must agree on these ids.
    View root = inflater.inflate(com.zalleren.android.R.layout.splashactivity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashactivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No null check follows, so a missing ivIcon does not stop binding; id is simply overwritten
      // by the next lookup.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);

      // From here on, each required view breaks out on null, leaving id set to the one that was
      // missing.
      id = com.zalleren.android.R.id.splash_ad_countdown;
      TextView splashAdCountdown = ViewBindings.findChildViewById(rootView, id);
      if (splashAdCountdown == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.splash_ad_picture;
      ImageView splashAdPicture = ViewBindings.findChildViewById(rootView, id);
      if (splashAdPicture == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.splash_bottom;
      ImageView splashBottom = ViewBindings.findChildViewById(rootView, id);
      if (splashBottom == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.splash_picture;
      ImageView splashPicture = ViewBindings.findChildViewById(rootView, id);
      if (splashPicture == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.splash_slogan;
      ImageView splashSlogan = ViewBindings.findChildViewById(rootView, id);
      if (splashSlogan == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_slogan;
      // Optional like ivIcon; a null here still reaches the constructor.
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the layout's root to be a RelativeLayout.
      return new SplashactivityBinding((RelativeLayout) rootView, ivIcon, splashAdCountdown,
          splashAdPicture, splashBottom, splashPicture, splashSlogan, tvSlogan);
    }
    // Reached only when one of the five required views is missing, e.g. a layout without
    // splash_bottom gives a message ending in id/splash_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
