/*
 * Binds the item_product_detail_flash layout, whose ConstraintLayout root holds an
 * EzCountdownTimerView, a Guideline, two AppCompatTextViews and a plain View. inflate creates the
 * tree without attaching it, optionally adds it to the parent, and hands it to bind. bind checks
 * the children one at a time and throws on the first ID it cannot find. The IDs come from two
 * different R classes, so changing which R a lookup uses changes which ID it searches for.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.timer.EzCountdownTimerView;
import com.miniinthebox.android.R;

/**
 * Binding for item_product_detail_flash; the layout comes from com.zalleren.android.R while
 * most view IDs come from com.miniinthebox.android.R.
 */
public final class ItemProductDetailFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EzCountdownTimerView countDownView;

  @NonNull
  public final Guideline middleLine;

  @NonNull
  public final AppCompatTextView tvCountDownTips;

  @NonNull
  public final AppCompatTextView tvLeftCount;

  @NonNull
  public final View viewFlash;

  private ItemProductDetailFlashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EzCountdownTimerView countDownView,
      @NonNull Guideline middleLine, @NonNull AppCompatTextView tvCountDownTips,
      @NonNull AppCompatTextView tvLeftCount, @NonNull View viewFlash) {
    this.rootView = rootView;
    this.container = container;
    this.countDownView = countDownView;
    this.middleLine = middleLine;
    this.tvCountDownTips = tvCountDownTips;
    this.tvLeftCount = tvLeftCount;
    this.viewFlash = viewFlash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout ID is taken from the zalleren R class, not the imported miniinthebox one.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_product_detail_flash,
        parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailFlashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container needs no lookup because it is the root itself cast to ConstraintLayout, so
      // container and getRoot() return the same object; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.countDownView;
      EzCountdownTimerView countDownView =
          (EzCountdownTimerView) ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      // middleLine is the one ID here resolved from the zalleren R class; the others use the
      // imported R.
      id = com.zalleren.android.R.id.middleLine;
      Guideline middleLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.tvCountDownTips;
      AppCompatTextView tvCountDownTips =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTips == null) {
        break missingId;
      }

      id = R.id.tvLeftCount;
      AppCompatTextView tvLeftCount =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.viewFlash;
      // viewFlash is kept as a plain View, so a view of any type under this ID is accepted without
      // a cast.
      View viewFlash = ViewBindings.findChildViewById(rootView, id);
      if (viewFlash == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it already passed the same cast above.
      return new ItemProductDetailFlashBinding((ConstraintLayout) rootView, container, countDownView,
          middleLine, tvCountDownTips, tvLeftCount, viewFlash);
    }
    // id holds the ID whose lookup failed. For instance, if countDownView and middleLine are found
    // but tvCountDownTips is not, the message ends with the resource name of tvCountDownTips in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
