/*
 * Binds the SKU checkbox item layout, a LinearLayout root with a checkbox and a description text,
 * to typed fields. inflate creates the tree and hands its root to bind. bind resolves both
 * children in order and fails fast on the first one it cannot find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemSkuCheckboxViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxSku;

  @NonNull
  public final TextView tvCustomDesc;

  private ItemSkuCheckboxViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatCheckBox checkboxSku, @NonNull final TextView tvCustomDesc) {
    this.rootView = rootView;
    this.checkboxSku = checkboxSku;
    this.tvCustomDesc = tvCustomDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuCheckboxViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuCheckboxViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false is fixed so the inflater only borrows the parent's layout params. Attaching is done
    // explicitly, and that call needs a non-null parent.
    final View root = inflater.inflate(com.zalleren.android.R.layout.item_sku_checkbox_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuCheckboxViewBinding bind(@NonNull final View rootView) {
    int id;
    // The lookup order decides which id is reported: checkboxSku is checked before tv_custom_desc.
    missingId: {
      final AppCompatCheckBox checkboxSku = (AppCompatCheckBox)ViewBindings.findChildViewById(rootView, R.id.checkboxSku);
      if (checkboxSku == null) {
        id = R.id.checkboxSku;
        break missingId;
      }
      final TextView tvCustomDesc = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_custom_desc);
      if (tvCustomDesc == null) {
        id = R.id.tv_custom_desc;
        break missingId;
      }
      // The root must really be a LinearLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemSkuCheckboxViewBinding((LinearLayout) rootView, checkboxSku, tvCustomDesc);
    }
    // getResourceName turns the integer id into its full resource name for the message. An id
    // unknown to these resources would raise Resources.NotFoundException instead.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
