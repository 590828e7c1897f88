/*
 * Inflates the activity_my_order layout, or wraps a root that is already inflated, and resolves
 * six of its descendants into public final fields so callers avoid repeated id lookups. Both
 * inflate overloads finish in bind, which looks the ids up in a fixed order and stops at the first
 * one that is absent, throwing with that view's resource name. The included title view is handed
 * to ItemFastCartTitleBinding.bind and kept as that binding rather than as a raw view.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.business.order.v2.view.BaseViewPager;
import com.miniinthebox.android.R;

public final class ActivityMyOrderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that every lookup in bind searched
   * below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivProductCovers;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitleTip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ItemFastCartTitleBinding title;

  @NonNull
  public final BaseViewPager viewPager;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private ActivityMyOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivProductCovers, @NonNull View line,
      @NonNull LinearLayout llTitleTip, @NonNull TabLayout tabLayout,
      @NonNull ItemFastCartTitleBinding title, @NonNull BaseViewPager viewPager) {
    this.rootView = rootView;
    this.ivProductCovers = ivProductCovers;
    this.line = line;
    this.llTitleTip = llTitleTip;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated for any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // below, and parent must then be non-null.
    View root = inflater.inflate(com.zalleren.android.R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break out of the block leaves it holding the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.ivProductCovers;
      ShapeableImageView ivProductCovers = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCovers == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llTitleTip;
      LinearLayout llTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTip == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.facebook.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This nested bind may itself throw if the included view lacks one of its own required
      // children.
      ItemFastCartTitleBinding binding_title = ItemFastCartTitleBinding.bind(title);

      id = com.zalleren.android.R.id.view_pager;
      BaseViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ActivityMyOrderBinding((RelativeLayout) rootView, ivProductCovers, line,
          llTitleTip, tabLayout, binding_title, viewPager);
    }
    // Example: if ivProductCovers and line resolve but llTitleTip does not, id still holds the
    // llTitleTip id here, so the message carries its resource name; the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
