/*
 * Binds the item_member_info layout, a LinearLayout holding an icon and a description text.
 * inflate builds the tree and passes its root to bind. bind finds iv_icon and then tv_desc below
 * that root and builds the binding only if both exist; otherwise it throws with the name of the
 * first id that is missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Holds the views of item_member_info; the ids come from com.miniinthebox.android.R and the layout
 * from com.zalleren.android.R.
 */
public final class ItemMemberInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ItemMemberInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false while passing parent keeps the returned view as the inflated LinearLayout rather
    // than parent, which is what bind later casts.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_member_info, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if both views are missing, the message names iv_icon.
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other class throws ClassCastException at this cast,
      // after both lookups have succeeded.
      return new ItemMemberInfoBinding((LinearLayout) rootView, ivIcon, tvDesc);
    }
    // The id is resolved through rootView's own resources, so it must exist there for
    // getResourceName to return a name instead of throwing Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
