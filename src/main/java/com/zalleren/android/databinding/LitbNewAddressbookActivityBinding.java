/*
 * Wraps the address book screen layout, a LinearLayout root with five required descendants, and
 * exposes each as a non-null public field. Either inflate overload creates the view tree and hands
 * it to bind. bind looks up every child by ID in a fixed order and only then calls the private
 * constructor, so it can also wrap a view inflated elsewhere. A missing child stops construction
 * with an exception naming its ID, so a returned instance never holds a null field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LoadingInfoView;

public final class LitbNewAddressbookActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final RelativeLayout addAddressLayout;

  @NonNull
  public final ListView listViewShip;

  @NonNull
  public final RelativeLayout noResultBg;

  @NonNull
  public final LoadingInfoView nowallitem;

  private LitbNewAddressbookActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addAddress, @NonNull RelativeLayout addAddressLayout,
      @NonNull ListView listViewShip, @NonNull RelativeLayout noResultBg,
      @NonNull LoadingInfoView nowallitem) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addAddressLayout = addAddressLayout;
    this.listViewShip = listViewShip;
    this.noResultBg = noResultBg;
    this.nowallitem = nowallitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LitbNewAddressbookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LitbNewAddressbookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent, when given, only supplies layout params and
    // attaching is done by addView below. A caller passing true must therefore also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.litb_new_addressbook_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LitbNewAddressbookActivityBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found.
    int id;
    missingId: {
      id = R.id.addAddress;
      TextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.addAddressLayout;
      RelativeLayout addAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAddressLayout == null) {
        break missingId;
      }

      id = R.id.listView_ship;
      ListView listViewShip = ViewBindings.findChildViewById(rootView, id);
      if (listViewShip == null) {
        break missingId;
      }

      id = R.id.no_result_bg;
      RelativeLayout noResultBg = ViewBindings.findChildViewById(rootView, id);
      if (noResultBg == null) {
        break missingId;
      }

      id = R.id.nowallitem;
      LoadingInfoView nowallitem = ViewBindings.findChildViewById(rootView, id);
      if (nowallitem == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LitbNewAddressbookActivityBinding((LinearLayout) rootView, addAddress,
          addAddressLayout, listViewShip, noResultBg, nowallitem);
    }
    // This is reached only through a break, so id is the first absent ID in lookup order. For
    // example, if addAddress and addAddressLayout resolve but listView_ship does not, the message
    // ends with the resource name of listView_ship.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
