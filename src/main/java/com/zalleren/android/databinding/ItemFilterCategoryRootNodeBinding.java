/*
 * Binds the five required child views of the item_filter_category_root_node layout, with a
 * ConstraintLayout root, to public fields. inflate inflates the layout and passes it to bind. bind
 * checks each child in order and either returns a fully populated binding or throws with the
 * resource name of the first ID it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemFilterCategoryRootNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAttrTitle;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llScrollRoot;

  @NonNull
  public final View topLine;

  /**
   * Only reachable from bind, after all five children have been found.
   */
  private ItemFilterCategoryRootNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAttrTitle, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llScrollRoot, @NonNull View topLine) {
    this.rootView = rootView;
    this.clAttrTitle = clAttrTitle;
    this.horizontalScrollView = horizontalScrollView;
    this.ivArrow = ivArrow;
    this.llScrollRoot = llScrollRoot;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryRootNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryRootNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached with layout params from parent when one is given. It is then
    // added to parent only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_filter_category_root_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryRootNodeBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup jumps to the throw. Because id is reassigned just before each
    // lookup, it names the first view that was not found.
    missingId: {
      id = R.id.clAttrTitle;
      ConstraintLayout clAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (clAttrTitle == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llScrollRoot;
      LinearLayout llScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (llScrollRoot == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ItemFilterCategoryRootNodeBinding((ConstraintLayout) rootView, clAttrTitle,
          horizontalScrollView, ivArrow, llScrollRoot, topLine);
    }
    // The thrown exception reports the resource name of the missing ID rather than its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
