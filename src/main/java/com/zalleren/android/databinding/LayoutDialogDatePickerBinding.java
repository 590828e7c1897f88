/*
 * Binds the date picker dialog layout: a negative and a positive Button and a WheelView under a
 * LinearLayout root. inflate loads the layout and passes its root to bind. bind finds each child
 * by id and returns a holder only when all three exist. The WheelView field uses the app's own
 * view class, so a view with that id but of another type throws ClassCastException at the
 * assignment in bind.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.WheelView;

public final class LayoutDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tvDialogDatePickerNegative;

  @NonNull
  public final Button tvDialogDatePickerPositive;

  @NonNull
  public final WheelView wvDialogDatePicker;

  private LayoutDialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull Button tvDialogDatePickerNegative, @NonNull Button tvDialogDatePickerPositive,
      @NonNull WheelView wvDialogDatePicker) {
    this.rootView = rootView;
    this.tvDialogDatePickerNegative = tvDialogDatePickerNegative;
    this.tvDialogDatePickerPositive = tvDialogDatePickerPositive;
    this.wvDialogDatePicker = wvDialogDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no layout params until the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the layout root and not the parent; attaching happens by
    // hand just below.
    View root = inflater.inflate(R.layout.layout_dialog_date_picker, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The negative button is checked first, then the positive one, then the wheel; the first null
    // leaves the block with that id still in id.
    missingId: {
      id = R.id.tv_dialog_date_picker_negative;
      Button tvDialogDatePickerNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDatePickerNegative == null) {
        break missingId;
      }

      id = R.id.tv_dialog_date_picker_positive;
      Button tvDialogDatePickerPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDatePickerPositive == null) {
        break missingId;
      }

      id = R.id.wv_dialog_date_picker;
      WheelView wvDialogDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wvDialogDatePicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDialogDatePickerBinding((LinearLayout) rootView, tvDialogDatePickerNegative,
          tvDialogDatePickerPositive, wvDialogDatePicker);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
