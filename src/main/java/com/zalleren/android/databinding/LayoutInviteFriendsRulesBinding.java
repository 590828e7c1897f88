/*
 * Binds the layout_invite_friends_rules layout: a LinearLayout root and two required TextViews.
 * inflate builds the tree, may add it to a parent, and passes it to bind. bind looks the children
 * up by id in a fixed order and either builds the binding or throws, naming the first view it
 * could not find.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class LayoutInviteFriendsRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInviteFriendsRules2;

  @NonNull
  public final TextView tvInviteFriendsRules4;

  private LayoutInviteFriendsRulesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInviteFriendsRules2, @NonNull TextView tvInviteFriendsRules4) {
    this.rootView = rootView;
    this.tvInviteFriendsRules2 = tvInviteFriendsRules2;
    this.tvInviteFriendsRules4 = tvInviteFriendsRules4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteFriendsRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteFriendsRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching while still using parent for layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_invite_friends_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteFriendsRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so the code after it runs only when a
    // lookup came back null, with id still holding that lookup.
    missingId: {
      id = R.id.tv_invite_friends_rules_2;
      TextView tvInviteFriendsRules2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsRules2 == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_rules_4;
      TextView tvInviteFriendsRules4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsRules4 == null) {
        break missingId;
      }

      return new LayoutInviteFriendsRulesBinding((LinearLayout) rootView, tvInviteFriendsRules2,
          tvInviteFriendsRules4);
    }
    // If both text views are missing, id still holds tv_invite_friends_rules_2 because the first
    // break stops the search, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
