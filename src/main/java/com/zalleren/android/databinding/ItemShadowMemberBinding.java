/*
 * Binds an item_shadow_member layout whose root is a ShadowLayout and whose single required child
 * is a MemberLayout. inflate creates the view tree and defers to bind, which performs the one
 * lookup and either wraps both views or reports the missing id by name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.business.checkout.layouts.MemberLayout;
import com.zalleren.android.business.checkout.layouts.ShadowLayout;
import com.miniinthebox.android.R;

public final class ItemShadowMemberBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final MemberLayout mlMember;

  private ItemShadowMemberBinding(@NonNull ShadowLayout rootView, @NonNull MemberLayout mlMember) {
    this.rootView = rootView;
    this.mlMember = mlMember;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShadowMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShadowMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, then added by hand only when attachToParent is set,
    // so parent must be non-null in that case.
    View root = inflater.inflate(com.zalleren.android.R.layout.item_shadow_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShadowMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With a single lookup, the only failure bind can report is the absence of ml_member under the
    // root.
    missingId: {
      id = R.id.ml_member;
      MemberLayout mlMember = ViewBindings.findChildViewById(rootView, id);
      if (mlMember == null) {
        break missingId;
      }

      // If the inflated root is not a ShadowLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new ItemShadowMemberBinding((ShadowLayout) rootView, mlMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
