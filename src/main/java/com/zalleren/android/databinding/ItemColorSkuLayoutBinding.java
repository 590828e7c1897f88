/*
 * Binds the colour SKU item layout: inflate builds the view tree and bind fetches three children
 * under a FrameLayout root, exposing the root itself again as flContainer. The child IDs come from
 * two R classes, the imported one and a fully qualified one, so each constant must match the ID
 * actually declared in the inflated layout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemColorSkuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivFrame;

  @NonNull
  public final AppCompatImageView ivSku;

  @NonNull
  public final ConstraintLayout skuContainer;

  private ItemColorSkuLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull AppCompatImageView ivFrame, @NonNull AppCompatImageView ivSku,
      @NonNull ConstraintLayout skuContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivFrame = ivFrame;
    this.ivSku = ivSku;
    this.skuContainer = skuContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorSkuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorSkuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with a null parent throws NullPointerException at addView, so attachToParent true
    // needs a parent.
    View root = inflater.inflate(R.layout.item_color_sku_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorSkuLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // flContainer is the root cast to FrameLayout, so it is the same object as rootView and is
      // never null-checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      // Lookups run ivFrame, ivSku, then skuContainer; the first one not found ends the block and
      // its ID goes into the exception message.
      id = R.id.iv_frame;
      AppCompatImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivSku;
      AppCompatImageView ivSku = ViewBindings.findChildViewById(rootView, id);
      if (ivSku == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.skuContainer;
      ConstraintLayout skuContainer = ViewBindings.findChildViewById(rootView, id);
      if (skuContainer == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null views, so every public
      // field of the result is set.
      return new ItemColorSkuLayoutBinding((FrameLayout) rootView, flContainer, ivFrame, ivSku,
          skuContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
