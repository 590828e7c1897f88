/*
 * Binds the item_fav_empty_page layout, a ConstraintLayout root with one image and one text view,
 * to final typed fields. inflate builds the tree, and bind resolves image and then tvEmpty by id.
 * bind returns the holder only when both exist; otherwise it throws with the resource name of the
 * first absent id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemFavEmptyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Every argument is one that bind has already checked for null, and the root arrives already
   * cast to ConstraintLayout.
   */
  private ItemFavEmptyPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.image = image;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; adding to parent is done
    // separately.
    View root = inflater.inflate(R.layout.item_fav_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavEmptyPageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // tvEmpty's id is read through com.miniinthebox.android.R, while image uses
      // com.zalleren.android.R.
      id = com.miniinthebox.android.R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root type only surfaces after both children
      // were found.
      return new ItemFavEmptyPageBinding((ConstraintLayout) rootView, image, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
