/*
 * Wraps the item_logistics_value layout, whose root is a single TextView, so bind does no child
 * lookups and has no missing-view case.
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

import java.util.Objects;

public final class ItemLogisticsValueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, since the layout's only view is its root.
   */
  @NonNull
  public final TextView tvEmailContent;

  private ItemLogisticsValueBinding(@NonNull TextView rootView, @NonNull TextView tvEmailContent) {
    this.rootView = rootView;
    this.tvEmailContent = tvEmailContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsValueBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is "rootView"; a root
    // that is not a TextView fails later, at the cast, with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    TextView tvEmailContent = (TextView) rootView;

    return new ItemLogisticsValueBinding((TextView) rootView, tvEmailContent);
  }
}
