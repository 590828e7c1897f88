/*
 * Binds the SKU info item layout to eleven typed fields: a label button, a nested selection
 * container, two edit fields, a SKU list and six text views. inflate creates the view tree and
 * passes the root to bind. bind looks up every child in declaration order, stops at the first
 * missing one and throws with its resource name. Only when all eleven are present does it build
 * the immutable holder, whose getRoot returns the ConstraintLayout root.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class ItemSkuInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSkuLabel;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final AppCompatEditText editInput1;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final AppCompatTextView tvCustomDesign;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final AppCompatTextView tvSizeDesc;

  @NonNull
  public final AppCompatTextView tvSizeSuggestion;

  @NonNull
  public final AppCompatTextView tvSkuLabel;

  @NonNull
  public final AppCompatTextView tvSkuValue;

  private ItemSkuInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialButton btnSkuLabel, @NonNull final ConstraintLayout clSelect,
      @NonNull final AppCompatEditText editInput, @NonNull final AppCompatEditText editInput1,
      @NonNull final RecyclerView rvSku, @NonNull final AppCompatTextView tvCustomDesign,
      @NonNull final TextView tvErrorTips, @NonNull final AppCompatTextView tvSizeDesc,
      @NonNull final AppCompatTextView tvSizeSuggestion, @NonNull final AppCompatTextView tvSkuLabel,
      @NonNull final AppCompatTextView tvSkuValue) {
    this.rootView = rootView;
    this.btnSkuLabel = btnSkuLabel;
    this.clSelect = clSelect;
    this.editInput = editInput;
    this.editInput1 = editInput1;
    this.rvSku = rvSku;
    this.tvCustomDesign = tvCustomDesign;
    this.tvErrorTips = tvErrorTips;
    this.tvSizeDesc = tvSizeDesc;
    this.tvSizeSuggestion = tvSizeSuggestion;
    this.tvSkuLabel = tvSkuLabel;
    this.tvSkuValue = tvSkuValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root's layout params come only
    // from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params, and
    // addView below does the attaching, which fails with a NullPointerException if attachToParent
    // is true and parent is null.
    final View root = inflater.inflate(com.zalleren.android.R.layout.item_sku_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuInfoBinding bind(@NonNull final View rootView) {
    int id;
    // The eleven lookups follow the field order. The first null result stores its id and breaks,
    // so later views are never searched. For example, if only tvErrorTips is missing, the first
    // six succeed, id becomes tvErrorTips, and the message names that view.
    missingId: {
      final MaterialButton btnSkuLabel = (MaterialButton)ViewBindings.findChildViewById(rootView, R.id.btnSkuLabel);
      if (btnSkuLabel == null) {
        id = R.id.btnSkuLabel;
        break missingId;
      }
      // clSelect is a ConstraintLayout found below the root, so it is a different object from the
      // root returned by getRoot.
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
      final AppCompatEditText editInput1 = (AppCompatEditText)ViewBindings.findChildViewById(rootView, R.id.editInput1);
      if (editInput1 == null) {
        id = R.id.editInput1;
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
      // tvErrorTips is cast only to TextView, so the layout may use a plain TextView or any
      // subclass for it. The other text fields require AppCompatTextView.
      final TextView tvErrorTips = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvErrorTips);
      if (tvErrorTips == null) {
        id = R.id.tvErrorTips;
        break missingId;
      }
      final AppCompatTextView tvSizeDesc = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvSizeDesc);
      if (tvSizeDesc == null) {
        id = R.id.tvSizeDesc;
        break missingId;
      }
      final AppCompatTextView tvSizeSuggestion = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvSizeSuggestion);
      if (tvSizeSuggestion == null) {
        id = R.id.tvSizeSuggestion;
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
      // Arguments must follow the constructor's parameter order. Since five of them share the
      // AppCompatTextView type and two share AppCompatEditText, swapping two of them would still
      // compile but would bind the wrong views to the fields.
      return new ItemSkuInfoBinding((ConstraintLayout) rootView, btnSkuLabel, clSelect, editInput,
          editInput1, rvSku, tvCustomDesign, tvErrorTips, tvSizeDesc, tvSizeSuggestion, tvSkuLabel,
          tvSkuValue);
    }
    // This line is reached only by a break from the block above, so id is always set here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
