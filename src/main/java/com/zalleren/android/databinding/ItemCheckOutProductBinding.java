/*
 * Binds the views of the item_check_out_product layout, whose root is a MaterialCardView holding a
 * cover image, a count label and two mask views. inflate builds the tree and bind resolves the
 * four children in order. bind throws with the missing view's resource name rather than return a
 * partly filled binding.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zalleren.android.R;

public final class ItemCheckOutProductBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final ImageView ivProductCover;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView tvProductCount;

  private ItemCheckOutProductBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout flMask, @NonNull ImageView ivProductCover, @NonNull View mask,
      @NonNull TextView tvProductCount) {
    // Keeps the root that bind received, returned by getRoot as the card view.
    this.rootView = rootView;
    this.flMask = flMask;
    this.ivProductCover = ivProductCover;
    this.mask = mask;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckOutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckOutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root itself, which bind casts to
    // MaterialCardView.
    View root = inflater.inflate(R.layout.item_check_out_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckOutProductBinding bind(@NonNull View rootView) {
    // id carries the last ID tried into the error path when a lookup fails.
    int id;
    missingId: {
      id = R.id.flMask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.ivProductCover;
      ImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      // The mask ID is taken from com.miniinthebox.android.R while the layout and other IDs come
      // from com.zalleren.android.R; both must match the same layout.
      id = com.miniinthebox.android.R.id.mask;
      // mask is typed as a plain View, so any view type carrying this ID satisfies the lookup.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, otherwise the cast throws ClassCastException.
      return new ItemCheckOutProductBinding((MaterialCardView) rootView, flMask, ivProductCover,
          mask, tvProductCount);
    }
    // If flMask and tvProductCount are both missing, only flMask is reported, because the first
    // failed lookup breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
