/*
 * Binds the item_empty_flash_layout view tree, a ConstraintLayout root with an AppCompat image and
 * text, to final typed fields. Both inflate overloads build the tree and pass it to bind. bind
 * resolves the image and the text by id, in that order, and fails fast with the missing id's
 * resource name.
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

import com.zalleren.android.R;

public final class ItemEmptyFlashLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * Refers to the root itself, so llEmpty and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ItemEmptyFlashLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmpty, @NonNull ConstraintLayout llEmpty,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFlashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFlashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_empty_flash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFlashLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      ConstraintLayout llEmpty = (ConstraintLayout) rootView;

      // This id comes from com.miniinthebox.android.R, while ivEmpty and the layout use the
      // imported com.zalleren.android.R; the lookup still searches only under rootView.
      id = com.miniinthebox.android.R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ItemEmptyFlashLayoutBinding((ConstraintLayout) rootView, ivEmpty, llEmpty,
          tvEmpty);
    }
    // getResourceName yields the full package:type/entry form of the id that was last assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
