/*
 * Binds community_tab_layout to public fields for its two tab text views, a RelativeLayout, and
 * the root LinearLayout. inflate produces the tree and calls bind. bind resolves the children in a
 * fixed order and throws, naming the first missing id. The root is exposed twice, as getRoot() and
 * as crossBarView.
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

public final class CommunityTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chooseFragmentLayout;

  @NonNull
  public final TextView communityBt;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout crossBarView;

  @NonNull
  public final TextView shoppingBt;

  private CommunityTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chooseFragmentLayout, @NonNull TextView communityBt,
      @NonNull LinearLayout crossBarView, @NonNull TextView shoppingBt) {
    this.rootView = rootView;
    this.chooseFragmentLayout = chooseFragmentLayout;
    this.communityBt = communityBt;
    this.crossBarView = crossBarView;
    this.shoppingBt = shoppingBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.community_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always names the most recent lookup, so a break reports that view. For example, with
    // choose_fragment_layout found but community_bt absent, the message names community_bt.
    missingId: {
      id = R.id.choose_fragment_layout;
      RelativeLayout chooseFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseFragmentLayout == null) {
        break missingId;
      }

      id = R.id.community_bt;
      TextView communityBt = ViewBindings.findChildViewById(rootView, id);
      if (communityBt == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException here, once the first two children are found but before shopping_bt is
      // checked.
      LinearLayout crossBarView = (LinearLayout) rootView;

      id = R.id.shopping_bt;
      TextView shoppingBt = ViewBindings.findChildViewById(rootView, id);
      if (shoppingBt == null) {
        break missingId;
      }

      // Both the root and crossBarView arguments are the same rootView.
      return new CommunityTabLayoutBinding((LinearLayout) rootView, chooseFragmentLayout,
          communityBt, crossBarView, shoppingBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
