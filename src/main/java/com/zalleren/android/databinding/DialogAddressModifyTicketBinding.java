/*
 * Gives typed access to the dialog_address_modify_ticket layout under a ConstraintLayout root: ten
 * children, including two buttons, a container, five text views and a plain View, plus the root
 * itself as clContent. Either inflate overload builds the tree and calls bind. bind resolves the
 * children strictly in field order, stopping at the first one that is absent. A complete set
 * produces an immutable binding; a gap produces a NullPointerException that names the missing id,
 * so callers never receive an instance with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class DialogAddressModifyTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCheck;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * This is the root itself, the same object as rootView and getRoot, not a separate nested
   * layout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView tvAddressDetail;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This is a plain View, so its lookup accepts any view type with the id.
   */
  @NonNull
  public final View vConvert;

  /**
   * The constructor is private; only bind calls it, after every lookup has succeeded.
   */
  private DialogAddressModifyTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCheck, @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatTextView tvAddressDetail, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View vConvert) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.clContainer = clContainer;
    this.clContent = clContent;
    this.tvAddressDetail = tvAddressDetail;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vConvert = vConvert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressModifyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the inflated root has no container-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressModifyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects. The
    // manual addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address_modify_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressModifyTicketBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, then breaks on null. This leaves id naming the
    // first missing child; the remaining children are skipped.
    missingId: {
      id = R.id.btn_check;
      AppCompatTextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Several ids here come from a different R class than the layout; findChildViewById treats
      // them like any other id.
      id = com.miniinthebox.android.R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // This is taken from rootView directly, since child lookups never match rootView itself. A
      // root of another type throws ClassCastException here, before the remaining lookups.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.tv_address_detail;
      AppCompatTextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      // Both the cast and the clContent variable refer to the same root object.
      return new DialogAddressModifyTicketBinding((ConstraintLayout) rootView, btnCheck, btnClose,
          clContainer, clContent, tvAddressDetail, tvContent, tvName, tvSubTitle, tvTitle,
          vConvert);
    }
    // For example, if tv_name is absent, id still holds its value here, and its full resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
