/*
 * Binds top_popup_menu_item, a LinearLayout row whose single child TextView holds the item title.
 * inflate loads the row, optionally attaches it, and calls bind, which finds the TextView by id
 * and wraps it together with the root. If the title view is absent, binding throws with its
 * resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class TopPopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topPopupMenuItemTitle;

  private TopPopupMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topPopupMenuItemTitle) {
    this.rootView = rootView;
    this.topPopupMenuItemTitle = topPopupMenuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row itself rather than parent, as bind expects.
    View root = inflater.inflate(R.layout.top_popup_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPopupMenuItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // There is only one lookup, so any failure here reports R.id.top_popup_menu_item_title.
    missingId: {
      id = R.id.top_popup_menu_item_title;
      TextView topPopupMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (topPopupMenuItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TopPopupMenuItemBinding((LinearLayout) rootView, topPopupMenuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
