/*
 * Binds a small service-label layout made of a LinearLayout root holding one MaterialButton.
 * inflate builds the tree without attaching it, attaches it by hand if asked, and passes it to
 * bind. bind looks up the button by id and either wraps both views in a binding that cannot change
 * or throws, naming the missing id.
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

import com.google.android.material.button.MaterialButton;
import com.miniinthebox.android.R;

public final class ItemProductSkuServiceChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton tvServiceLabel;

  private ItemProductSkuServiceChildBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton tvServiceLabel) {
    this.rootView = rootView;
    this.tvServiceLabel = tvServiceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSkuServiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSkuServiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zalleren.android.R while the child id comes from the imported
    // com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_product_sku_service_child,
        parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSkuServiceChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment casts the found view to MaterialButton, so a different widget under this id
      // throws ClassCastException and does not reach the missing-id message.
      id = R.id.tvServiceLabel;
      MaterialButton tvServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLabel == null) {
        break missingId;
      }

      return new ItemProductSkuServiceChildBinding((LinearLayout) rootView, tvServiceLabel);
    }
    // There is only one lookup, so whenever this line runs the message names tvServiceLabel's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
