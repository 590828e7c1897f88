/*
 * Binds the item_filter_tab layout, a LinearLayout root holding an arrow ImageView and a name
 * TextView, to typed fields. The root is exposed twice: through getRoot and as llAttrContainer.
 * inflate inflates the layout and calls bind, which throws if either child is missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemFilterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAttrContainer;

  @NonNull
  public final TextView tvAttrName;

  private ItemFilterTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llAttrContainer, @NonNull TextView tvAttrName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llAttrContainer = llAttrContainer;
    this.tvAttrName = tvAttrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.item_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTabBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw, where id identifies the view that was missing.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // llAttrContainer is the root itself rather than a looked-up child, so it cannot be missing,
      // and it refers to the same object as getRoot.
      LinearLayout llAttrContainer = (LinearLayout) rootView;

      id = R.id.tvAttrName;
      TextView tvAttrName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrName == null) {
        break missingId;
      }

      // Both uses of rootView rely on it being a LinearLayout; otherwise the casts throw
      // ClassCastException.
      return new ItemFilterTabBinding((LinearLayout) rootView, ivArrow, llAttrContainer, tvAttrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
