/*
 * Binds the item_fold_square_b layout, a ConstraintLayout root with a background view and an icon,
 * so callers can use the two children through fields. inflate produces the root and passes it to
 * bind, which looks up bg and then iv_info_fold_s and constructs the binding only if both exist.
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

public final class ItemFoldSquareBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final LitbIconView ivInfoFoldS;

  private ItemFoldSquareBBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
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
  public static ItemFoldSquareBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoldSquareBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so bind receives the inflated root; a true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_fold_square_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoldSquareBBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Reached only when bg was found, so if this lookup fails the thrown message names
      // iv_info_fold_s.
      id = R.id.iv_info_fold_s;
      LitbIconView ivInfoFoldS = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFoldS == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout.
      return new ItemFoldSquareBBinding((ConstraintLayout) rootView, bg, ivInfoFoldS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
