/*
 * Binds the home_new_user_banner layout, a FrameLayout root with one ImageView child,
 * iv_new_view_banner. Both inflate overloads delegate to bind. bind returns a binding only after
 * the image view is found and otherwise throws a NullPointerException that names the missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class HomeNewUserBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNewViewBanner;

  private HomeNewUserBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNewViewBanner) {
    this.rootView = rootView;
    this.ivNewViewBanner = ivNewViewBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewUserBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewUserBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_new_user_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewUserBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout's snake_case id maps to the camelCase field ivNewViewBanner.
      id = R.id.iv_new_view_banner;
      ImageView ivNewViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivNewViewBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new HomeNewUserBannerBinding((FrameLayout) rootView, ivNewViewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
