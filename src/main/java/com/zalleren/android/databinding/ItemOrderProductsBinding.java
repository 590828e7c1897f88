/*
 * Binds the views of the item_order_products layout into typed final fields: a LinearLayout root,
 * three ImageQtyView children and two text views. Callers either call inflate, which always ends
 * in bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when every lookup succeeds. The private constructor
 * only stores the views it is given.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.business.checkout.layouts.ImageQtyView;
import com.miniinthebox.android.R;

public final class ItemOrderProductsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns. bind casts the given view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageQtyView imageQtyView1;

  @NonNull
  public final ImageQtyView imageQtyView2;

  @NonNull
  public final ImageQtyView imageQtyView3;

  @NonNull
  public final AppCompatTextView tvItemShipWarn;

  @NonNull
  public final TextView tvItems;

  private ItemOrderProductsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageQtyView imageQtyView1, @NonNull ImageQtyView imageQtyView2,
      @NonNull ImageQtyView imageQtyView3, @NonNull AppCompatTextView tvItemShipWarn,
      @NonNull TextView tvItems) {
    this.rootView = rootView;
    this.imageQtyView1 = imageQtyView1;
    this.imageQtyView2 = imageQtyView2;
    this.imageQtyView3 = imageQtyView3;
    this.tvItemShipWarn = tvItemShipWarn;
    this.tvItems = tvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent without adding it. The add is done below instead, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_order_products, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageQtyView1;
      ImageQtyView imageQtyView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageQtyView1 == null) {
        break missingId;
      }

      id = R.id.imageQtyView2;
      ImageQtyView imageQtyView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageQtyView2 == null) {
        break missingId;
      }

      id = R.id.imageQtyView3;
      ImageQtyView imageQtyView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageQtyView3 == null) {
        break missingId;
      }

      id = R.id.tvItemShipWarn;
      AppCompatTextView tvItemShipWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShipWarn == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      return new ItemOrderProductsBinding((LinearLayout) rootView, imageQtyView1, imageQtyView2,
          imageQtyView3, tvItemShipWarn, tvItems);
    }
    // Reached only through a break, with id holding the first lookup that came back null. For
    // example, if imageQtyView1 and imageQtyView2 are found but imageQtyView3 is not, the message
    // names imageQtyView3's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
