/*
 * Wraps the recommendation header layout, whose root is a MaterialCardView, and holds its two
 * ImageViews, one LinearLayout and two TextViews as final fields. inflate inflates the layout
 * without attaching it, adds it to the parent when asked, and passes the root to bind. bind looks
 * up each child in a fixed order. It either constructs the binding with all five children or
 * throws a NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalleren.android.R;

public final class ItemCommunityRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivToIntrends;

  @NonNull
  public final ImageView ivUserType;

  @NonNull
  public final LinearLayout llProductCovers;

  @NonNull
  public final TextView tvBoughtItems;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityRecommendHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivToIntrends, @NonNull ImageView ivUserType,
      @NonNull LinearLayout llProductCovers, @NonNull TextView tvBoughtItems,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivToIntrends = ivToIntrends;
    this.ivUserType = ivUserType;
    this.llProductCovers = llProductCovers;
    this.tvBoughtItems = tvBoughtItems;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned. The separate addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityRecommendHeaderBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups follow declaration order. For example, if both ivUserType and tvUserName are
    // missing, only ivUserType is reported.
    missingId: {
      id = R.id.ivToIntrends;
      ImageView ivToIntrends = ViewBindings.findChildViewById(rootView, id);
      if (ivToIntrends == null) {
        break missingId;
      }

      id = R.id.ivUserType;
      ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.llProductCovers;
      LinearLayout llProductCovers = ViewBindings.findChildViewById(rootView, id);
      if (llProductCovers == null) {
        break missingId;
      }

      id = R.id.tvBoughtItems;
      TextView tvBoughtItems = ViewBindings.findChildViewById(rootView, id);
      if (tvBoughtItems == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than this module's. The layout's
      // user name view must therefore carry that exact id for the lookup to match.
      id = com.miniinthebox.android.R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a MaterialCardView
      // throws ClassCastException here.
      return new ItemCommunityRecommendHeaderBinding((MaterialCardView) rootView, ivToIntrends,
          ivUserType, llProductCovers, tvBoughtItems, tvUserName);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, in which
    // case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
