/*
 * Holds the item_notification_tab layout's views: a ConstraintLayout root containing a
 * LinearLayout, a Material TabLayout and a ViewPager2. Inflation passes through bind, which
 * resolves the three children by id in a fixed order and throws on the first one absent, so every
 * field of a returned instance refers to a found view. The tab and pager ids are taken from a
 * fully qualified R class of another package, while ll_search and the layout id use the imported
 * one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.R;

public final class ItemNotificationTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout recommendInsideTabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private ItemNotificationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSearch, @NonNull TabLayout recommendInsideTabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.recommendInsideTabLayout = recommendInsideTabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a null parent is allowed when attachToParent is false; when it
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_notification_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // If ll_search resolves but this lookup fails, id holds recommendInsideTabLayout at the
      // break and the message names it; viewPager2 is then not looked up.
      id = com.miniinthebox.android.R.id.recommendInsideTabLayout;
      TabLayout recommendInsideTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendInsideTabLayout == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ItemNotificationTabBinding((ConstraintLayout) rootView, llSearch,
          recommendInsideTabLayout, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
