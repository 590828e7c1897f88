/*
 * Binds the item_payment_support_credit_type layout, exposing a RecyclerView, a close image and a
 * label text view as typed final fields. inflate builds the view tree and hands its root to bind.
 * bind looks up the three children in order, list first, and returns a binding only when all are
 * found; otherwise it throws, naming the first missing id. getRoot returns the same
 * ConstraintLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ItemPaymentSupportCreditTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView creditListView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvLabel;

  private ItemPaymentSupportCreditTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView creditListView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.creditListView = creditListView;
    this.ivClose = ivClose;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentSupportCreditTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSupportCreditTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zalleren.android.R.layout.item_payment_support_credit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentSupportCreditTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.creditListView;
      RecyclerView creditListView = ViewBindings.findChildViewById(rootView, id);
      if (creditListView == null) {
        break missingId;
      }

      // ivClose and tvLabel take their ids from an R class in another package, so the layout's
      // views must carry those same id values or the lookup returns null.
      id = com.velsatia.uimodel.R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all children were already found.
      return new ItemPaymentSupportCreditTypeBinding((ConstraintLayout) rootView, creditListView,
          ivClose, tvLabel);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
