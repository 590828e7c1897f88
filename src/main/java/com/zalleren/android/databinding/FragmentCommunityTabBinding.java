/*
 * Binds the community-tab layout, rooted in a ConstraintLayout, to four typed view fields. Both
 * inflate overloads build the layout and defer to bind, which resolves every child by ID. bind
 * either returns a complete object or throws a NullPointerException naming the first missing ID,
 * so no half-filled binding is ever returned.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.StatusBarView;
import com.zalleren.android.R;
import com.zalleren.android.ui.view.magicindicator.MagicIndicator;
import com.zalleren.android.ui.widget.LitbViewPager;

public final class FragmentCommunityTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LitbViewPager communityViewPager2;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvTitle;

  private FragmentCommunityTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LitbViewPager communityViewPager2, @NonNull MagicIndicator magicIndicator,
      @NonNull StatusBarView statusBarView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.communityViewPager2 = communityViewPager2;
    this.magicIndicator = magicIndicator;
    this.statusBarView = statusBarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_tab, parent, false);
    // A true attachToParent with a null parent makes addView throw, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; if both the pager and the title were absent, only the pager's
      // ID would be reported.
      id = R.id.communityViewPager2;
      LitbViewPager communityViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (communityViewPager2 == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // This ID and the title's come from R classes of other packages; only the integer is
      // compared, so the view in the layout must carry exactly that value.
      id = com.miniinthebox.android.R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root of another type, even after every
      // child was found.
      return new FragmentCommunityTabBinding((ConstraintLayout) rootView, communityViewPager2,
          magicIndicator, statusBarView, tvTitle);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
