/*
 * Exposes the ten required children of an item_shipping_fee_information layout under a
 * ConstraintLayout root. These are six plain Views, two LinearLayouts and two TextViews, including
 * the tvShippingFee and tvShippingFeePerItem text views. Callers obtain an instance only through
 * inflate or bind, and bind checks every child before the private constructor stores the
 * references. Once built, the binding never looks views up again, so later changes to the view
 * tree are not reflected in these fields.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemShippingFeeInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final View leftLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llProductDemo;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShippingFeePerItem;

  /**
   * Private so that every instance comes from bind, which guarantees each argument is non-null.
   */
  private ItemShippingFeeInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull View fourthLine, @NonNull View leftLine,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llProductDemo,
      @NonNull View secondLine, @NonNull View thirdLine, @NonNull View topLine,
      @NonNull TextView tvShippingFee, @NonNull TextView tvShippingFeePerItem) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.fourthLine = fourthLine;
    this.leftLine = leftLine;
    this.llContent = llContent;
    this.llProductDemo = llProductDemo;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.topLine = topLine;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingFeePerItem = tvShippingFeePerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShippingFeeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShippingFeeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies its layout params without attaching; attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shipping_fee_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShippingFeeInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run alphabetically by field name and stop at the first absent id. If leftLine and
    // topLine were both missing, the message would name leftLine and topLine would never be
    // searched.
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById is generic, so the declared type here decides the cast. A child found
      // under this id with an incompatible type throws ClassCastException at the assignment, not
      // the missing-view error.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.fourthLine;
      View fourthLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthLine == null) {
        break missingId;
      }

      id = R.id.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llProductDemo;
      LinearLayout llProductDemo = ViewBindings.findChildViewById(rootView, id);
      if (llProductDemo == null) {
        break missingId;
      }

      id = R.id.secondLine;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.thirdLine;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvShippingFee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tvShippingFeePerItem;
      TextView tvShippingFeePerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeePerItem == null) {
        break missingId;
      }

      return new ItemShippingFeeInformationBinding((ConstraintLayout) rootView, bottomLine,
          fourthLine, leftLine, llContent, llProductDemo, secondLine, thirdLine, topLine,
          tvShippingFee, tvShippingFeePerItem);
    }
    // Reached only by a break, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
