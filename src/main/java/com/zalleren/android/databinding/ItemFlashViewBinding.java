/*
 * Holds direct references to the four child views of the item_flash_view layout, whose root is a
 * CardView, so callers read fields instead of searching the hierarchy each time. Both inflate
 * overloads inflate the layout and hand its root to bind, while code that already has the inflated
 * root calls bind directly. bind resolves every required child in a fixed order and builds the
 * binding only when all are present; otherwise it throws naming the first missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class ItemFlashViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPrice;

  private ItemFlashViewBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivProduct, @NonNull TextView tvLeft, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivProduct = ivProduct;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params, and makes inflate
    // return the layout root itself rather than the parent, which is what bind must receive.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_flash_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the one-argument overload passes null with false, so it never
      // gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ivProduct;
      AppCompatImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new ItemFlashViewBinding((CardView) rootView, ivIcon, ivProduct, tvLeft, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
