/*
 * Binds the item_filter_detail_layout layout, whose root is a FlexboxLayout, to a FilterItemLayout
 * child, a divider view and the root itself. inflate delegates to bind. bind looks up the two
 * children and exposes the root twice: as getRoot and as llRoot.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.business.listing.filter.FilterItemLayout;
import com.miniinthebox.android.R;

public final class ItemFilterDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FilterItemLayout filterItemLayout;

  @NonNull
  public final FlexboxLayout llRoot;

  @NonNull
  public final View viewLine;

  private ItemFilterDetailLayoutBinding(@NonNull FlexboxLayout rootView,
      @NonNull FilterItemLayout filterItemLayout, @NonNull FlexboxLayout llRoot,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.filterItemLayout = filterItemLayout;
    this.llRoot = llRoot;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, and is added to parent only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_filter_detail_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out to the throw, with id set to the ID that failed.
    missingId: {
      id = R.id.filterItemLayout;
      FilterItemLayout filterItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterItemLayout == null) {
        break missingId;
      }

      // llRoot is the root view itself, so it needs no lookup and cannot be missing.
      // findChildViewById would not match the root anyway, since it only searches descendants.
      FlexboxLayout llRoot = (FlexboxLayout) rootView;

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast twice to FlexboxLayout; both casts fail with ClassCastException if the
      // root is another type.
      return new ItemFilterDetailLayoutBinding((FlexboxLayout) rootView, filterItemLayout, llRoot,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
