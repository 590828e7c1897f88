/*
 * Binds a new-arrival item layout with a rounded product image and a price text under a
 * RelativeLayout root. inflate produces the view tree and bind looks up both children, returning
 * an instance only when both exist. If either is missing, the error names the first one absent in
 * lookup order.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.SelectableRoundedImageView;

public final class NewArrivalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView newArrivalItemImage;

  @NonNull
  public final TextView newArrivalItemPrice;

  /**
   * Private constructor, reached only after bind has confirmed both children exist.
   */
  private NewArrivalItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView newArrivalItemImage,
      @NonNull TextView newArrivalItemPrice) {
    this.rootView = rootView;
    this.newArrivalItemImage = newArrivalItemImage;
    this.newArrivalItemPrice = newArrivalItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached binding. The caller adds getRoot() to a container itself.
   */
  @NonNull
  public static NewArrivalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewArrivalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters but is not attached here. Attaching is the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_arrival_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewArrivalItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Image is checked before price. When both are absent, id still holds
    // R.id.new_arrival_item_image, so the message names the image.
    missingId: {
      id = R.id.new_arrival_item_image;
      SelectableRoundedImageView newArrivalItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalItemImage == null) {
        break missingId;
      }

      id = R.id.new_arrival_item_price;
      TextView newArrivalItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalItemPrice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a RelativeLayout.
      return new NewArrivalItemLayoutBinding((RelativeLayout) rootView, newArrivalItemImage,
          newArrivalItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
