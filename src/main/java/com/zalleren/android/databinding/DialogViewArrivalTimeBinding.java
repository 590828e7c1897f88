/*
 * Binds the dialog_view_arrival_time layout to five typed fields under a FrameLayout root. inflate
 * creates the tree without attaching it through the inflater. bind then finds each child by id in
 * a fixed order, and the private constructor runs only after every lookup has succeeded. A missing
 * id raises a NullPointerException with that id's resource name, so a layout edit that drops a
 * view fails on the first bind.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsatia.uimodel.R;

public final class DialogViewArrivalTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * The view with id llButton must be a ConstraintLayout, since the lookup result is cast to this
   * type.
   */
  @NonNull
  public final ConstraintLayout llButton;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogViewArrivalTimeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnSubmit, @NonNull ConstraintLayout llButton,
      @NonNull LinearLayout llContainer, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llButton = llButton;
    this.llContainer = llContainer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewArrivalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent; the layout
    // name is qualified because the imported R is another package's.
    View root = inflater.inflate(com.zalleren.android.R.layout.dialog_view_arrival_time,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewArrivalTimeBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out of this block, skipping later lookups.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // llButton, llContainer and tvMessage take their ids from the layout's own package R;
      // btnSubmit and tvTitle take theirs from the imported one.
      id = com.zalleren.android.R.id.llButton;
      ConstraintLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new DialogViewArrivalTimeBinding((FrameLayout) rootView, btnSubmit, llButton,
          llContainer, tvMessage, tvTitle);
    }
    // Reached only through a break; the message names the first missing id, e.g. one ending in
    // id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
