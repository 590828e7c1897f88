/*
 * Gives typed access to the dialog_address_list_layout views under a ConstraintLayout root: a
 * close image, a container, a RecyclerView, a title text and a plain View. Both inflate overloads
 * produce the view tree and then call bind, which resolves each child in field order and builds
 * the binding only if none is missing. clContent is the root itself, so it and getRoot refer to
 * one object. When a child is absent, bind throws NullPointerException with that child's resource
 * name.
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

import com.zalleren.android.R;

public final class DialogAddressListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * This is the root view, the same object that getRoot returns, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This is typed as a plain View, so any view class carrying that id satisfies the lookup.
   */
  @NonNull
  public final View vConvert;

  private DialogAddressListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView rvAddress,
      @NonNull AppCompatTextView tvTitle, @NonNull View vConvert) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clContainer = clContainer;
    this.clContent = clContent;
    this.rvAddress = rvAddress;
    this.tvTitle = tvTitle;
    this.vConvert = vConvert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added explicitly afterwards. As a result, bind
    // always receives the layout root, and attachToParent must not be true when parent is null.
    View root = inflater.inflate(R.layout.dialog_address_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before it searches. A null result breaks here, so the code after the
    // block reports the first view missing in this order.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The container and title ids come from a different R class than the layout; they are
      // matched the same way.
      id = com.miniinthebox.android.R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root is assigned directly, not searched for, because findChildViewById only looks
      // below rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_convert;
      View vConvert = ViewBindings.findChildViewById(rootView, id);
      if (vConvert == null) {
        break missingId;
      }

      return new DialogAddressListLayoutBinding((ConstraintLayout) rootView, btnClose, clContainer,
          clContent, rvAddress, tvTitle, vConvert);
    }
    // This is reached only through a break. The id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
