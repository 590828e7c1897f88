/*
 * Binds the item_product_detail_selling_point layout, a RelativeLayout root holding an
 * AppCompatCheckBox, a LinearLayout and an AppCompatTextView. inflate builds the tree without
 * attaching it, adds it to the parent only on request, and passes it to bind. bind resolves the
 * three children in order and throws a NullPointerException naming the first absent ID. Its
 * structure matches the two specification bindings, with different IDs.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemProductDetailSellingPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox ivSellingPointsLabel;

  @NonNull
  public final LinearLayout llSellingPoints;

  @NonNull
  public final AppCompatTextView tvSellingPointsLabel;

  private ItemProductDetailSellingPointBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox ivSellingPointsLabel, @NonNull LinearLayout llSellingPoints,
      @NonNull AppCompatTextView tvSellingPointsLabel) {
    this.rootView = rootView;
    this.ivSellingPointsLabel = ivSellingPointsLabel;
    this.llSellingPoints = llSellingPoints;
    this.tvSellingPointsLabel = tvSellingPointsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailSellingPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailSellingPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_selling_point, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailSellingPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed.
      id = R.id.ivSellingPointsLabel;
      AppCompatCheckBox ivSellingPointsLabel =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ivSellingPointsLabel == null) {
        break missingId;
      }

      id = R.id.llSellingPoints;
      LinearLayout llSellingPoints = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSellingPoints == null) {
        break missingId;
      }

      id = R.id.tvSellingPointsLabel;
      AppCompatTextView tvSellingPointsLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPointsLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found, so a missing
      // child is reported before a wrongly typed root.
      return new ItemProductDetailSellingPointBinding((RelativeLayout) rootView,
          ivSellingPointsLabel, llSellingPoints, tvSellingPointsLabel);
    }
    // Example: if ivSellingPointsLabel is found but llSellingPoints is not, id is
    // R.id.llSellingPoints, and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
