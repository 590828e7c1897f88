/*
 * Wraps one inflated specification row, a LinearLayout holding a left and a right text view, in an
 * object whose final fields give direct access to both. Either inflate overload builds the row and
 * hands its root to bind, and bind can also be called on a row inflated elsewhere. In both cases
 * bind resolves the two children once and throws if either is absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemProductDetailSpecificationChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  private ItemProductDetailSpecificationChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailSpecificationChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailSpecificationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row, not the parent, as the returned view, so bind receives
    // the layout root. When a parent is given it only supplies layout parameters, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(
        com.zalleren.android.R.layout.item_product_detail_specification_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailSpecificationChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The IDs here come from com.miniinthebox.android.R while the layout comes from
      // com.zalleren.android.R, so both resource sets must hold matching entries.
      id = R.id.tvLeft;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new ItemProductDetailSpecificationChildBinding((LinearLayout) rootView, tvLeft,
          tvRight);
    }
    // Reached only through a break. id still holds the first ID that was not found: for example,
    // if tvLeft resolves but tvRight does not, id is tvRight's ID, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
