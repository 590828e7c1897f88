/*
 * Binds the item_paymethod_bottom layout, whose root ConstraintLayout doubles as the
 * clPaymentMethod field, alongside a guideline, an image and a policy text view. inflate builds
 * the tree and calls bind. bind takes the root as clPaymentMethod without a lookup, then finds the
 * three children in order and throws, naming the first absent id. The resulting object holds final
 * references set once by the private constructor.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymethodBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, so this field and getRoot refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clPaymentMethod;

  /**
   * A Guideline is kept as a required field, so a layout without it fails bind even though a
   * guideline draws nothing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivSafe;

  @NonNull
  public final AppCompatTextView tvPolicy;

  private ItemPaymethodBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentMethod, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivSafe, @NonNull AppCompatTextView tvPolicy) {
    this.rootView = rootView;
    this.clPaymentMethod = clPaymentMethod;
    this.guideLine = guideLine;
    this.ivSafe = ivSafe;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymethodBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymethodBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paymethod_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymethodBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    ConstraintLayout clPaymentMethod = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookups begin with guideLine because the root needs none. The first child missing ends the
      // block with its id left in id.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivSafe;
      AppCompatImageView ivSafe = ViewBindings.findChildViewById(rootView, id);
      if (ivSafe == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clPaymentMethod, both coming from the same
      // cast.
      return new ItemPaymethodBottomBinding((ConstraintLayout) rootView, clPaymentMethod, guideLine,
          ivSafe, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
