/*
 * Binds the related-categories item, a RecyclerView and its label text inside a ConstraintLayout
 * root. The inflate methods inflate the layout and bind resolves it, checking rvRelated before
 * tvRelatedLabel. Both must exist. The first one missing is named in a NullPointerException, and
 * no binding object is built in that case.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductRelatedCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final AppCompatTextView tvRelatedLabel;

  private ItemProductRelatedCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRelated, @NonNull AppCompatTextView tvRelatedLabel) {
    this.rootView = rootView;
    this.rvRelated = rvRelated;
    this.tvRelatedLabel = tvRelatedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRelatedCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a parent itself if the view should be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRelatedCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, since attachToRoot is false;
    // attachment is handled separately below.
    View root = inflater.inflate(R.layout.item_product_related_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRelatedCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order only affects which id the failure reports: if both views are missing, rvRelated
      // is the one named.
      id = R.id.rvRelated;
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.tvRelatedLabel;
      AppCompatTextView tvRelatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedLabel == null) {
        break missingId;
      }

      return new ItemProductRelatedCategoriesBinding((ConstraintLayout) rootView, rvRelated,
          tvRelatedLabel);
    }
    // For example, with rvRelated found but tvRelatedLabel absent, id equals R.id.tvRelatedLabel
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
