/*
 * Binds the item_filter_menu_text layout, a FrameLayout with a close ImageView and a TextView, to
 * typed fields. inflate creates the view tree and passes it to bind. bind returns a binding only
 * when both children are present, and otherwise throws with the missing ID's resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class ItemFilterMenuTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAttrText;

  /**
   * Reached only from bind, after both children were found non-null.
   */
  private ItemFilterMenuTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAttrText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAttrText = tvAttrText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMenuTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_filter_menu_text, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMenuTextBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: ivClose first, then tvAttrText. The first null breaks to the throw,
    // where id still holds the ID that failed.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvAttrText;
      TextView tvAttrText = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemFilterMenuTextBinding((FrameLayout) rootView, ivClose, tvAttrText);
    }
    // The missing ID is reported by its resource name, which makes the failing layout entry
    // readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
