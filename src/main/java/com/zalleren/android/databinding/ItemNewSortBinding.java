/*
 * Binds the item_new_sort layout, a RelativeLayout root with two ImageViews and a TextView, to
 * final fields. The inflate overloads inflate the layout and pass it to bind, which looks up the
 * three children and either returns the holder or throws naming the first child it could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemNewSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconItemSelected;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabel;

  private ItemNewSortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconItemSelected, @NonNull ImageView itemIcon,
      @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.iconItemSelected = iconItemSelected;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSortBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order icon_item_selected, item_icon, item_label; if the first two exist
      // and item_label does not, id still holds R.id.item_label when the block exits, and that
      // name goes into the message.
      id = R.id.icon_item_selected;
      ImageView iconItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconItemSelected == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemNewSortBinding((RelativeLayout) rootView, iconItemSelected, itemIcon,
          itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
