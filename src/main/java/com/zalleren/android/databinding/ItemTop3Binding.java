/*
 * Binds the item_top3 layout. inflate builds the view tree and passes its root to bind. bind finds
 * an AppCompatImageView, a title TextView and a ToplistViewPager by id, then stores them with the
 * root ConstraintLayout in final fields. A binding is returned only when all three children are
 * found; otherwise bind throws, naming the first id it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.banner.ToplistViewPager;
import com.zalleren.android.R;

public final class ItemTop3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCup;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ToplistViewPager viewPager;

  private ItemTop3Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCup,
      @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvTitle,
      @NonNull ToplistViewPager viewPager) {
    this.rootView = rootView;
    this.ivCup = ivCup;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root rather than parent, and bind
    // needs that root. Here parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTop3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCup;
      AppCompatImageView ivCup = ViewBindings.findChildViewById(rootView, id);
      if (ivCup == null) {
        break missingId;
      }

      // This cast runs before the title and pager lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if those children are missing.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = com.miniinthebox.android.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.viewPager;
      ToplistViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemTop3Binding((ConstraintLayout) rootView, ivCup, layoutRoot, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
