/*
 * Gives typed access to the views of the myaddressactivity layout, whose root is a LinearLayout.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves four required children in order: a text view, its surrounding layout, a ListView and a
 * LoadingInfoView. It throws on the first one that is missing.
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

public final class MyaddressactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final RelativeLayout addAddressLayout;

  @NonNull
  public final ListView listViewShip;

  @NonNull
  public final LoadingInfoView nowallitem;

  private MyaddressactivityBinding(@NonNull LinearLayout rootView, @NonNull TextView addAddress,
      @NonNull RelativeLayout addAddressLayout, @NonNull ListView listViewShip,
      @NonNull LoadingInfoView nowallitem) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.addAddressLayout = addAddressLayout;
    this.listViewShip = listViewShip;
    this.nowallitem = nowallitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyaddressactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyaddressactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.myaddressactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyaddressactivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each null lookup jumps past the return to the throw below, so the binding is never built
    // with a missing child.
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

      id = R.id.nowallitem;
      // The inferred type is LoadingInfoView, so a view with this id of another type raises
      // ClassCastException here rather than the missing-view error.
      LoadingInfoView nowallitem = ViewBindings.findChildViewById(rootView, id);
      if (nowallitem == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though all four children were
      // found.
      return new MyaddressactivityBinding((LinearLayout) rootView, addAddress, addAddressLayout,
          listViewShip, nowallitem);
    }
    // id still holds the lookup that failed, for example listView_ship. getResourceName turns it
    // into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
