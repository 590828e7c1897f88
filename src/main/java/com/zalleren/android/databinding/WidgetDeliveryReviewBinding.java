/*
 * Wraps the delivery review layout in one object. inflate builds the layout's view tree and passes
 * its root to bind. bind finds each child the object needs by id and hands them all to the private
 * constructor. Every field is set once and is final, so callers read the views straight from the
 * fields instead of repeating findViewById lookups. A layout that lacks any listed child fails
 * when bind runs, not later when the view is first used.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is known to be
 * non-null once an object exists.
 */
public final class WidgetDeliveryReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the bound root to ConstraintLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flDeliveryDesc;

  @NonNull
  public final ImageView ivDissatisfied;

  @NonNull
  public final ImageView ivExcellent;

  @NonNull
  public final ImageView ivFair;

  @NonNull
  public final LinearLayout llDissatisfied;

  @NonNull
  public final LinearLayout llExcellent;

  @NonNull
  public final LinearLayout llFair;

  @NonNull
  public final TextView tvDissatisfied;

  @NonNull
  public final TextView tvDissatisfiedTip;

  @NonNull
  public final TextView tvExcellent;

  @NonNull
  public final TextView tvFair;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvRatingSymbol;

  @NonNull
  public final View underLineView;

  /**
   * Receives views that bind has already checked for null; the constructor does no checks of its
   * own and only stores references.
   */
  private WidgetDeliveryReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flDeliveryDesc, @NonNull ImageView ivDissatisfied,
      @NonNull ImageView ivExcellent, @NonNull ImageView ivFair,
      @NonNull LinearLayout llDissatisfied, @NonNull LinearLayout llExcellent,
      @NonNull LinearLayout llFair, @NonNull TextView tvDissatisfied,
      @NonNull TextView tvDissatisfiedTip, @NonNull TextView tvExcellent, @NonNull TextView tvFair,
      @NonNull TextView tvRatingLabel, @NonNull TextView tvRatingSymbol,
      @NonNull View underLineView) {
    this.rootView = rootView;
    this.flDeliveryDesc = flDeliveryDesc;
    this.ivDissatisfied = ivDissatisfied;
    this.ivExcellent = ivExcellent;
    this.ivFair = ivFair;
    this.llDissatisfied = llDissatisfied;
    this.llExcellent = llExcellent;
    this.llFair = llFair;
    this.tvDissatisfied = tvDissatisfied;
    this.tvDissatisfiedTip = tvDissatisfiedTip;
    this.tvExcellent = tvExcellent;
    this.tvFair = tvFair;
    this.tvRatingLabel = tvRatingLabel;
    this.tvRatingSymbol = tvRatingSymbol;
    this.underLineView = underLineView;
  }

  /**
   * Returns the narrower ConstraintLayout type, which Java allows because ViewBinding declares
   * getRoot as returning a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against any container, and
   * the caller must add the root to a parent itself.
   */
  @NonNull
  public static WidgetDeliveryReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDeliveryReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so inflate returns the root rather than the
    // parent; a non-null parent is still given so that it can build the root's layout params.
    View root = inflater.inflate(R.layout.widget_delivery_review, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDeliveryReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the
    // failing resource. Only the first missing view is reported, in the order listed here, even
    // when several are absent.
    missingId: {
      id = R.id.flDeliveryDesc;
      FlexboxLayout flDeliveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (flDeliveryDesc == null) {
        break missingId;
      }

      id = R.id.ivDissatisfied;
      ImageView ivDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (ivDissatisfied == null) {
        break missingId;
      }

      id = R.id.ivExcellent;
      ImageView ivExcellent = ViewBindings.findChildViewById(rootView, id);
      if (ivExcellent == null) {
        break missingId;
      }

      id = R.id.ivFair;
      ImageView ivFair = ViewBindings.findChildViewById(rootView, id);
      if (ivFair == null) {
        break missingId;
      }

      id = R.id.llDissatisfied;
      LinearLayout llDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (llDissatisfied == null) {
        break missingId;
      }

      id = R.id.llExcellent;
      LinearLayout llExcellent = ViewBindings.findChildViewById(rootView, id);
      if (llExcellent == null) {
        break missingId;
      }

      id = R.id.llFair;
      LinearLayout llFair = ViewBindings.findChildViewById(rootView, id);
      if (llFair == null) {
        break missingId;
      }

      id = R.id.tvDissatisfied;
      TextView tvDissatisfied = ViewBindings.findChildViewById(rootView, id);
      if (tvDissatisfied == null) {
        break missingId;
      }

      id = R.id.tvDissatisfiedTip;
      TextView tvDissatisfiedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDissatisfiedTip == null) {
        break missingId;
      }

      id = R.id.tvExcellent;
      TextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.tvFair;
      TextView tvFair = ViewBindings.findChildViewById(rootView, id);
      if (tvFair == null) {
        break missingId;
      }

      id = R.id.tvRatingLabel;
      TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tvRatingSymbol;
      TextView tvRatingSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSymbol == null) {
        break missingId;
      }

      id = R.id.underLineView;
      View underLineView = ViewBindings.findChildViewById(rootView, id);
      if (underLineView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WidgetDeliveryReviewBinding((ConstraintLayout) rootView, flDeliveryDesc,
          ivDissatisfied, ivExcellent, ivFair, llDissatisfied, llExcellent, llFair, tvDissatisfied,
          tvDissatisfiedTip, tvExcellent, tvFair, tvRatingLabel, tvRatingSymbol, underLineView);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // tvFair gives a message ending in id/tvFair.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through inflate and bind to their callers
    // without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
