/*
 * Binds a layout with a ConstraintLayout root, one FrameLayout child and two text children.
 * inflate inflates the layout and hands the root to bind. bind finds each child by ID in order and
 * throws on the first one missing, so a returned binding holds all three.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutNewTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private LayoutNewTagBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layout,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.layout = layout;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_tag, parent, false);
    // The inflater returns the root because it was told not to attach, and the root is added here
    // only on request. In that case parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewTagBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This ID comes from com.miniinthebox.android.R, unlike the other two, which come from the
      // imported com.zalleren.android.R.
      id = com.miniinthebox.android.R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException here, after the three
      // lookups.
      return new LayoutNewTagBinding((ConstraintLayout) rootView, layout, tv1, tv2);
    }
    // For example, with layout present and tv1 absent, id holds the tv1 ID, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
