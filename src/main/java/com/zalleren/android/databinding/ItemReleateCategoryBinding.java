/*
 * Holds typed references to the item_releate_category layout: a LinearLayout root with an image
 * view and a title text view. inflate builds the tree, and bind resolves the image first and then
 * the title before wrapping them with the root.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

/**
 * It should be used to render <tt>item_releate_category</tt> layout.
 */
public final class ItemReleateCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategoryItem;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  private ItemReleateCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCategoryItem, @NonNull AppCompatTextView tvCategoryTitle) {
    this.rootView = rootView;
    this.ivCategoryItem = ivCategoryItem;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means the view is attached only
    // when asked, while the parent still shapes its layout parameters. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_releate_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleateCategoryBinding bind(@NonNull View rootView) {
    // On an early break, id holds the view that was not found.
    int id;
    // The image is checked before the title, so a layout lacking both reports ivCategoryItem.
    missingId: {
      id = R.id.ivCategoryItem;
      AppCompatImageView ivCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryItem == null) {
        break missingId;
      }

      // Reaching this line means ivCategoryItem was found; id is overwritten so that a failure now
      // names tvCategoryTitle instead.
      id = R.id.tvCategoryTitle;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // Every required child is non-null at this point, matching the @NonNull fields; a root that
      // is not a LinearLayout still throws ClassCastException.
      return new ItemReleateCategoryBinding((LinearLayout) rootView, ivCategoryItem,
          tvCategoryTitle);
    }
    // The numeric id is turned into its resource name, so the NullPointerException message points
    // to the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
