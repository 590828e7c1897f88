/*
 * Collects the twelve required views of an item_sign_in_layout form under a LinearLayout root.
 * These include the LoadingButton action button, email and password inputs, a clear image, two
 * LinearLayout rows, three LitbIconView views and three text views. The inflate overloads create
 * the tree and pass it to bind. bind checks every id in a fixed order before the private
 * constructor stores the references, so any field read through a returned binding is non-null.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.uikit.LoadingButton;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.EmailAutoCompleteTextView;
import com.zalleren.android.ui.widget.LitbIconView;

public final class ItemSignInLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnAction;

  @NonNull
  public final EmailAutoCompleteTextView etEmail;

  @NonNull
  public final AppCompatEditText etPasswd;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LitbIconView passwdShowHideIcon;

  @NonNull
  public final LinearLayout rlEmail;

  @NonNull
  public final LitbIconView tvChangePasswordTip1;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final LitbIconView tvPasswordTip;

  @NonNull
  public final TextView tvPhoneCode1;

  /**
   * Only bind calls this, after all twelve lookups have succeeded, so no argument can be null.
   */
  private ItemSignInLayoutBinding(@NonNull LinearLayout rootView, @NonNull LoadingButton btnAction,
      @NonNull EmailAutoCompleteTextView etEmail, @NonNull AppCompatEditText etPasswd,
      @NonNull AppCompatImageView ivClear, @NonNull LinearLayout llPassword,
      @NonNull LitbIconView passwdShowHideIcon, @NonNull LinearLayout rlEmail,
      @NonNull LitbIconView tvChangePasswordTip1, @NonNull TextView tvEmailTip,
      @NonNull TextView tvForgotPassword, @NonNull LitbIconView tvPasswordTip,
      @NonNull TextView tvPhoneCode1) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.etEmail = etEmail;
    this.etPasswd = etPasswd;
    this.ivClear = ivClear;
    this.llPassword = llPassword;
    this.passwdShowHideIcon = passwdShowHideIcon;
    this.rlEmail = rlEmail;
    this.tvChangePasswordTip1 = tvChangePasswordTip1;
    this.tvEmailTip = tvEmailTip;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordTip = tvPasswordTip;
    this.tvPhoneCode1 = tvPhoneCode1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params, then added by hand if requested.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break carries the failing id out of the block. With
    // etPasswd and tvPhoneCode1 both absent, only etPasswd is reported and the later lookups never
    // run.
    missingId: {
      id = R.id.btnAction;
      LoadingButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // The declared EmailAutoCompleteTextView type fixes the cast of the generic lookup. A view
      // under etEmail of a different class throws ClassCastException here instead of reaching the
      // missing-view path.
      EmailAutoCompleteTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPasswd;
      AppCompatEditText etPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etPasswd == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.passwd_show_hide_icon;
      // passwd_show_hide_icon, tvChangePasswordTip1 and tvPasswordTip must all be LitbIconView
      // instances, or the assignment throws ClassCastException.
      LitbIconView passwdShowHideIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwdShowHideIcon == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      LinearLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.tvChangePasswordTip1;
      LitbIconView tvChangePasswordTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordTip1 == null) {
        break missingId;
      }

      id = R.id.tvEmailTip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvPasswordTip;
      LitbIconView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      id = R.id.tvPhoneCode1;
      TextView tvPhoneCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all children
      // have already been found.
      return new ItemSignInLayoutBinding((LinearLayout) rootView, btnAction, etEmail, etPasswd,
          ivClear, llPassword, passwdShowHideIcon, rlEmail, tvChangePasswordTip1, tvEmailTip,
          tvForgotPassword, tvPasswordTip, tvPhoneCode1);
    }
    // getResourceName turns the integer id into its qualified resource name, and that name ends
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
