/*
 * Wraps the viewholder_tickets layout, whose root is a single AppCompatTextView with no child
 * views to look up.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

public final class ViewholderTicketsBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewholderTicketsBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTicketsBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. With no children to find, a null root is the sole failure
    // handled here, and it is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view is not an AppCompatTextView, for instance when bind
    // is given a view from another layout.
    return new ViewholderTicketsBinding((AppCompatTextView) rootView);
  }
}
