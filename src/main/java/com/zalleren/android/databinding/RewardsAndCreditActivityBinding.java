/*
 * Binds the views of the rewards_and_credit_activity layout. inflate builds the layout and hands
 * its root to bind, which looks up four required child views by id and wraps them, with the root,
 * in a holder of final fields. bind also accepts a view tree inflated elsewhere, provided its root
 * is a LinearLayout. A missing child makes bind throw rather than return a partly filled binding,
 * so every public field is non-null once construction succeeds.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class RewardsAndCreditActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accounttitle;

  @NonNull
  public final ImageView back11;

  @NonNull
  public final FrameLayout rewardsAndCreditContainer;

  @NonNull
  public final RelativeLayout titlerl;

  private RewardsAndCreditActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accounttitle, @NonNull ImageView back11,
      @NonNull FrameLayout rewardsAndCreditContainer, @NonNull RelativeLayout titlerl) {
    this.rootView = rootView;
    this.accounttitle = accounttitle;
    this.back11 = back11;
    this.rewardsAndCreditContainer = rewardsAndCreditContainer;
    this.titlerl = titlerl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsAndCreditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsAndCreditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the root; attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.rewards_and_credit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsAndCreditActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.accounttitle;
      TextView accounttitle = ViewBindings.findChildViewById(rootView, id);
      if (accounttitle == null) {
        break missingId;
      }

      id = R.id.back11;
      ImageView back11 = ViewBindings.findChildViewById(rootView, id);
      if (back11 == null) {
        break missingId;
      }

      id = R.id.rewardsAndCreditContainer;
      FrameLayout rewardsAndCreditContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAndCreditContainer == null) {
        break missingId;
      }

      id = R.id.titlerl;
      RelativeLayout titlerl = ViewBindings.findChildViewById(rootView, id);
      if (titlerl == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException, and only after all four lookups have succeeded.
      return new RewardsAndCreditActivityBinding((LinearLayout) rootView, accounttitle, back11,
          rewardsAndCreditContainer, titlerl);
    }
    // id still holds the lookup that failed; for example, if back11 is absent, id is R.id.back11
    // and the message ends with its full name in package:id/back11 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
