/*
 * Wraps the home_new_coupon layout, a LinearLayout root with a single HomeCouponView child.
 * inflate takes the layout from one R class and passes the tree to bind. bind finds couponView
 * using the id from the imported R and builds the object, or throws a NullPointerException naming
 * the id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.coupon.HomeCouponView;
import com.miniinthebox.android.R;

public final class HomeNewCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom HomeCouponView, so the view found under couponView must be of that class
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HomeCouponView couponView;

  private HomeNewCouponBinding(@NonNull LinearLayout rootView,
      @NonNull HomeCouponView couponView) {
    this.rootView = rootView;
    this.couponView = couponView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R while the imported R used for view ids is
    // com.miniinthebox.android.R, so both classes must agree on the ids in this layout.
    View root = inflater.inflate(com.zalleren.android.R.layout.home_new_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Reads the id from the imported R class, not from the class that supplies the layout.
      id = R.id.couponView;
      HomeCouponView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new HomeNewCouponBinding((LinearLayout) rootView, couponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
