/*
 * Gives typed access to the views of the order_detail_recycle_view layout. Both inflate overloads
 * inflate that layout and pass the result to bind, which can also be called on a view that is
 * already inflated. bind looks up each child by id and throws an exception naming the first one it
 * cannot find, so an instance exists only when all four child views were found.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.view.NestedParentRecyclerView;
import com.miniinthebox.android.R;

public final class OrderDetailRecycleViewBinding implements ViewBinding {
  /**
   * Set only by bind's cast of the passed view, so the layout's top element must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backtotop;

  @NonNull
  public final AppCompatImageView btnLottery;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final NestedParentRecyclerView recyclerview;

  private OrderDetailRecycleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backtotop, @NonNull AppCompatImageView btnLottery,
      @NonNull ImageView ivFeedback, @NonNull NestedParentRecyclerView recyclerview) {
    this.rootView = rootView;
    this.backtotop = backtotop;
    this.btnLottery = btnLottery;
    this.ivFeedback = ivFeedback;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's XML layout attributes into layout
    // params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attaching is done
    // by the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.zalleren.android.R.layout.order_detail_recycle_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailRecycleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just sought, and later
    // lookups are skipped. For example, a missing btn_lottery stops the search there, recyclerview
    // is never checked, and the message names btn_lottery.
    missingId: {
      id = R.id.backtotop;
      ImageButton backtotop = ViewBindings.findChildViewById(rootView, id);
      if (backtotop == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.btn_lottery;
      AppCompatImageView btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      NestedParentRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new OrderDetailRecycleViewBinding((ConstraintLayout) rootView, backtotop, btnLottery,
          ivFeedback, recyclerview);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
