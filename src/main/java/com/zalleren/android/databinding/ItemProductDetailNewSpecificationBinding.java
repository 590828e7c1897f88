/*
 * Binds the item_product_detail_new_specification layout, a RelativeLayout root holding an
 * AppCompatCheckBox, a LinearLayout and an AppCompatTextView. It looks up the same three IDs, with
 * the same types, as ItemProductDetailSpecificationBinding, but it inflates a different layout
 * resource. bind resolves the children in order and throws on the first absent ID, so the fields
 * are never null.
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

public final class ItemProductDetailNewSpecificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox ivSpecLabel;

  @NonNull
  public final LinearLayout llSpecifications;

  @NonNull
  public final AppCompatTextView tvSpecLabel;

  private ItemProductDetailNewSpecificationBinding(@NonNull RelativeLayout rootView,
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
  public static ItemProductDetailNewSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailNewSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; when attachToParent is true the root is added below, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.item_product_detail_new_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailNewSpecificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A break from any check skips the constructor and goes to the throw, with id set to the ID
      // just searched.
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

      // The root must be a RelativeLayout for this cast to succeed; until now it was used only as
      // a View.
      return new ItemProductDetailNewSpecificationBinding((RelativeLayout) rootView, ivSpecLabel,
          llSpecifications, tvSpecLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
