/*
 * Binds the item_product_detail_presale layout, a ConstraintLayout root holding an
 * EzCountdownTimerView and two AppCompatTextViews. inflate builds the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind checks the three children in order
 * and throws on the first one missing. Like ItemProductDetailFlashBinding, it takes the layout ID
 * from one R class and the view IDs from another.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.timer.EzCountdownTimerView;
import com.miniinthebox.android.R;

/**
 * Binding for item_product_detail_presale; layout ID comes from com.zalleren.android.R and
 * view IDs from the imported com.miniinthebox.android.R.
 */
public final class ItemProductDetailPresaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EzCountdownTimerView countDownView;

  @NonNull
  public final AppCompatTextView tvCountDownTips;

  @NonNull
  public final AppCompatTextView tvPreSaleLabel;

  private ItemProductDetailPresaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EzCountdownTimerView countDownView,
      @NonNull AppCompatTextView tvCountDownTips, @NonNull AppCompatTextView tvPreSaleLabel) {
    this.rootView = rootView;
    this.container = container;
    this.countDownView = countDownView;
    this.tvCountDownTips = tvCountDownTips;
    this.tvPreSaleLabel = tvPreSaleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailPresaleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailPresaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout resource is resolved from the zalleren R class, not the imported one.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_product_detail_presale,
        parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailPresaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself cast to ConstraintLayout, so it and getRoot() refer to one
      // object. This cast runs before any lookup, so a root of another type fails first, with
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.countDownView;
      EzCountdownTimerView countDownView =
          (EzCountdownTimerView) ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.tvCountDownTips;
      AppCompatTextView tvCountDownTips =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTips == null) {
        break missingId;
      }

      id = R.id.tvPreSaleLabel;
      AppCompatTextView tvPreSaleLabel =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreSaleLabel == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; container holds the same reference.
      return new ItemProductDetailPresaleBinding((ConstraintLayout) rootView, container,
          countDownView, tvCountDownTips, tvPreSaleLabel);
    }
    // If countDownView is found but tvCountDownTips is not, id is still R.id.tvCountDownTips here,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
