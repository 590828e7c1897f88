/*
 * Wraps one inflated menu row, a linear layout that holds an icon and a name, and exposes its
 * views as typed fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and calls the private constructor only after every lookup
 * succeeds, so each public field is non-null once an instance exists.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemMenuNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final AppCompatTextView itemName;

  /**
   * This is not a separate child: bind fills it with the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llItem;

  private ItemMenuNaviBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView itemIcon,
      @NonNull AppCompatTextView itemName, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params; attaching happens by hand below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_menu_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuNaviBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemIcon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemName;
      AppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // This is a plain cast with no lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view message.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ItemMenuNaviBinding((LinearLayout) rootView, itemIcon, itemName, llItem);
    }
    // Turns the numeric id left by the failed lookup into a resource name for the message. If both
    // children are absent, itemIcon is the one reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
