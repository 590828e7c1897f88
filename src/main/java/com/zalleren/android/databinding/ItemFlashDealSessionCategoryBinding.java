/*
 * Holds one category cell: a ConstraintLayout root with an image and a description text, with the
 * root also exposed as llSessionCategory. bind looks up the image first, then takes the root, then
 * looks up the text. It throws with the name of the first child not found. The inflate overloads
 * inflate the cell layout and pass the result to bind.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemFlashDealSessionCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCategory;

  /**
   * This is the same reference as rootView; bind fills it with the root rather than a child.
   */
  @NonNull
  public final ConstraintLayout llSessionCategory;

  @NonNull
  public final AppCompatTextView tvCategoryDesc;

  private ItemFlashDealSessionCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCategory, @NonNull ConstraintLayout llSessionCategory,
      @NonNull AppCompatTextView tvCategoryDesc) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llSessionCategory = llSessionCategory;
    this.tvCategoryDesc = tvCategoryDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashDealSessionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashDealSessionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.zalleren.android.R.layout.item_flash_deal_session_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashDealSessionCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The image is looked up before the root cast. A layout that lacks the image therefore
      // reports that id, even if its root is also the wrong type.
      id = R.id.ivCategory;
      AppCompatImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // This cast records no id, because the root needs no lookup. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout llSessionCategory = (ConstraintLayout) rootView;

      id = R.id.tvCategoryDesc;
      AppCompatTextView tvCategoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDesc == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once above, and both casts yield one object. The
      // root and llSessionCategory fields therefore refer to the same view.
      return new ItemFlashDealSessionCategoryBinding((ConstraintLayout) rootView, ivCategory,
          llSessionCategory, tvCategoryDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
