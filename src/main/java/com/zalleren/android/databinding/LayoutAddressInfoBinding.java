/*
 * Binds the address info layout: a ConstraintLayout root holding a check box, an inner content
 * ConstraintLayout, two LitbIconView views and six text views, ten children in all. inflate
 * creates the tree and passes it to bind. bind resolves each child in a fixed order and either
 * returns a fully populated binding or throws for the first id it cannot find. Callers that
 * already hold the root view can call bind directly and skip inflation.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.widget.LitbIconView;
import com.miniinthebox.android.R;

/**
 * Binding for layout_address_info. Its R import is com.miniinthebox.android, while the layout and
 * most IDs are read from com.zalleren.android, so the unqualified R.id references point to
 * the other package.
 */
public final class LayoutAddressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A nested ConstraintLayout found by id, separate from rootView, which is the cast root of the
   * whole tree.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LitbIconView ivArrow;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvDelete;

  /**
   * Typed AppCompatTextView, so the layout element must be that class or a subclass. Otherwise the
   * unchecked generic lookup throws ClassCastException on assignment instead of the missing-view
   * exception.
   */
  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Held as a LitbIconView despite the tv prefix, so callers get that view type and not a
   * TextView.
   */
  @NonNull
  public final LitbIconView tvEdit;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvShippingTitle;

  private LayoutAddressInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout content, @NonNull LitbIconView ivArrow,
      @NonNull TextView tvBillingTitle, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvDesc, @NonNull LitbIconView tvEdit, @NonNull TextView tvErrMsg,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvShippingTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.content = content;
    this.ivArrow = ivArrow;
    this.tvBillingTitle = tvBillingTitle;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvErrMsg = tvErrMsg;
    this.tvName = tvName;
    this.tvShippingTitle = tvShippingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent-derived layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified zalleren R because the imported R
    // belongs to the other package.
    View root = inflater.inflate(com.zalleren.android.R.layout.layout_address_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if the check box is absent, the exception names this id and no later
      // view is checked.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.iv_arrow;
      LitbIconView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_billing_title;
      TextView tvBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTitle == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // tvDesc and tvName below use the imported R while their neighbours use the qualified one.
      // Each must still match a view inside this tree.
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tvEdit;
      LitbIconView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_err_msg;
      TextView tvErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.tv_shipping_title;
      TextView tvShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; content is a different object, a
      // child within it.
      return new LayoutAddressInfoBinding((ConstraintLayout) rootView, checkBox, content, ivArrow,
          tvBillingTitle, tvDelete, tvDesc, tvEdit, tvErrMsg, tvName, tvShippingTitle);
    }
    // Reached only through a break, so id always holds the last id assigned, which is the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
