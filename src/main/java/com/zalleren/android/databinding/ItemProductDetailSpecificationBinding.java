/*
 * Binds the item_product_detail_specification layout, a RelativeLayout root holding an
 * AppCompatCheckBox, a LinearLayout and an AppCompatTextView, under the same IDs and types as
 * ItemProductDetailNewSpecificationBinding. inflate creates the tree detached, optionally adds it
 * to the parent, and passes it to bind. bind resolves the children in order and throws on the
 * first ID it cannot find.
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

public final class ItemProductDetailSpecificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox ivSpecLabel;

  @NonNull
  public final LinearLayout llSpecifications;

  @NonNull
  public final AppCompatTextView tvSpecLabel;

  private ItemProductDetailSpecificationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox ivSpecLabel, @NonNull LinearLayout llSpecifications,
      @NonNull AppCompatTextView tvSpecLabel) {
    this.rootView = rootView;
    this.ivSpecLabel = ivSpecLabel;
    this.llSpecifications = llSpecifications;
    this.tvSpecLabel = tvSpecLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_specification, parent, false);
    // A null parent with attachToParent true throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailSpecificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; the first null breaks out with id set to that view's ID.
      id = R.id.ivSpecLabel;
      AppCompatCheckBox ivSpecLabel =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ivSpecLabel == null) {
        break missingId;
      }

      id = R.id.llSpecifications;
      LinearLayout llSpecifications = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSpecifications == null) {
        break missingId;
      }

      id = R.id.tvSpecLabel;
      AppCompatTextView tvSpecLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecLabel == null) {
        break missingId;
      }

      return new ItemProductDetailSpecificationBinding((RelativeLayout) rootView, ivSpecLabel,
          llSpecifications, tvSpecLabel);
    }
    // Example: if ivSpecLabel and llSpecifications are found but tvSpecLabel is missing, id is
    // R.id.tvSpecLabel, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
