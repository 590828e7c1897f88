/*
 * Gives typed access to the layout_item_tree_category_list layout, whose root must be a
 * LinearLayout. inflate builds the tree and hands the root to bind. bind finds a grid, a title
 * TextView and a divider View by id below the root. If any of them is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.InbuildGridView;

public final class LayoutItemTreeCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InbuildGridView igvListitemTreeCategoryItem;

  @NonNull
  public final TextView tvListitemTreeCategoryTitle;

  /**
   * Typed only as View, so the lookup succeeds whatever view class the layout declares for this
   * id.
   */
  @NonNull
  public final View viewItemTreeCategoryListDivider;

  private LayoutItemTreeCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull InbuildGridView igvListitemTreeCategoryItem,
      @NonNull TextView tvListitemTreeCategoryTitle,
      @NonNull View viewItemTreeCategoryListDivider) {
    this.rootView = rootView;
    this.igvListitemTreeCategoryItem = igvListitemTreeCategoryItem;
    this.tvListitemTreeCategoryTitle = tvListitemTreeCategoryTitle;
    this.viewItemTreeCategoryListDivider = viewItemTreeCategoryListDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTreeCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTreeCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which keeps root as the inflated layout
    // rather than the parent. The attach happens by hand below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_tree_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTreeCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id pointing at the view that
    // was not found. The grid is checked first, then the title, then the divider.
    missingId: {
      id = R.id.igv_listitem_tree_category_item;
      InbuildGridView igvListitemTreeCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (igvListitemTreeCategoryItem == null) {
        break missingId;
      }

      id = R.id.tv_listitem_tree_category_title;
      TextView tvListitemTreeCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListitemTreeCategoryTitle == null) {
        break missingId;
      }

      id = R.id.view_item_tree_category_list_divider;
      View viewItemTreeCategoryListDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTreeCategoryListDivider == null) {
        break missingId;
      }

      // Reached only with all three views present. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutItemTreeCategoryListBinding((LinearLayout) rootView,
          igvListitemTreeCategoryItem, tvListitemTreeCategoryTitle,
          viewItemTreeCategoryListDivider);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
