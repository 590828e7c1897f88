/*
 * Binds the item_fold_square layout, whose root is a ConstraintLayout, exposing its background
 * view and icon as final fields. Callers either inflate, which creates the view tree and forwards
 * its root to bind, or call bind on a root they already have. bind checks bg first and
 * iv_info_fold_s second, throwing NullPointerException with the resource name of whichever is
 * absent first.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

public final class ItemFoldSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final LitbIconView ivInfoFoldS;

  private ItemFoldSquareBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull LitbIconView ivInfoFoldS) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivInfoFoldS = ivInfoFoldS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoldSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout params from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoldSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root, not parent, which
    // bind needs for its lookups and cast.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_fold_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoldSquareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_info_fold_s;
      LitbIconView ivInfoFoldS = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFoldS == null) {
        break missingId;
      }

      return new ItemFoldSquareBinding((ConstraintLayout) rootView, bg, ivInfoFoldS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
