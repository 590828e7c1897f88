/*
 * Binds the viewholder_order_info layout, with a LinearLayout root, to six children: an
 * AppCompatImageView, four TextViews and an AppCompatTextView. The inflate overloads produce the
 * view tree and feed it to bind. bind looks up each child by id in a fixed order and either
 * returns a binding holding all six or throws naming the first missing id. Callers use the final
 * public fields directly and getRoot for the whole layout.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ViewholderOrderInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvShipping;

  private ViewholderOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull TextView tvDate, @NonNull TextView tvNo,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNo,
      @NonNull AppCompatTextView tvShipping) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.tvDate = tvDate;
    this.tvNo = tvNo;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNo = tvOrderNo;
    this.tvShipping = tvShipping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout comes from com.zalleren.android.R while the ids below come from
    // com.miniinthebox.android.R, so both must define these names.
    View root = inflater.inflate(com.zalleren.android.R.layout.viewholder_order_info, parent,
        false);
    // Requires a non-null parent when attachToRoot is true, since addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderOrderInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at that view, skipping the return.
    // If tv_no and tv_shipping were both absent, the message would name tv_no, the first one
    // tried.
    missingId: {
      id = R.id.iv_copy;
      // findChildViewById searches rootView's descendants and yields null when no view has the id.
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      AppCompatTextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      return new ViewholderOrderInfoBinding((LinearLayout) rootView, ivCopy, tvDate, tvNo,
          tvOrderDate, tvOrderNo, tvShipping);
    }
    // The id of the failed lookup is resolved through rootView's resources to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so every public field stays non-null as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
