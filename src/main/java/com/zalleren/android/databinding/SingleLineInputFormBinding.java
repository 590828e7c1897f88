/*
 * Binds the single_line_input_form layout, which has a RelativeLayout root, an
 * AutoCompleteTextView input, three TextViews and a divider. Callers inflate it through inflate,
 * which always ends in bind, or pass an existing root to bind directly. bind looks up the five
 * children in a fixed order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class SingleLineInputFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any kind of view with the bottom_divider id is accepted without a
   * class check.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final AutoCompleteTextView inputEt;

  @NonNull
  public final TextView necessaryTv;

  @NonNull
  public final TextView warningTv;

  private SingleLineInputFormBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView errorTv, @NonNull AutoCompleteTextView inputEt,
      @NonNull TextView necessaryTv, @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.errorTv = errorTv;
    this.inputEt = inputEt;
    this.necessaryTv = necessaryTv;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and the parent is attached by
    // hand below only when attachToParent is true.
    View root = inflater.inflate(R.layout.single_line_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineInputFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      // The result is cast to AutoCompleteTextView on assignment, so a plain TextView with this id
      // throws ClassCastException instead of the missing-view error.
      AutoCompleteTextView inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.necessary_tv;
      TextView necessaryTv = ViewBindings.findChildViewById(rootView, id);
      if (necessaryTv == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every field of the new binding is
      // set.
      return new SingleLineInputFormBinding((RelativeLayout) rootView, bottomDivider, errorTv,
          inputEt, necessaryTv, warningTv);
    }
    // id still holds the failed lookup's id, so the message names, for example, id/necessary_tv
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
