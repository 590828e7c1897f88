/*
 * Binds the checkout switch row layout to typed fields. inflate creates the view tree from
 * item_checkout_switch and hands its root to bind. bind looks up six child views by ID and builds
 * the instance through the private constructor, so every instance holds non-null references to all
 * six children. If a child is absent, bind throws a NullPointerException naming the first missing
 * ID, so callers get either a complete binding or an exception, never a partial one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemCheckoutSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivRightQuestion;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRightPrice;

  private ItemCheckoutSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQuestion, @NonNull AppCompatImageView ivRightQuestion,
      @NonNull Switch switch1, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvRightPrice) {
    this.rootView = rootView;
    this.ivQuestion = ivQuestion;
    this.ivRightQuestion = ivRightQuestion;
    this.switch1 = switch1;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRightPrice = tvRightPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container; inside a list
    // or other ViewGroup, use the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the root can be bound before any attach, while a non-null
    // parent still supplies its layout params. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_checkout_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutSwitchBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // Lookups run in field order and the first missing ID stops the block; for example, if both
    // ivQuestion and tvName are absent, the message names ivQuestion.
    missingId: {
      id = R.id.ivQuestion;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ivRightQuestion;
      AppCompatImageView ivRightQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivRightQuestion == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRightPrice;
      AppCompatTextView tvRightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRightPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six lookups have succeeded.
      return new ItemCheckoutSwitchBinding((ConstraintLayout) rootView, ivQuestion, ivRightQuestion,
          switch1, tvName, tvPrice, tvRightPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
