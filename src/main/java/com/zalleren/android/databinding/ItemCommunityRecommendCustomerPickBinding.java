/*
 * Wraps the inflated customer-pick card layout, a CardView holding four ShapeableImageView tiles
 * and two TextViews, and exposes each child as a final field. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or they call bind directly on a
 * root that is already inflated. bind resolves every child by id before the constructor runs, so
 * an instance never holds a null field. The first absent child stops binding with a
 * NullPointerException that names it.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;

public final class ItemCommunityRecommendCustomerPickBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivBottomLeft;

  @NonNull
  public final ShapeableImageView ivBottomRight;

  @NonNull
  public final ShapeableImageView ivTopLeft;

  @NonNull
  public final ShapeableImageView ivTopRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewMore;

  private ItemCommunityRecommendCustomerPickBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivBottomLeft, @NonNull ShapeableImageView ivBottomRight,
      @NonNull ShapeableImageView ivTopLeft, @NonNull ShapeableImageView ivTopRight,
      @NonNull TextView tvTitle, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityRecommendCustomerPickBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means inflation supplies no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityRecommendCustomerPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent,
    // and attaching is done separately below. That step requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_recommend_customer_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityRecommendCustomerPickBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this block with id still holding the id of the failed lookup, and the two
    // lines after the block depend on that. A run where every lookup succeeds returns from inside
    // the block and never reaches them.
    missingId: {
      id = R.id.ivBottomLeft;
      ShapeableImageView ivBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeft == null) {
        break missingId;
      }

      id = R.id.ivBottomRight;
      ShapeableImageView ivBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.ivTopLeft;
      ShapeableImageView ivTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.ivTopRight;
      ShapeableImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      // This id comes from the com.velsatia.uimodel R class, so the layout must use that library's
      // tvTitle id, not one declared in this module.
      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The cast runs only after all six children were found, so a root that is not a CardView
      // throws ClassCastException here rather than earlier.
      return new ItemCommunityRecommendCustomerPickBinding((CardView) rootView, ivBottomLeft,
          ivBottomRight, ivTopLeft, ivTopRight, tvTitle, tvViewMore);
    }
    // getResourceName returns a name of the form package:id/entry. For example, a layout lacking
    // ivTopLeft produces a message ending in id/ivTopLeft, even when tvTitle is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
