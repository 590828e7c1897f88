/*
 * Gives typed access to the cover image and the label inside a category tile whose root is a
 * CardView. Both inflate overloads inflate the tile layout and pass the result to bind. Callers
 * can also give bind a view they already inflated. bind looks each child up by id and either
 * builds the holder or throws with the name of the first id it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemFilterTopCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCategoryCover;

  @NonNull
  public final TextView tvCategory;

  private ItemFilterTopCategoryInfoBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCategoryCover, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategoryCover = ivCategoryCover;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTopCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTopCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the root
    // is attached separately below. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.item_filter_top_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTopCategoryInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCategoryCover;
      ImageView ivCategoryCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryCover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a CardView.
      return new ItemFilterTopCategoryInfoBinding((CardView) rootView, ivCategoryCover,
          tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
