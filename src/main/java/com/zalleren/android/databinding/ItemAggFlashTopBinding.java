/*
 * Binds the item_agg_flash_top layout to the same set of five views, with the same types and
 * lookup order, as ItemAggFlashBinding. Only the inflated layout differs. inflate builds the tree
 * and hands it to bind. bind casts the root, finds the timer, two titles and pager in turn, and
 * throws a NullPointerException naming the first id absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.banner.ToplistViewPager;
import com.zalleren.android.R;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

public final class ItemAggFlashTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root itself, since bind assigns the cast rootView to this field as well.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * bind requires a LightningCountingView under tv_timer; a view of another class there throws
   * ClassCastException when the generic lookup's result is assigned.
   */
  @NonNull
  public final LightningCountingView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final ToplistViewPager viewPager;

  /**
   * Called only by bind after all four lookups return non-null views, so it adds no checks.
   */
  private ItemAggFlashTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutRoot, @NonNull LightningCountingView tvTimer,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull ToplistViewPager viewPager) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAggFlashTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAggFlashTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and attached by hand below. If attachToParent is
    // true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_agg_flash_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAggFlashTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each break carries out the id of the view just tried, so the error names the first gap in
    // the order tv_timer, tv_title, tv_title2, viewPager.
    missingId: {
      // The cast runs before the lookups, so a root of another class fails with ClassCastException
      // first.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_timer;
      LightningCountingView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.viewPager;
      ToplistViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The four found children and the root are handed over together; no partial binding is ever
      // built.
      return new ItemAggFlashTopBinding((ConstraintLayout) rootView, layoutRoot, tvTimer, tvTitle,
          tvTitle2, viewPager);
    }
    // For example, a missing tv_title2 gives a message ending with id/tv_title2, and viewPager is
    // then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
