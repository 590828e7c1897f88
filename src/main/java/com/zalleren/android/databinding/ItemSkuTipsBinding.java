/*
 * Binds the SKU tips item layout to typed fields: a submit button, a close icon, a bottom
 * LinearLayout, a SKU list and a label. inflate creates the tree and passes its root to bind. bind
 * resolves the five children in field order and throws on the first one missing. Otherwise it
 * builds an immutable holder whose getRoot returns the ConstraintLayout root.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class ItemSkuTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView skuRecyclerView;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemSkuTipsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton btnSubmit, @NonNull final AppCompatImageView ivClose,
      @NonNull final LinearLayout llBottom, @NonNull final RecyclerView skuRecyclerView,
      @NonNull final AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.skuRecyclerView = skuRecyclerView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuTipsBinding inflate(@NonNull final LayoutInflater inflater) {
    // This overload gives no parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuTipsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater receives the parent only for layout params. The addView call below does the
    // attaching and throws a NullPointerException when asked to attach to a null parent.
    final View root = inflater.inflate(com.zalleren.android.R.layout.item_sku_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuTipsBinding bind(@NonNull final View rootView) {
    int id;
    // The checks run btnSubmit, ivClose, llBottom, skuRecyclerView, tvLabel. The first null stores
    // its id and skips the rest, so with ivClose and tvLabel both absent, the message names
    // ivClose.
    missingId: {
      final AppCompatButton btnSubmit = (AppCompatButton)ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      if (btnSubmit == null) {
        id = R.id.btnSubmit;
        break missingId;
      }
      final AppCompatImageView ivClose = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }
      // llBottom must be a LinearLayout nested below the ConstraintLayout root, or the cast fails
      // with ClassCastException.
      final LinearLayout llBottom = (LinearLayout)ViewBindings.findChildViewById(rootView, com.zalleren.android.R.id.llBottom);
      if (llBottom == null) {
        id = com.zalleren.android.R.id.llBottom;
        break missingId;
      }
      final RecyclerView skuRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, com.miniinthebox.android.R.id.skuRecyclerView);
      if (skuRecyclerView == null) {
        id = com.miniinthebox.android.R.id.skuRecyclerView;
        break missingId;
      }
      final AppCompatTextView tvLabel = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.tvLabel);
      if (tvLabel == null) {
        id = R.id.tvLabel;
        break missingId;
      }
      // This line is reached only when all five lookups returned views. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ItemSkuTipsBinding((ConstraintLayout) rootView, btnSubmit, ivClose, llBottom,
          skuRecyclerView, tvLabel);
    }
    // id here always holds the first missing view's id, since the block is exited only by the
    // breaks above.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
