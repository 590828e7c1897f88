/*
 * Binds a layout with a LinearLayout root and two required text children. Both inflate methods
 * inflate the layout and pass the root to bind. bind looks up the two children by ID in order and
 * either builds the binding or throws, naming the first missing ID.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutNewArrivalTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewArrivalTabThisweek;

  @NonNull
  public final TextView tvNewArrivalTabToday;

  private LayoutNewArrivalTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewArrivalTabThisweek, @NonNull TextView tvNewArrivalTabToday) {
    this.rootView = rootView;
    this.tvNewArrivalTabThisweek = tvNewArrivalTabThisweek;
    this.tvNewArrivalTabToday = tvNewArrivalTabToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewArrivalTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewArrivalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_arrival_tab, parent, false);
    // Attaching is done here because the inflater was told not to attach. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewArrivalTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.tv_new_arrival_tab_thisweek;
      TextView tvNewArrivalTabThisweek = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalTabThisweek == null) {
        break missingId;
      }

      id = R.id.tv_new_arrival_tab_today;
      TextView tvNewArrivalTabToday = ViewBindings.findChildViewById(rootView, id);
      if (tvNewArrivalTabToday == null) {
        break missingId;
      }

      // The cast happens after both lookups, so a root of another type throws ClassCastException
      // here.
      return new LayoutNewArrivalTabBinding((LinearLayout) rootView, tvNewArrivalTabThisweek,
          tvNewArrivalTabToday);
    }
    // If only the today view is missing, id still holds its ID, and that view's resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
