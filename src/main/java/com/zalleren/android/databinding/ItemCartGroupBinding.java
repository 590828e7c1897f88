/*
 * Binds the item_cart_group layout, a LinearLayout root with one required CartGroupLayout child.
 * inflate delegates to bind, which returns the binding or throws when the child is absent.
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
import com.zalleren.android.business.cart.widget.CartGroupLayout;

public final class ItemCartGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CartGroupLayout cartGroup;

  private ItemCartGroupBinding(@NonNull LinearLayout rootView, @NonNull CartGroupLayout cartGroup) {
    this.rootView = rootView;
    this.cartGroup = cartGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root gets layout params built from parent but is not added yet. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_cart_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CartGroupLayout cartGroup = ViewBindings.findChildViewById(rootView, R.id.cartGroup);
      if (cartGroup == null) {
        id = R.id.cartGroup;
        break missingId;
      }
      // The unchecked cast throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new ItemCartGroupBinding((LinearLayout) rootView, cartGroup);
    }
    // This line is reached only through the break above. getResourceName turns the stored int into
    // a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
