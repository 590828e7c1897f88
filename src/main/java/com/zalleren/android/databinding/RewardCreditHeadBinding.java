/*
 * Binds the reward_credit_head layout to four typed child views under a LinearLayout root. This
 * root type differs from the RelativeLayout roots of the other bindings, so getRoot returns a
 * LinearLayout here. inflate builds and optionally attaches the tree, then calls bind. bind
 * resolves balance, container, noRewardss and r1 in that order. If one is missing, bind throws a
 * NullPointerException naming the first absent id.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class RewardCreditHeadBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView noRewardss;

  @NonNull
  public final RelativeLayout r1;

  private RewardCreditHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull LinearLayout container, @NonNull TextView noRewardss, @NonNull RelativeLayout r1) {
    this.rootView = rootView;
    this.balance = balance;
    this.container = container;
    this.noRewardss = noRewardss;
    this.r1 = r1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCreditHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCreditHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the add happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.reward_credit_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCreditHeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set, so only the first missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // This id comes from com.velsatia.uimodel's R class, so the container view must use that
      // module's id to be found.
      id = com.velsatia.uimodel.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The id is spelled noRewardss in R, and the field name follows it exactly.
      id = R.id.noRewardss;
      TextView noRewardss = ViewBindings.findChildViewById(rootView, id);
      if (noRewardss == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RewardCreditHeadBinding((LinearLayout) rootView, balance, container, noRewardss,
          r1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
