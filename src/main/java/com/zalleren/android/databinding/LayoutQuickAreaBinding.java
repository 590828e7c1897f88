/*
 * Holds the views of the quick-area layout: a ConstraintLayout root with a CommonIndicatorView and
 * a RecyclerView. The inflate overloads load the layout and call bind. bind checks for both
 * children in turn and throws a NullPointerException naming the first missing ID, or returns the
 * filled binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.CommonIndicatorView;

public final class LayoutQuickAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonIndicatorView civ;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutQuickAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonIndicatorView civ, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.civ = civ;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuickAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuickAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand below; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_quick_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuickAreaBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.civ;
      CommonIndicatorView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      // This ID comes from the R class of another package, so the layout must give the
      // RecyclerView that exact ID. A miss is reported with that resource's own package name.
      id = com.miniinthebox.android.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutQuickAreaBinding((ConstraintLayout) rootView, civ, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
