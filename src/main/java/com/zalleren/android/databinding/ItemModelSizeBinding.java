/*
 * Binds a model-size row: an avatar image, a nested constraint layout, a flexbox area, two plain
 * View children and three text views under a constraint-layout root. inflate produces the tree and
 * bind resolves eight children in a fixed order, leaving at the first absent one. Ids come from
 * three different R classes, but every lookup searches the same inflated tree, so each id must be
 * declared there. Construction happens only after all eight lookups succeed.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.miniinthebox.android.R;

public final class ItemModelSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImg;

  /**
   * This is found by id lookup, unlike rootView, which is simply the inflated view cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FlexboxLayout flInfo;

  /**
   * line1 and line2 are typed as plain View, so any widget carrying those ids satisfies the lookup
   * and the type check.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvSizeChart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrySize;

  private ItemModelSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImg, @NonNull ConstraintLayout cl,
      @NonNull FlexboxLayout flInfo, @NonNull View line1, @NonNull View line2,
      @NonNull TextView tvSizeChart, @NonNull TextView tvTitle, @NonNull TextView tvTrySize) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.cl = cl;
    this.flInfo = flInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.tvSizeChart = tvSizeChart;
    this.tvTitle = tvTitle;
    this.tvTrySize = tvTrySize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here for the same reason as in the other bindings: the parent only
    // provides layout params, and attaching is done explicitly below. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_model_size, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run in order. For example, if flInfo and tvTrySize are both absent, the block
    // is left at flInfo, so the message names flInfo and tvTrySize is never checked.
    missingId: {
      id = R.id.avatar_img;
      // findChildViewById infers its return type from the assignment. A view that has this id but
      // a different class throws ClassCastException here, not the missing-view error.
      ShapeableImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      // cl, line1 and line2 resolve through com.zalleren.android.R, while most others use the
      // imported R. Both must name the same ids that exist in the inflated layout.
      id = com.zalleren.android.R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.flInfo;
      FlexboxLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvSizeChart;
      TextView tvSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeChart == null) {
        break missingId;
      }

      // tvTitle's id comes from com.velsatia.uimodel.R, so it must also be declared in the inflated
      // layout.
      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrySize;
      TextView tvTrySize = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySize == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new ItemModelSizeBinding((ConstraintLayout) rootView, avatarImg, cl, flInfo, line1,
          line2, tvSizeChart, tvTitle, tvTrySize);
    }
    // Any id that reaches this point, including ones from the other R classes, is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
