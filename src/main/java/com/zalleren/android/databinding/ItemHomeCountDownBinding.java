/*
 * Holds the views of a countdown row: a LinearLayout root and six AppCompatTextView children, each
 * found by id. Callers get an instance from inflate, which builds the view tree and then hands it
 * to bind, or by calling bind on a tree built elsewhere. bind looks the children up in a fixed
 * order and stops at the first one it cannot find, throwing an exception that names that id. When
 * every child is found, the private constructor stores the root and the six views in final fields,
 * so the object does not change after it is built.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemHomeCountDownBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind casts the root view to LinearLayout, so a layout with
   * a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final AppCompatTextView tvSuffixOne;

  @NonNull
  public final AppCompatTextView tvSuffixTwo;

  private ItemHomeCountDownBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute,
      @NonNull AppCompatTextView tvSecond, @NonNull AppCompatTextView tvSuffixOne,
      @NonNull AppCompatTextView tvSuffixTwo) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.tvSuffixOne = tvSuffixOne;
    this.tvSuffixTwo = tvSuffixTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the root gets no layout params from a parent
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it.
    // Attachment stays false here and is done by the explicit addView below when it is requested.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_home_count_down, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCountDownBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block at once and skips the constructor call, with id still
    // holding the view that was missing. For example, if tvDay and tvHour are found but tvMinute
    // is not, the message names tvMinute and the two suffix ids are never checked.
    missingId: {
      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      AppCompatTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvSuffixOne;
      AppCompatTextView tvSuffixOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixOne == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvSuffixTwo;
      AppCompatTextView tvSuffixTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTwo == null) {
        break missingId;
      }

      return new ItemHomeCountDownBinding((LinearLayout) rootView, tvDay, tvHour, tvMinute, tvSecond,
          tvSuffixOne, tvSuffixTwo);
    }
    // getResourceName returns the full package:type/entry form of the id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
