/*
 * Provides typed references for a cart discount group: a select-all checkbox, a divider, two
 * LinearLayout rows and an add-more text view. inflate creates the layout without attaching it and
 * calls bind, which searches for the five children in a fixed order. The first child not found
 * stops the search and produces a NullPointerException naming its id, so a returned binding always
 * has all five fields set. The root LinearLayout is kept privately and returned by getRoot.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zalleren.android.R;

public final class ItemCartDiscountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llShowMessage;

  @NonNull
  public final MaterialTextView tvAddMore;

  private ItemCartDiscountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbSelectAll, @NonNull View dividerLine,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llShowMessage,
      @NonNull MaterialTextView tvAddMore) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.dividerLine = dividerLine;
    this.llProduct = llProduct;
    this.llShowMessage = llShowMessage;
    this.tvAddMore = tvAddMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached instance; its root's layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_cart_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartDiscountLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up first; if the root is not a ViewGroup, this first lookup finds
      // nothing and the error names cbSelectAll.
      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.llShowMessage;
      LinearLayout llShowMessage = ViewBindings.findChildViewById(rootView, id);
      if (llShowMessage == null) {
        break missingId;
      }

      id = R.id.tvAddMore;
      // Declared as a MaterialTextView, so the view with this id must be that class, or the typed
      // assignment throws ClassCastException.
      MaterialTextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; only the unchecked cast of the root can
      // still fail.
      return new ItemCartDiscountLayoutBinding((LinearLayout) rootView, cbSelectAll, dividerLine,
          llProduct, llShowMessage, tvAddMore);
    }
    // Example: if llProduct is found but llShowMessage is not, id was last set to llShowMessage,
    // so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
