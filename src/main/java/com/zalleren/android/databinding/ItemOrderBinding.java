/*
 * Gives typed access to the item_order layout: a LinearLayout root with a nested LinearLayout, one
 * AppCompatTextView and five TextViews. inflate creates the tree and calls bind, which takes the
 * root itself as linearLayout1, then resolves seven children by id and throws on the first one not
 * found. The order of the checks decides which name the exception reports.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Holds the views of item_order; here the imported R is com.miniinthebox.android.R and only the
 * layout id uses com.zalleren.android.R.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so it is
   * never a separate child.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout llPackages;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvReply;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout llPackages, @NonNull TextView tvAmount, @NonNull TextView tvItemCount,
      @NonNull AppCompatTextView tvOrderDetail, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderTitle, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.llPackages = llPackages;
    this.tvAmount = tvAmount;
    this.tvItemCount = tvItemCount;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTitle = tvOrderTitle;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zalleren.android.R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup; every break follows an assignment, so id is definitely assigned when
    // control reaches the throw.
    int id;
    missingId: {
      // The cast runs before any id is set, so a root that is not a LinearLayout ends in
      // ClassCastException rather than the missing-view message.
      LinearLayout linearLayout1 = (LinearLayout) rootView;

      id = R.id.ll_packages;
      LinearLayout llPackages = ViewBindings.findChildViewById(rootView, id);
      if (llPackages == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      AppCompatTextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // With every earlier view found and tv_order_title missing, id is R.id.tv_order_title at the
      // break, the message names it, and tv_reply is not checked.
      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // rootView and linearLayout1 receive the same object.
      return new ItemOrderBinding((LinearLayout) rootView, linearLayout1, llPackages, tvAmount,
          tvItemCount, tvOrderDetail, tvOrderNo, tvOrderTitle, tvReply);
    }
    // getResourceName maps the int back to its package:type/entry name; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
