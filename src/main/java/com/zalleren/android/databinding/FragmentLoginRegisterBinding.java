/*
 * Inflates the fragment_login_register layout and holds typed references to its views in one
 * immutable object. Both inflate overloads lead to bind, which resolves fourteen child views by id
 * in a fixed order and throws on the first one it cannot find. Only a complete set of views
 * reaches the private constructor. Callers keep the returned binding and read its final fields
 * instead of searching the tree themselves.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.uikit.LoadingButton;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.EmailAutoCompleteTextView;
import com.zalleren.android.ui.widget.LitbIconView;

public final class FragmentLoginRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingButton btnAction;

  @NonNull
  public final EmailAutoCompleteTextView etEmail;

  @NonNull
  public final EditText etPasswd;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llPassword;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LitbIconView passwdShowHideIcon;

  @NonNull
  public final LinearLayout rlEmail;

  @NonNull
  public final LitbIconView tvChangePasswordTip1;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final LitbIconView tvPasswordTip;

  @NonNull
  public final TextView tvPhoneCode1;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null;
   * arguments are positional and must match the order used in the call at the end of bind.
   */
  private FragmentLoginRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingButton btnAction, @NonNull EmailAutoCompleteTextView etEmail,
      @NonNull EditText etPasswd, @NonNull LinearLayout llCoupon, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llRoot, @NonNull LitbIconView passwdShowHideIcon,
      @NonNull LinearLayout rlEmail, @NonNull LitbIconView tvChangePasswordTip1,
      @NonNull TextView tvCoupon, @NonNull TextView tvEmailTip, @NonNull TextView tvForgotPassword,
      @NonNull LitbIconView tvPasswordTip, @NonNull TextView tvPhoneCode1, @NonNull View view1) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.etEmail = etEmail;
    this.etPasswd = etPasswd;
    this.llCoupon = llCoupon;
    this.llPassword = llPassword;
    this.llRoot = llRoot;
    this.passwdShowHideIcon = passwdShowHideIcon;
    this.rlEmail = rlEmail;
    this.tvChangePasswordTip1 = tvChangePasswordTip1;
    this.tvCoupon = tvCoupon;
    this.tvEmailTip = tvEmailTip;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPasswordTip = tvPasswordTip;
    this.tvPhoneCode1 = tvPhoneCode1;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so LayoutInflater can build
    // layout params for the root from it; attaching is done by hand below, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
    // A true attachToParent needs a non-null parent, and the root is added before bind runs, so a
    // missing view still throws after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id still names the view that
      // failed. Example: if btnAction and etEmail resolve but etPasswd does not, the message names
      // etPasswd and none of the later ids are checked.
      id = R.id.btnAction;
      LoadingButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EmailAutoCompleteTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPasswd;
      EditText etPasswd = ViewBindings.findChildViewById(rootView, id);
      if (etPasswd == null) {
        break missingId;
      }

      // llCoupon and tvCoupon take their ids from a second R class, not the imported one; if that
      // value does not match an id in the inflated layout, the lookup returns null and bind
      // throws.
      id = com.miniinthebox.android.R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      // The root itself serves as llRoot, with no lookup; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout, before any of the later lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.passwd_show_hide_icon;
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

      id = com.miniinthebox.android.R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, so getRoot() and llRoot refer to the same object.
      return new FragmentLoginRegisterBinding((LinearLayout) rootView, btnAction, etEmail, etPasswd,
          llCoupon, llPassword, llRoot, passwdShowHideIcon, rlEmail, tvChangePasswordTip1, tvCoupon,
          tvEmailTip, tvForgotPassword, tvPasswordTip, tvPhoneCode1, view1);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message; the NullPointerException matches the @NonNull field that could not be filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
