/*
 * Binds the community filter type selection layout: three TextViews named categoryId, productId
 * and reviewId under a LinearLayout root that also serves as layoutTypeSelection. The inflate
 * overloads load the layout and defer to bind. bind looks up the three children and throws a
 * NullPointerException naming the first absent id.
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

public final class LayoutCommunityFilterTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryId;

  @NonNull
  public final LinearLayout layoutTypeSelection;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView reviewId;

  private LayoutCommunityFilterTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryId, @NonNull LinearLayout layoutTypeSelection,
      @NonNull TextView productId, @NonNull TextView reviewId) {
    this.rootView = rootView;
    this.categoryId = categoryId;
    this.layoutTypeSelection = layoutTypeSelection;
    this.productId = productId;
    this.reviewId = reviewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityFilterTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityFilterTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. The optional parent is joined
    // afterwards only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_community_filter_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityFilterTypeSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: category_id first,
      // then product_id, then review_id.
      id = R.id.category_id;
      TextView categoryId = ViewBindings.findChildViewById(rootView, id);
      if (categoryId == null) {
        break missingId;
      }

      // Taken from the root between the child lookups; since it is a cast and not a search, it
      // needs no null check and never becomes the reported id.
      LinearLayout layoutTypeSelection = (LinearLayout) rootView;

      id = R.id.product_id;
      TextView productId = ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.review_id;
      TextView reviewId = ViewBindings.findChildViewById(rootView, id);
      if (reviewId == null) {
        break missingId;
      }

      // The cast repeats the one above, so both fields refer to the same root object.
      return new LayoutCommunityFilterTypeSelectionBinding((LinearLayout) rootView, categoryId,
          layoutTypeSelection, productId, reviewId);
    }
    // id here is always the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
