/*
 * Gives typed access to the layout_item_usecoupon layout, which has a ConstraintLayout root and
 * nine child views. Both inflate overloads end in bind. bind searches each id below the root in
 * turn and builds the binding through the private constructor once every view was found. The first
 * id whose lookup returns null ends the search and is reported through a NullPointerException, so
 * a binding that is returned has no null field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.CouponApplicationRangeView;
import com.zalleren.android.ui.widget.LitbIconView;

public final class LayoutItemUsecouponBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot. None of the child fields refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponApplicationRangeView carvItemUsecouponRange;

  @NonNull
  public final LitbIconView livItemUsecouponShipping;

  @NonNull
  public final LinearLayout llItemUsecouponContent;

  @NonNull
  public final LinearLayout llItemUsecouponDivider;

  @NonNull
  public final LinearLayout llItemUsecouponTitle;

  @NonNull
  public final TextView tvItemUsecouponCode;

  @NonNull
  public final TextView tvItemUsecouponContent;

  @NonNull
  public final TextView tvItemUsecouponCopy;

  @NonNull
  public final TextView tvItemUsecouponTitle;

  /**
   * Called from bind only after every view was found, so each argument is non-null.
   */
  private LayoutItemUsecouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponApplicationRangeView carvItemUsecouponRange,
      @NonNull LitbIconView livItemUsecouponShipping,
      @NonNull LinearLayout llItemUsecouponContent,
      @NonNull LinearLayout llItemUsecouponDivider, @NonNull LinearLayout llItemUsecouponTitle,
      @NonNull TextView tvItemUsecouponCode, @NonNull TextView tvItemUsecouponContent,
      @NonNull TextView tvItemUsecouponCopy, @NonNull TextView tvItemUsecouponTitle) {
    this.rootView = rootView;
    this.carvItemUsecouponRange = carvItemUsecouponRange;
    this.livItemUsecouponShipping = livItemUsecouponShipping;
    this.llItemUsecouponContent = llItemUsecouponContent;
    this.llItemUsecouponDivider = llItemUsecouponDivider;
    this.llItemUsecouponTitle = llItemUsecouponTitle;
    this.tvItemUsecouponCode = tvItemUsecouponCode;
    this.tvItemUsecouponContent = tvItemUsecouponContent;
    this.tvItemUsecouponCopy = tvItemUsecouponCopy;
    this.tvItemUsecouponTitle = tvItemUsecouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUsecouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUsecouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so root is always the layout's own
    // ConstraintLayout. If attachToParent is true with a null parent, the addView call below
    // cannot succeed.
    View root = inflater.inflate(R.layout.layout_item_usecoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUsecouponBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order, and id is reassigned before each one. If both the content
    // and title LinearLayouts are missing, ll_item_usecoupon_content is reported because it is
    // checked first.
    missingId: {
      id = R.id.carv_item_usecoupon_range;
      // Returns null rather than throwing when no view below rootView has this id, which is what
      // drives the break.
      CouponApplicationRangeView carvItemUsecouponRange = ViewBindings.findChildViewById(rootView, id);
      if (carvItemUsecouponRange == null) {
        break missingId;
      }

      id = R.id.liv_item_usecoupon_shipping;
      LitbIconView livItemUsecouponShipping = ViewBindings.findChildViewById(rootView, id);
      if (livItemUsecouponShipping == null) {
        break missingId;
      }

      id = R.id.ll_item_usecoupon_content;
      LinearLayout llItemUsecouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llItemUsecouponContent == null) {
        break missingId;
      }

      id = R.id.ll_item_usecoupon_divider;
      LinearLayout llItemUsecouponDivider = ViewBindings.findChildViewById(rootView, id);
      if (llItemUsecouponDivider == null) {
        break missingId;
      }

      id = R.id.ll_item_usecoupon_title;
      LinearLayout llItemUsecouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItemUsecouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_usecoupon_code;
      TextView tvItemUsecouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsecouponCode == null) {
        break missingId;
      }

      id = R.id.tv_item_usecoupon_content;
      TextView tvItemUsecouponContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsecouponContent == null) {
        break missingId;
      }

      id = R.id.tv_item_usecoupon_copy;
      TextView tvItemUsecouponCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsecouponCopy == null) {
        break missingId;
      }

      id = R.id.tv_item_usecoupon_title;
      TextView tvItemUsecouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsecouponTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutItemUsecouponBinding((ConstraintLayout) rootView, carvItemUsecouponRange,
          livItemUsecouponShipping, llItemUsecouponContent, llItemUsecouponDivider,
          llItemUsecouponTitle, tvItemUsecouponCode, tvItemUsecouponContent, tvItemUsecouponCopy,
          tvItemUsecouponTitle);
    }
    // id holds the id of the failed lookup; its resource name makes the exception message identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
