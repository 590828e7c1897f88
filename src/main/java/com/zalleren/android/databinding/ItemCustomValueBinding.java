/*
 * Binds the custom value item layout, whose root is a single TextView with no children looked up.
 * inflate inflates it unattached, adds it to the parent when asked, and passes it to bind. bind
 * only checks for null and casts.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalleren.android.R;

public final class ItemCustomValueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCustomValueBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView root itself is returned. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_custom_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomValueBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. The TextView is reachable only
    // through getRoot.
    return new ItemCustomValueBinding((TextView) rootView);
  }
}
