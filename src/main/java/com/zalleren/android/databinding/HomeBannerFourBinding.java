/*
 * Binds the home_banner_four layout, whose root is the only bound view. No child lookup happens:
 * bind casts the root to FlexboxLayout and exposes that one object both through getRoot and as
 * flexBannerFour.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.R;

public final class HomeBannerFourBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout flexBannerFour;

  private HomeBannerFourBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flexBannerFour) {
    this.rootView = rootView;
    this.flexBannerFour = flexBannerFour;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the root by hand, so root is the FlexboxLayout itself, which bind
    // casts.
    View root = inflater.inflate(R.layout.home_banner_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerFourBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would yield a binding
    // whose fields are null; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flexBannerFour and rootView are the same object; a root that is not a FlexboxLayout throws
    // ClassCastException here.
    FlexboxLayout flexBannerFour = (FlexboxLayout) rootView;

    return new HomeBannerFourBinding((FlexboxLayout) rootView, flexBannerFour);
  }
}
