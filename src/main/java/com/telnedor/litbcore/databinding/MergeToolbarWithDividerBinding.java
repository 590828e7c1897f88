/*
 * Inflates the merge_toolbar_with_divider layout directly into a caller-supplied parent and
 * exposes its divider view. Because the views land inside parent, parent itself becomes the
 * binding's root. For that reason the only inflate overload requires a parent and has no attach
 * flag.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;

import java.util.Objects;

public final class MergeToolbarWithDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewDivider;

  private MergeToolbarWithDividerBinding(@NonNull View rootView, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeToolbarWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before the inflater is called.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent.
    inflater.inflate(R.layout.merge_toolbar_with_divider, parent);
    // Binding against parent works because the divider is now one of its descendants.
    return bind(parent);
  }

  @NonNull
  public static MergeToolbarWithDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new MergeToolbarWithDividerBinding(rootView, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
