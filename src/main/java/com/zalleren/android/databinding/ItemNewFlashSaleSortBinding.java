/*
 * Binds a sort-option row: a linear-layout root with a selection icon, an item icon and a label.
 * inflate creates the tree and passes it to bind. bind requires all three children, checks them in
 * order and throws NullPointerException naming the first one missing, so an instance always
 * carries three non-null views.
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

public final class ItemNewFlashSaleSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is required even if the layout starts it hidden, because finding a view by id does not
   * depend on its visibility.
   */
  @NonNull
  public final ImageView iconItemSelected;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLabel;

  private ItemNewFlashSaleSortBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconItemSelected, @NonNull ImageView itemIcon,
      @NonNull TextView itemLabel) {
    this.rootView = rootView;
    this.iconItemSelected = iconItemSelected;
    this.itemIcon = itemIcon;
    this.itemLabel = itemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFlashSaleSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFlashSaleSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; the parent only supplies layout params, and addView
    // below performs the attachment. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_new_flash_sale_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFlashSaleSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // icon_item_selected is checked first, so a layout missing both it and item_label reports
    // icon_item_selected.
    missingId: {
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

      // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException
      // after the three lookups succeed.
      return new ItemNewFlashSaleSortBinding((LinearLayout) rootView, iconItemSelected, itemIcon,
          itemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
