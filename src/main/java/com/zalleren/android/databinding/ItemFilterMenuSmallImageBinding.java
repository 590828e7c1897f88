/*
 * Binds the item_filter_menu_small_image layout, a FrameLayout holding two ImageViews, to typed
 * fields. inflate inflates the layout and delegates to bind. bind fails with a
 * NullPointerException naming the first child that is missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemFilterMenuSmallImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAttrColor;

  @NonNull
  public final ImageView ivClose;

  private ItemFilterMenuSmallImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAttrColor, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAttrColor = ivAttrColor;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMenuSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMenuSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; it is added to parent afterwards only if asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_filter_menu_small_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMenuSmallImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a null lookup lands on the throw, with id holding the ID of
    // the view that was not found.
    missingId: {
      id = R.id.ivAttrColor;
      ImageView ivAttrColor = ViewBindings.findChildViewById(rootView, id);
      if (ivAttrColor == null) {
        break missingId;
      }

      // The ID comes from a different generated R class than ivAttrColor. The lookup succeeds only
      // if that value matches an ID in the inflated layout.
      id = com.velsatia.uimodel.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new ItemFilterMenuSmallImageBinding((FrameLayout) rootView, ivAttrColor, ivClose);
    }
    // The numeric ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
