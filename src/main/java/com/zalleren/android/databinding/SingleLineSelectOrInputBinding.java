/*
 * Gives typed access to the single_line_select_or_input layout: a RelativeLayout root and seven
 * children, among them an AutoCompleteTextView, an ImageView and several TextViews, held in final
 * fields. Callers get an instance from either inflate overload or from bind on a view they already
 * inflated; bind resolves every child before building anything, so a returned instance never holds
 * a null field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class SingleLineSelectOrInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final AutoCompleteTextView inputEt;

  @NonNull
  public final TextView necessaryTv;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView selectDisplayTv;

  @NonNull
  public final TextView warningTv;

  private SingleLineSelectOrInputBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView errorTv,
      @NonNull AutoCompleteTextView inputEt, @NonNull TextView necessaryTv,
      @NonNull ImageView rightArrow, @NonNull TextView selectDisplayTv,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.errorTv = errorTv;
    this.inputEt = inputEt;
    this.necessaryTv = necessaryTv;
    this.rightArrow = rightArrow;
    this.selectDisplayTv = selectDisplayTv;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the exact view handed to bind, so after inflate with attachToParent true it is the
    // newly added child, not parent.
    return rootView;
  }

  @NonNull
  public static SingleLineSelectOrInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineSelectOrInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.single_line_select_or_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineSelectOrInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so the reported id is the earliest absent one: with input_et and
    // warning_tv both absent, the message names input_et.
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
      // findChildViewById returns an unchecked generic, so a view under input_et that is not an
      // AutoCompleteTextView throws ClassCastException here rather than reaching the null check.
      AutoCompleteTextView inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.necessary_tv;
      TextView necessaryTv = ViewBindings.findChildViewById(rootView, id);
      if (necessaryTv == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.select_display_tv;
      TextView selectDisplayTv = ViewBindings.findChildViewById(rootView, id);
      if (selectDisplayTv == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other root type throws ClassCastException even
      // though all seven children were found.
      return new SingleLineSelectOrInputBinding((RelativeLayout) rootView, bottomDivider, errorTv,
          inputEt, necessaryTv, rightArrow, selectDisplayTv, warningTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
