/*
 * Binds the root_tab layout, a RelativeLayout holding two TextViews and two ImageViews, to typed
 * fields. Both inflate overloads build the layout and end in bind. bind resolves cart_num,
 * img_tab, red_point and tv_tab in that order, and either returns a full binding or throws for the
 * first id not found.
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

import com.zalleren.android.R;

public final class RootTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cartNum;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView tvTab;

  private RootTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView cartNum,
      @NonNull ImageView imgTab, @NonNull ImageView redPoint, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.cartNum = cartNum;
    this.imgTab = imgTab;
    this.redPoint = redPoint;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching so that bind runs on it either way; with
    // attachToParent true, a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.root_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootTabBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so after a break id names exactly the view
      // that was not found.
      id = R.id.cart_num;
      TextView cartNum = ViewBindings.findChildViewById(rootView, id);
      if (cartNum == null) {
        break missingId;
      }

      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast happens only after all four children are found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new RootTabBinding((RelativeLayout) rootView, cartNum, imgTab, redPoint, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
