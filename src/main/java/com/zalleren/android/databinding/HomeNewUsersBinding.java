/*
 * Gives typed access to the home_new_users layout: a NestedScrollView root with a background
 * image, a RightMoreListView, a "more" text and a title text. inflate builds the tree and calls
 * bind. bind looks up all four children in a fixed order and stops at the first missing one. A
 * successful call yields final fields that stay bound to that one view tree.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.pulllayout.RightMoreListView;
import com.zalleren.android.R;

public final class HomeNewUsersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivNewUserBg;

  @NonNull
  public final RightMoreListView rvNewUserProduct;

  /**
   * An AppCompatTextView, while tvNewUser below is a plain TextView; bind's assignments require
   * these exact types for the views in the layout.
   */
  @NonNull
  public final AppCompatTextView tvNewMore;

  @NonNull
  public final TextView tvNewUser;

  private HomeNewUsersBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivNewUserBg,
      @NonNull RightMoreListView rvNewUserProduct, @NonNull AppCompatTextView tvNewMore,
      @NonNull TextView tvNewUser) {
    this.rootView = rootView;
    this.ivNewUserBg = ivNewUserBg;
    this.rvNewUserProduct = rvNewUserProduct;
    this.tvNewMore = tvNewMore;
    this.tvNewUser = tvNewUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent still supplies layout parameters for the root
    // without the root being added to it.
    View root = inflater.inflate(R.layout.home_new_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewUsersBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix snake_case (iv_new_user_bg, tv_new_user) and camelCase (rvNewUserProduct,
    // tvNewMore); each field name follows the id it was read from.
    missingId: {
      id = R.id.iv_new_user_bg;
      ImageView ivNewUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserBg == null) {
        break missingId;
      }

      id = R.id.rvNewUserProduct;
      RightMoreListView rvNewUserProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvNewUserProduct == null) {
        break missingId;
      }

      id = R.id.tvNewMore;
      AppCompatTextView tvNewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMore == null) {
        break missingId;
      }

      id = R.id.tv_new_user;
      TextView tvNewUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUser == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new HomeNewUsersBinding((NestedScrollView) rootView, ivNewUserBg, rvNewUserProduct,
          tvNewMore, tvNewUser);
    }
    // Only the first missing id in lookup order is named. With iv_new_user_bg present but
    // rvNewUserProduct absent, the message names rvNewUserProduct even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
