/*
 * Binds the circle image item layout, whose root is a CardView holding a single image view;
 * inflate creates the tree and bind checks for the image child before building the instance.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemCircleImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final AppCompatImageView imageView;

  private ItemCircleImageBinding(@NonNull CardView rootView, @NonNull CardView cardProduct,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.cardProduct = cardProduct;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind runs before any addView; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_circle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    missingId: {
      // cardProduct is the root itself cast to CardView, not a looked-up child, so it and rootView
      // refer to the same object and it needs no null check.
      CardView cardProduct = (CardView) rootView;

      // The image view is the only child that can be missing; if it is absent, the thrown message
      // carries its resource name.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemCircleImageBinding((CardView) rootView, cardProduct, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
