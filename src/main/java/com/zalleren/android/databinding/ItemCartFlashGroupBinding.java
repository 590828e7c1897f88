/*
 * Binds the item_cart_flash_group layout, whose root is a LinearLayout, to its one required
 * CartFlashGroupLayout child. Both inflate overloads end in bind, which either returns a binding
 * that holds the root and the child or throws an exception naming the absent ID.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.cart.widget.CartFlashGroupLayout;

public final class ItemCartFlashGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CartFlashGroupLayout cartFlashGroup;

  private ItemCartFlashGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CartFlashGroupLayout cartFlashGroup) {
    this.rootView = rootView;
    this.cartFlashGroup = cartFlashGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartFlashGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartFlashGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater take layout params from
    // parent without adding root. Attaching is a separate step below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_cart_flash_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartFlashGroupBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and breaks out of this block, which skips the return. If
    // cartFlashGroup is absent, the exception text ends with the full resource name of
    // R.id.cartFlashGroup.
    missingId: {
      CartFlashGroupLayout cartFlashGroup = ViewBindings.findChildViewById(rootView, R.id.cartFlashGroup);
      if (cartFlashGroup == null) {
        id = R.id.cartFlashGroup;
        break missingId;
      }
      return new ItemCartFlashGroupBinding((LinearLayout) rootView, cartFlashGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
