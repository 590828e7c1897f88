/*
 * Binds the rewards_credit_fragment layout, a LinearLayout root holding a LoadingInfoView, a
 * RelativeLayout and a ListView. The one-argument inflate delegates with no parent; the
 * three-argument form inflates, optionally attaches, then calls bind. bind resolves the three
 * children in the order loading, noRewards, rewardsAndCreditlist and stops at the first one
 * absent. The resulting object holds only final references, so it keeps the views that were
 * present when bind ran.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LoadingInfoView;

public final class RewardsCreditFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingInfoView loading;

  @NonNull
  public final RelativeLayout noRewards;

  @NonNull
  public final ListView rewardsAndCreditlist;

  private RewardsCreditFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingInfoView loading, @NonNull RelativeLayout noRewards,
      @NonNull ListView rewardsAndCreditlist) {
    this.rootView = rootView;
    this.loading = loading;
    this.noRewards = noRewards;
    this.rewardsAndCreditlist = rewardsAndCreditlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsCreditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and since
    // attachToParent is false the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsCreditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_credit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsCreditFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = R.id.loading;
      // The lookup searches beneath rootView and returns the view typed as LoadingInfoView; if the
      // view with this id has an incompatible type, the assignment fails here with
      // ClassCastException rather than later at use.
      LoadingInfoView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noRewards;
      RelativeLayout noRewards = ViewBindings.findChildViewById(rootView, id);
      if (noRewards == null) {
        break missingId;
      }

      id = R.id.rewardsAndCreditlist;
      ListView rewardsAndCreditlist = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAndCreditlist == null) {
        break missingId;
      }

      return new RewardsCreditFragmentBinding((LinearLayout) rootView, loading, noRewards,
          rewardsAndCreditlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
