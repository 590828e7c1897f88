/*
 * Binds the four required views of the account-security layout to typed final fields. Both inflate
 * overloads produce the layout's root and pass it to bind. bind looks up each child by id in field
 * order and builds the instance only when all four are found. Otherwise it throws, naming the
 * first id that failed.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.TitleView;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteAccount;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final TitleView titleLayout;

  @NonNull
  public final TextView tvDeleteAccount;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteAccount, @NonNull RelativeLayout rlDeleteAccount,
      @NonNull TitleView titleLayout, @NonNull TextView tvDeleteAccount) {
    this.rootView = rootView;
    this.ivDeleteAccount = ivDeleteAccount;
    this.rlDeleteAccount = rlDeleteAccount;
    this.titleLayout = titleLayout;
    this.tvDeleteAccount = tvDeleteAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // addView is called on parent, so a caller passing true must also pass a non-null parent or
    // this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If ivDeleteAccount is found but rlDeleteAccount is not, id still holds
      // R.id.rlDeleteAccount at the break, so the exception names that view and later lookups
      // never run.
      id = R.id.ivDeleteAccount;
      ImageView ivDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rlDeleteAccount;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      TitleView titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout; any other root class fails
      // here with ClassCastException, after every lookup has succeeded.
      return new ActivityAccountSecurityBinding((LinearLayout) rootView, ivDeleteAccount,
          rlDeleteAccount, titleLayout, tvDeleteAccount);
    }
    // Reached only through a break; getResourceName turns the last id tried into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
