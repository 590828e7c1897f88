/*
 * Binds the address layout, whose root is a ScrollView holding a LinearLayout. bind looks up only
 * the LinearLayout by id. The scroll-view field is the root itself, so svRoot and getRoot() return
 * the same object.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ScrollView svRoot;

  private ActivityAddressBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llRoot,
      @NonNull ScrollView svRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.svRoot = svRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned, not parent; parent only supplies layout params.
    View root = inflater.inflate(com.zalleren.android.R.layout.activity_address, parent,
        false);
    if (attachToParent) {
      // Callers passing true must give a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root ScrollView is taken directly
      // rather than looked up. No null check is needed, and it can never be the cause of the
      // exception below.
      ScrollView svRoot = (ScrollView) rootView;

      return new ActivityAddressBinding((ScrollView) rootView, llRoot, svRoot);
    }
    // Only a missing llRoot leads here, since it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
