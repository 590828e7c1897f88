/*
 * Binds the item_agg_flash layout. Its ConstraintLayout root is also exposed as layoutRoot, and
 * four children sit below it: a timer view, two text views and a pager. inflate builds the tree
 * and hands its root to bind. bind checks the children in order and builds the binding only when
 * all are found; otherwise it throws a NullPointerException naming the first id it did not find.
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

public final class ItemAggFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Typed as LightningCountingView, so the view under tv_timer must be that class or a subclass; a
   * plain TextView with that id would make bind throw ClassCastException.
   */
  @NonNull
  public final LightningCountingView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Must be a ToplistViewPager for the same reason; the generic lookup casts at the assignment.
   */
  @NonNull
  public final ToplistViewPager viewPager;

  private ItemAggFlashBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAggFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAggFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_agg_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAggFlashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order is tv_timer, tv_title, tv_title2, viewPager; a break leaves id on the
    // failing one and skips the rest.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is searched for.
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

      return new ItemAggFlashBinding((ConstraintLayout) rootView, layoutRoot, tvTimer, tvTitle,
          tvTitle2, viewPager);
    }
    // getResourceName yields a package:type/entry string; for example, if only viewPager is
    // absent, the message ends with id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
