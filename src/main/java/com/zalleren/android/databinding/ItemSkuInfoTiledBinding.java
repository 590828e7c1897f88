/*
 * Binds the tiled SKU info item layout to eight typed fields: a label button, a nested selection
 * container, one edit field, a SKU list and four text views. inflate creates the view tree and
 * hands its root to bind. bind checks each child in field order and throws with the first missing
 * view's resource name. Otherwise it returns an immutable holder whose getRoot gives the
 * ConstraintLayout root.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.miniinthebox.android.R;

public final class ItemSkuInfoTiledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSkuLabel;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final AppCompatTextView tvCustomDesign;

  @NonNull
  public final AppCompatTextView tvSizeDesc;

  @NonNull
  public final AppCompatTextView tvSkuLabel;

  @NonNull
  public final AppCompatTextView tvSkuValue;

  private ItemSkuInfoTiledBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnSkuLabel, @NonNull final ConstraintLayout clSelect,
      @NonNull final AppCompatEditText editInput, @NonNull final RecyclerView rvSku,
      @NonNull final AppCompatTextView tvCustomDesign, @NonNull final AppCompatTextView tvSizeDesc,
      @NonNull final AppCompatTextView tvSkuLabel, @NonNull final AppCompatTextView tvSkuValue) {
    this.rootView = rootView;
    this.btnSkuLabel = btnSkuLabel;
    this.clSelect = clSelect;
    this.editInput = editInput;
    this.rvSku = rvSku;
    this.tvCustomDesign = tvCustomDesign;
    this.tvSizeDesc = tvSizeDesc;
    this.tvSkuLabel = tvSkuLabel;
    this.tvSkuValue = tvSkuValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuInfoTiledBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent, the root is neither given layout params by a container nor attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuInfoTiledBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing the parent with false lets the inflater compute layout params while attaching is
    // left to addView. That requires a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(com.zalleren.android.R.layout.item_sku_info_tiled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuInfoTiledBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run from btnSkuLabel through tvSkuValue, and the first null result ends the search.
    // For example, if clSelect and rvSku are both missing, the exception names cl_select, and the
    // remaining views are never looked up.
    missingId: {
      final MaterialButton btnSkuLabel = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.btnSkuLabel);
      if (btnSkuLabel == null) {
        id = R.id.btnSkuLabel;
        break missingId;
      }
      // clSelect is a ConstraintLayout below the root, distinct from the root returned by getRoot.
      final ConstraintLayout clSelect = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.cl_select);
      if (clSelect == null) {
        id = R.id.cl_select;
        break missingId;
      }
      final AppCompatEditText editInput = (AppCompatEditText)ViewBindings.findChildViewById(rootView, R.id.editInput);
      if (editInput == null) {
        id = R.id.editInput;
        break missingId;
      }
      final RecyclerView rvSku = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.rvSku);
      if (rvSku == null) {
        id = R.id.rvSku;
        break missingId;
      }
      final AppCompatTextView tvCustomDesign = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvCustomDesign);
      if (tvCustomDesign == null) {
        id = R.id.tvCustomDesign;
        break missingId;
      }
      final AppCompatTextView tvSizeDesc = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvSizeDesc);
      if (tvSizeDesc == null) {
        id = R.id.tvSizeDesc;
        break missingId;
      }
      final AppCompatTextView tvSkuLabel = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvSkuLabel);
      if (tvSkuLabel == null) {
        id = R.id.tvSkuLabel;
        break missingId;
      }
      final AppCompatTextView tvSkuValue = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvSkuValue);
      if (tvSkuValue == null) {
        id = R.id.tvSkuValue;
        break missingId;
      }
      // Four arguments share the AppCompatTextView type, so their order must match the
      // constructor's parameter list. The compiler would not catch a swap.
      return new ItemSkuInfoTiledBinding((ConstraintLayout) rootView, btnSkuLabel, clSelect,
          editInput, rvSku, tvCustomDesign, tvSizeDesc, tvSkuLabel, tvSkuValue);
    }
    // The resource name of the missing id is included in the message, which identifies the absent
    // view in the inflated layout.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
