/*
 * Binds the three TextViews of the placeorder_methodlist_item layout under a RelativeLayout root.
 * Both inflate overloads route through bind, which looks up shipmethod_title,
 * shipping_method_money and shipping_method_time in that order and passes them to the private
 * constructor. A missing child ends the lookup with a NullPointerException that names it, so a
 * returned binding never holds a null view.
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

public final class PlaceorderMethodlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shipmethodTitle;

  @NonNull
  public final TextView shippingMethodMoney;

  @NonNull
  public final TextView shippingMethodTime;

  private PlaceorderMethodlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shipmethodTitle, @NonNull TextView shippingMethodMoney,
      @NonNull TextView shippingMethodTime) {
    this.rootView = rootView;
    this.shipmethodTitle = shipmethodTitle;
    this.shippingMethodMoney = shippingMethodMoney;
    this.shippingMethodTime = shippingMethodTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceorderMethodlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is returned
    // detached, to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceorderMethodlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.placeorder_methodlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceorderMethodlistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, on a break, it holds the first missing id; for
    // example, if shipping_method_money is absent, shipping_method_time is never searched and the
    // message names shipping_method_money.
    missingId: {
      id = R.id.shipmethod_title;
      TextView shipmethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipmethodTitle == null) {
        break missingId;
      }

      id = R.id.shipping_method_money;
      TextView shippingMethodMoney = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodMoney == null) {
        break missingId;
      }

      id = R.id.shipping_method_time;
      TextView shippingMethodTime = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTime == null) {
        break missingId;
      }

      // The RelativeLayout cast matches getRoot's return type and throws ClassCastException if the
      // layout's root is of another class.
      return new PlaceorderMethodlistItemBinding((RelativeLayout) rootView, shipmethodTitle,
          shippingMethodMoney, shippingMethodTime);
    }
    // getResourceName expands the int id to its package:type/entry name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
