/*
 * Binds the item_promotion_child layout: a LinearLayout root with an arrow image, a MaterialButton
 * label, a RelativeLayout content area and a promotion text. bind checks the four ids one after
 * another, stops at the first absent view, and only when all four are found builds the holder;
 * callers then reach the views through the public final fields and the root through getRoot.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zalleren.android.R;

public final class ItemPromotionChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final MaterialButton promotionLabel;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final AppCompatTextView tvPromotion;

  private ItemPromotionChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull MaterialButton promotionLabel,
      @NonNull RelativeLayout rlContent, @NonNull AppCompatTextView tvPromotion) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.promotionLabel = promotionLabel;
    this.rlContent = rlContent;
    this.tvPromotion = tvPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promotion_child, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent even though
      // the parameter allows null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw; for
    // example, with ivArrow and promotionLabel present but rlContent missing, id holds rlContent's
    // id when the break lands and the message names that resource.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.promotionLabel;
      MaterialButton promotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionLabel == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      AppCompatTextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      // The lookups do not check the root's type; this cast is where a root that is not a
      // LinearLayout fails.
      return new ItemPromotionChildBinding((LinearLayout) rootView, ivArrow, promotionLabel,
          rlContent, tvPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
