/*
 * Binds a layout whose root also serves as one of the exposed views, and gives typed references to
 * six further required children. The two inflate methods inflate the layout and pass its root to
 * bind, and bind can also be called directly. bind checks each child ID in a fixed order and
 * throws on the first miss, so a built instance always holds all of them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class LayoutMemberLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTotalSaving;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalSaving;

  @NonNull
  public final TextView tvVipArrow;

  @NonNull
  public final TextView tvVipText;

  private LayoutMemberLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMember, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llTotalSaving, @NonNull TextView tvPrice,
      @NonNull TextView tvTotalSaving, @NonNull TextView tvVipArrow, @NonNull TextView tvVipText) {
    this.rootView = rootView;
    this.clMember = clMember;
    this.ivIcon = ivIcon;
    this.llTotalSaving = llTotalSaving;
    this.tvPrice = tvPrice;
    this.tvTotalSaving = tvTotalSaving;
    this.tvVipArrow = tvVipArrow;
    this.tvVipText = tvVipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout ID is taken from com.zalleren.android.R, while the child IDs use the
    // imported com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.layout_member_label, parent,
        false);
    // The inflater returns the root because it was told not to attach, and the root is attached
    // here only on request. In that case parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberLabelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      // clMember is not looked up; the root is cast at once, so a root that is not a
      // ConstraintLayout fails with ClassCastException before any child is checked.
      ConstraintLayout clMember = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_total_saving;
      LinearLayout llTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (llTotalSaving == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_saving;
      TextView tvTotalSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaving == null) {
        break missingId;
      }

      id = R.id.tv_vip_arrow;
      TextView tvVipArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvVipArrow == null) {
        break missingId;
      }

      id = R.id.tv_vip_text;
      TextView tvVipText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipText == null) {
        break missingId;
      }

      return new LayoutMemberLabelBinding((ConstraintLayout) rootView, clMember, ivIcon,
          llTotalSaving, tvPrice, tvTotalSaving, tvVipArrow, tvVipText);
    }
    // id holds the last ID tried, which is the missing one. For example, a missing tv_vip_arrow
    // gives a message ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
