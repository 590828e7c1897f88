/*
 * Wraps the item_payment_security_code_tips layout so callers get its two image views and one text
 * view as typed fields instead of looking them up by id. Either inflate overload builds the
 * layout's root view and passes it to bind. bind finds each required child under that root and
 * only then builds the instance. The fields are final and set once in the private constructor, so
 * a binding refers to one inflated tree for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class ItemPaymentSecurityCodeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvCodeTips;

  private ItemPaymentSecurityCodeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvCodeTips) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCodeTips = tvCodeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentSecurityCodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSecurityCodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root.
    // Attachment, if asked for, happens next through addView, so a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_payment_security_code_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentSecurityCodeTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. When a child is missing, the break leaves
    // id holding that child's id, and the code after the block can name it in the exception.
    missingId: {
      id = R.id.ivLeft;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // This id comes from an R class in a different package than the imported one, so the
      // layout's view must carry that id value or the lookup returns null.
      id = com.miniinthebox.android.R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvCodeTips;
      AppCompatTextView tvCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTips == null) {
        break missingId;
      }

      return new ItemPaymentSecurityCodeTipsBinding((ConstraintLayout) rootView, ivLeft, ivRight,
          tvCodeTips);
    }
    // getResourceName turns the missing id into a name of the form package:id/entry; for example,
    // a missing tvCodeTips ends the message with id/tvCodeTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
