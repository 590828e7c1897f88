/*
 * Wraps the order-detail bottom bar layout in typed references to its divider, countdown timer,
 * action row, pay row and text views. Inflation runs through inflate into bind, and bind checks
 * eight children in a fixed order: bottomLine, countDownView, ll_actions, llCountDown, ll_topay,
 * tv_left_time, tv_topay, tv_total. If any child is absent, bind leaves the labeled block and
 * throws a NullPointerException naming the first missing id. The root ConstraintLayout is stored
 * twice, as the private root and as the public bottom field, so both refer to one view.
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

import com.google.android.flexbox.FlexboxLayout;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.timer.EzCountdownTimerView;

public final class ItemBottomOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final View bottomLine;

  /**
   * A custom timer view; bind only checks that a view with this id exists and has this type.
   */
  @NonNull
  public final EzCountdownTimerView countDownView;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Declared as a FlexboxLayout, so the layout must use that class for this id or the typed lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final FlexboxLayout llCountDown;

  @NonNull
  public final LinearLayout llTopay;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvTopay;

  @NonNull
  public final TextView tvTotal;

  private ItemBottomOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull View bottomLine,
      @NonNull EzCountdownTimerView countDownView, @NonNull LinearLayout llActions,
      @NonNull FlexboxLayout llCountDown, @NonNull LinearLayout llTopay,
      @NonNull TextView tvLeftTime, @NonNull TextView tvTopay, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomLine = bottomLine;
    this.countDownView = countDownView;
    this.llActions = llActions;
    this.llCountDown = llCountDown;
    this.llTopay = llTopay;
    this.tvLeftTime = tvLeftTime;
    this.tvTopay = tvTopay;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the bar itself; attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bottom_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup because child searches do not include the root itself, so the
      // root is cast directly and reused as bottom.
      ConstraintLayout bottom = (ConstraintLayout) rootView;

      id = R.id.bottomLine;
      // Typed as a plain View, so any view class with this id satisfies the check.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.countDownView;
      // The generic lookup returns whatever type the assignment asks for, so a view of another
      // class under this id throws ClassCastException here rather than breaking out.
      EzCountdownTimerView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llCountDown;
      // Example of the ordering: if llCountDown and tv_total are both missing, the exception names
      // llCountDown, because the block exits at the first failure.
      FlexboxLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.ll_topay;
      LinearLayout llTopay = ViewBindings.findChildViewById(rootView, id);
      if (llTopay == null) {
        break missingId;
      }

      id = R.id.tv_left_time;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_topay;
      TextView tvTopay = ViewBindings.findChildViewById(rootView, id);
      if (tvTopay == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which keeps the @NonNull
      // promise on every public field.
      return new ItemBottomOrderDetailBinding((ConstraintLayout) rootView, bottom, bottomLine,
          countDownView, llActions, llCountDown, llTopay, tvLeftTime, tvTopay, tvTotal);
    }
    // id still holds the failing lookup's id, because the break happens before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
