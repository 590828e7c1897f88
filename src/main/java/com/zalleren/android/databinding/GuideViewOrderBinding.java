/*
 * Binds the guide_view_order layout, whose ConstraintLayout root holds an image view, two linear
 * layouts, seven text views and one AppCompatTextView. Both inflate overloads lead to bind, which
 * looks up all eleven children by id in field order and stops at the first absent one with an
 * exception naming it. Because every lookup must succeed before the private constructor runs, an
 * instance never has a null field. The lookups draw their ids from two different R classes.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class GuideViewOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideLine;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvReply;

  private GuideViewOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideLine,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llPackages, @NonNull TextView tvAmount,
      @NonNull TextView tvItemCount, @NonNull TextView tvMsg, @NonNull TextView tvOk,
      @NonNull AppCompatTextView tvOrderDetail, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.ivGuideLine = ivGuideLine;
    this.llOrder = llOrder;
    this.llPackages = llPackages;
    this.tvAmount = tvAmount;
    this.tvItemCount = tvItemCount;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTitle = tvOrderTitle;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout_ attributes get no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the root by hand, so root is the layout's own ConstraintLayout and not
    // the parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.guide_view_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewOrderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block makes every failed lookup break to the error path below; only a fully
    // successful pass returns from inside it.
    missingId: {
      id = R.id.iv_guide_line;
      ImageView ivGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      // From here the ids mix two R classes: iv_guide_line, ll_order, tv_msg and tv_ok come from
      // this package's R, while the other seven come from another package's R class. Each of those
      // seven lookups succeeds only if that R class's value equals the id the inflated layout
      // assigned to the view.
      id = com.miniinthebox.android.R.id.ll_packages;
      LinearLayout llPackages = ViewBindings.findChildViewById(rootView, id);
      if (llPackages == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The result is assigned to an AppCompatTextView, so the generic return of findChildViewById
      // is cast on assignment; a view of another type at this id throws ClassCastException here.
      id = com.miniinthebox.android.R.id.tvOrderDetail;
      AppCompatTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException after all
      // eleven lookups have passed.
      return new GuideViewOrderBinding((ConstraintLayout) rootView, ivGuideLine, llOrder,
          llPackages, tvAmount, tvItemCount, tvMsg, tvOk, tvOrderDetail, tvOrderNo, tvOrderTitle,
          tvReply);
    }
    // id still holds the id that failed, so the message names the first missing view, e.g.
    // tv_amount when iv_guide_line, ll_order and ll_packages were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
