/*
 * Gives typed access to the layout_item_usecoupon_tip layout, a FrameLayout root holding one
 * TextView. inflate builds the tree, and bind finds the TextView by id or throws a
 * NullPointerException naming tv_item_usecoupon_tip.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutItemUsecouponTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemUsecouponTip;

  private LayoutItemUsecouponTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvItemUsecouponTip) {
    this.rootView = rootView;
    this.tvItemUsecouponTip = tvItemUsecouponTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUsecouponTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUsecouponTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the FrameLayout itself. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_item_usecoupon_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUsecouponTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break here always reports this id.
      id = R.id.tv_item_usecoupon_tip;
      TextView tvItemUsecouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsecouponTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutItemUsecouponTipBinding((FrameLayout) rootView, tvItemUsecouponTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
