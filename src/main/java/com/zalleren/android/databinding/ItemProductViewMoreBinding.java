/*
 * Turns the item_product_view_more layout, a ConstraintLayout root holding one image view and two
 * text views, into an object with a final field per child. Both inflate overloads end in bind.
 * bind finds ivViewMoreLabelLabel, tvViewMore and tvViewMoreLabel under the root in that order and
 * throws on the first absent one; otherwise it builds the object, so no field is ever null.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductViewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivViewMoreLabelLabel;

  @NonNull
  public final AppCompatTextView tvViewMore;

  @NonNull
  public final AppCompatTextView tvViewMoreLabel;

  private ItemProductViewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivViewMoreLabelLabel, @NonNull AppCompatTextView tvViewMore,
      @NonNull AppCompatTextView tvViewMoreLabel) {
    this.rootView = rootView;
    this.ivViewMoreLabelLabel = ivViewMoreLabelLabel;
    this.tvViewMore = tvViewMore;
    this.tvViewMoreLabel = tvViewMoreLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root that bind needs, while parent
    // still supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_product_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductViewMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivViewMoreLabelLabel;
      AppCompatImageView ivViewMoreLabelLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMoreLabelLabel == null) {
        break missingId;
      }

      // tvViewMore and tvViewMoreLabel are separate ids. If both are missing, tvViewMore is the
      // one reported, because it is checked first.
      id = R.id.tvViewMore;
      AppCompatTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.tvViewMoreLabel;
      AppCompatTextView tvViewMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreLabel == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemProductViewMoreBinding((ConstraintLayout) rootView, ivViewMoreLabelLabel,
          tvViewMore, tvViewMoreLabel);
    }
    // id still holds the value set before the failed lookup. getResourceName throws
    // Resources.NotFoundException if that id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
