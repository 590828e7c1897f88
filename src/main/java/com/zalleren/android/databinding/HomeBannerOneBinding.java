/*
 * Binds the home_banner_one layout: a ConstraintLayout root with one EzBannerView found by the id
 * ezBanner. Both inflate overloads funnel into bind, which throws with the view's resource name if
 * the banner is absent and otherwise casts the root and builds the binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.banner.EzBannerView;
import com.zalleren.android.R;

public final class HomeBannerOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EzBannerView ezBanner;

  private HomeBannerOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EzBannerView ezBanner) {
    this.rootView = rootView;
    this.ezBanner = ezBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the root by hand, so root is the layout's ConstraintLayout, which bind
    // casts.
    View root = inflater.inflate(R.layout.home_banner_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerOneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only run for ezBanner, so the message always names
    // that id.
    missingId: {
      id = R.id.ezBanner;
      EzBannerView ezBanner = ViewBindings.findChildViewById(rootView, id);
      if (ezBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise ClassCastException is thrown here.
      return new HomeBannerOneBinding((ConstraintLayout) rootView, ezBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
