/*
 * Binds a discover banner item whose ConstraintLayout root holds a banner image, a custom
 * LinearLayout, a RecyclerView for content and a DiscoverVideoView. The static inflate overloads
 * build the tree without attaching and optionally add it to a parent. Both overloads finish in
 * bind, which resolves all four children or throws. The resulting object only keeps references and
 * does no layout work itself.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.communityv2.discover.DiscoverVideoView;

public final class ItemCommunityDiscoverBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final DiscoverVideoView videoView;

  private ItemCommunityDiscoverBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull LinearLayout llCustom,
      @NonNull RecyclerView rvContent, @NonNull DiscoverVideoView videoView) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.llCustom = llCustom;
    this.rvContent = rvContent;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityDiscoverBannerLayoutBinding bind(@NonNull View rootView) {
    // After a failed lookup the break leaves this set to the failing id; lookups go banner, custom
    // layout, content list, then video view.
    int id;
    missingId: {
      id = R.id.iv_banner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = com.twitter.sdk.android.R.id.video_view;
      // The generic result of findChildViewById is checked against the declared type on
      // assignment. A view with this id but of another class therefore throws ClassCastException
      // here instead of reaching the null check.
      DiscoverVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemCommunityDiscoverBannerLayoutBinding((ConstraintLayout) rootView, ivBanner,
          llCustom, rvContent, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCommunityDiscoverBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityDiscoverBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root, which the ConstraintLayout
    // cast in bind expects; attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.item_community_discover_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
