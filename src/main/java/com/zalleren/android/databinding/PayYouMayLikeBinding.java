/*
 * Gives typed access to the pay_you_may_like layout: a line View and an AppCompatTextView label
 * inside a LinearLayout root. inflate inflates the layout and passes it to bind, which finds both
 * views by id and throws naming the first one missing.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class PayYouMayLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any type under the topLine id satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  /**
   * Bound through an AppCompatTextView-typed lookup. A view of another type under this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvProductTitleLabel;

  private PayYouMayLikeBinding(@NonNull LinearLayout rootView, @NonNull View topLine,
      @NonNull AppCompatTextView tvProductTitleLabel) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.tvProductTitleLabel = tvProductTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayYouMayLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayYouMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_you_may_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayYouMayLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvProductTitleLabel;
      AppCompatTextView tvProductTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitleLabel == null) {
        break missingId;
      }

      return new PayYouMayLikeBinding((LinearLayout) rootView, topLine, tvProductTitleLabel);
    }
    // For a missing topLine, id still holds its id, so the message ends with its resource name,
    // id/topLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
