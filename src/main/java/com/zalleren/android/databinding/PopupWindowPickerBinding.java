/*
 * Binds popup_window_picker: inflate builds the tree, and bind fetches the btnView child as a
 * plain View and the popup_radio RadioGroup, then wraps them with the LinearLayout root. The
 * checks run btnView first, so when both are missing the exception names btnView.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class PopupWindowPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View btnView;

  @NonNull
  public final RadioGroup popupRadio;

  private PopupWindowPickerBinding(@NonNull LinearLayout rootView, @NonNull View btnView,
      @NonNull RadioGroup popupRadio) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.popupRadio = popupRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so an attached and an
    // unattached binding hold the same kind of references.
    return bind(root);
  }

  @NonNull
  public static PopupWindowPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnView;
      View btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.popup_radio;
      // Assigned through a generic return, so a view with this id that is not a RadioGroup fails
      // with ClassCastException here rather than with the missing-view exception.
      RadioGroup popupRadio = ViewBindings.findChildViewById(rootView, id);
      if (popupRadio == null) {
        break missingId;
      }

      return new PopupWindowPickerBinding((LinearLayout) rootView, btnView, popupRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
