/*
 * Wraps the views of poplist_layout in a typed holder: both inflate overloads build the view tree
 * and hand it to bind, which looks up five required child views by id and passes them with the
 * root to the private constructor. Every field is final and set once there, so a binding always
 * refers to one inflated tree. A missing child ends in a NullPointerException naming the absent
 * id, and a root that is not a LinearLayout fails the cast in bind.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class PoplistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCancel;

  @NonNull
  public final ListView popmenulist;

  @NonNull
  public final ImageView shippingAddressChangedHintImageId;

  @NonNull
  public final TextView shippingAddressChangedHintTextId;

  @NonNull
  public final RelativeLayout ticketWarningRl;

  private PoplistLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView popCancel,
      @NonNull ListView popmenulist, @NonNull ImageView shippingAddressChangedHintImageId,
      @NonNull TextView shippingAddressChangedHintTextId, @NonNull RelativeLayout ticketWarningRl) {
    this.rootView = rootView;
    this.popCancel = popCancel;
    this.popmenulist = popmenulist;
    this.shippingAddressChangedHintImageId = shippingAddressChangedHintImageId;
    this.shippingAddressChangedHintTextId = shippingAddressChangedHintTextId;
    this.ticketWarningRl = ticketWarningRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoplistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoplistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it; the add happens on the next lines instead, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.poplist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoplistLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one, so the exception names
      // only the first absent view; if both popmenulist and ticket_warning_rl are missing, the
      // message names popmenulist.
      id = R.id.pop_cancel;
      TextView popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.popmenulist;
      ListView popmenulist = ViewBindings.findChildViewById(rootView, id);
      if (popmenulist == null) {
        break missingId;
      }

      id = R.id.shipping_address_changed_hint_image_id;
      ImageView shippingAddressChangedHintImageId = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressChangedHintImageId == null) {
        break missingId;
      }

      id = R.id.shipping_address_changed_hint_text_id;
      TextView shippingAddressChangedHintTextId = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressChangedHintTextId == null) {
        break missingId;
      }

      id = R.id.ticket_warning_rl;
      RelativeLayout ticketWarningRl = ViewBindings.findChildViewById(rootView, id);
      if (ticketWarningRl == null) {
        break missingId;
      }

      return new PoplistLayoutBinding((LinearLayout) rootView, popCancel, popmenulist,
          shippingAddressChangedHintImageId, shippingAddressChangedHintTextId, ticketWarningRl);
    }
    // The label and this local share a name, but Java keeps labels apart from variables;
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
