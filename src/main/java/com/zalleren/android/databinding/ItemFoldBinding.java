/*
 * Binds the item_fold layout, a ConstraintLayout root holding a background view and an icon, into
 * final fields. inflate creates the layout and delegates to bind; bind finds the two children by
 * id and throws a NullPointerException naming the first absent one. The cl field is the root
 * itself, so it and getRoot refer to one object.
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

public final class ItemFoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final LitbIconView ivInfoFold;

  private ItemFoldBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout cl, @NonNull LitbIconView ivInfoFold) {
    this.rootView = rootView;
    this.bg = bg;
    this.cl = cl;
    this.ivInfoFold = ivInfoFold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attachment, if asked for, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // cl takes no lookup and records no id, so it can never be the view named in the missing-id
      // message.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_info_fold;
      LitbIconView ivInfoFold = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoFold == null) {
        break missingId;
      }

      return new ItemFoldBinding((ConstraintLayout) rootView, bg, cl, ivInfoFold);
    }
    // Runs only after a break; id then holds the lookup that failed, e.g. R.id.iv_info_fold when
    // bg was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
