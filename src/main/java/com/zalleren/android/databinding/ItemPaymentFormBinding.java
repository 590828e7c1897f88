/*
 * Holds typed references to the views of the item_payment_form layout, so callers do not repeat id
 * lookups. Both inflate overloads turn the layout resource into a view tree and pass it to bind.
 * bind fetches twelve required children in a fixed order and either builds the binding or throws,
 * naming the first absent id. Every public view field is final and set once in the private
 * constructor, so a binding reflects one tree for its whole life, with getRoot returning the
 * RelativeLayout at its top.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymentFormBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached through getRoot, which narrows the
   * ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view below is non-null once bind returns, because bind throws rather than pass a
   * null into the constructor.
   */
  @NonNull
  public final AppCompatCheckBox cbArrow;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final FrameLayout inputExpand;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ConstraintLayout rlInput;

  @NonNull
  public final ConstraintLayout rlLeft;

  @NonNull
  public final AppCompatTextView tvInputTip;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View verticalLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPaymentFormBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatCheckBox cbArrow,
      @NonNull AppCompatEditText etInput, @NonNull FrameLayout inputExpand,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull LinearLayout llRight, @NonNull ConstraintLayout rlInput,
      @NonNull ConstraintLayout rlLeft, @NonNull AppCompatTextView tvInputTip,
      @NonNull TextView tvLeft, @NonNull AppCompatTextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.cbArrow = cbArrow;
    this.etInput = etInput;
    this.inputExpand = inputExpand;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llRight = llRight;
    this.rlInput = rlInput;
    this.rlLeft = rlLeft;
    this.tvInputTip = tvInputTip;
    this.tvLeft = tvLeft;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemPaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params for the root. Attaching is
    // done by addView below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.item_payment_form, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, so reaching the
    // return inside means all twelve views were found.
    missingId: {
      id = R.id.cbArrow;
      AppCompatCheckBox cbArrow = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so when several views are absent the error names the first
      // one. For example, if cbArrow exists but etInput does not, id holds R.id.etInput when the
      // block is left.
      if (cbArrow == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputExpand;
      FrameLayout inputExpand = ViewBindings.findChildViewById(rootView, id);
      if (inputExpand == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // This id and several below come from the com.miniinthebox.android and com.velsatia.uimodel R
      // classes instead of this module's R; the lookup works only if the ids in the layout resolve
      // to those same values.
      id = com.miniinthebox.android.R.id.ivRight;
      // findChildViewById is generic, so the result is cast to AppCompatImageView on assignment,
      // and a view of another class under this id raises ClassCastException.
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.rlInput;
      ConstraintLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      ConstraintLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvInputTip;
      AppCompatTextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // This id comes from a different external R class than the one used for ivRight, rlInput,
      // tvInputTip, tvLeft and verticalLine.
      id = com.velsatia.uimodel.R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout, and any other root type
      // raises ClassCastException here.
      return new ItemPaymentFormBinding((RelativeLayout) rootView, cbArrow, etInput, inputExpand,
          ivLeft, ivRight, llRight, rlInput, rlLeft, tvInputTip, tvLeft, tvTitle, verticalLine);
    }
    // getResourceName yields the package:type/entry form, so a missing etInput gives a message
    // ending in id/etInput; an id unknown to the resources makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
