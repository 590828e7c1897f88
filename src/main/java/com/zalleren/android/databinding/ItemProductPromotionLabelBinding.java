/*
 * Holds the single promotion button of the promotion label item, with a LinearLayout as root. The
 * inflate overloads produce the view tree and pass it to bind. bind either finds btnPromotion and
 * returns the holder, or throws naming that id.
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
import com.zalleren.android.R;

public final class ItemProductPromotionLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPromotion;

  private ItemProductPromotionLabelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPromotion) {
    this.rootView = rootView;
    this.btnPromotion = btnPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPromotionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPromotionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_promotion_label, parent, false);
    // Needs a non-null parent when true; a null parent gives a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPromotionLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // With one required child, this is the only id the failure message can ever name.
      id = R.id.btnPromotion;
      MaterialButton btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the lookup, so a root of another type fails with
      // ClassCastException, not the missing-view exception.
      return new ItemProductPromotionLabelBinding((LinearLayout) rootView, btnPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
