/*
 * Binds the combined-sale cover item, a RelativeLayout root holding a cover image and a SKU name
 * text view. inflate creates the tree, and bind resolves both children or throws, naming the first
 * missing one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemCombineSaleCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSkuCover;

  @NonNull
  public final AppCompatTextView tvSkuName;

  private ItemCombineSaleCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSkuCover, @NonNull AppCompatTextView tvSkuName) {
    this.rootView = rootView;
    this.ivSkuCover = ivSkuCover;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineSaleCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is built without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineSaleCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zalleren.android.R.layout.item_combine_sale_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineSaleCoverBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // ivSkuCover is checked first, so when both children are missing the message names
      // ivSkuCover rather than tvSkuName.
      id = R.id.ivSkuCover;
      AppCompatImageView ivSkuCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuCover == null) {
        break missingId;
      }

      // This ID is taken from the fully qualified R class while the image ID uses the imported
      // one; both must resolve to IDs present in the inflated layout.
      id = com.zalleren.android.R.id.tvSkuName;
      AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemCombineSaleCoverBinding((RelativeLayout) rootView, ivSkuCover, tvSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
