/*
 * inflate passes the unattached layout root to bind, which checks for the one required
 * RecyclerView and either builds the binding or throws naming the missing ID.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miniinthebox.android.R;

/**
 * Binding for a layout with one required child; its IDs come from the com.miniinthebox.android R
 * class while the layout itself is referenced through com.zalleren.android.R.
 */
public final class FragmentPersonalCenterViewedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvViewed;

  private FragmentPersonalCenterViewedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvViewed) {
    this.rootView = rootView;
    this.rvViewed = rvViewed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through a fully qualified R because the imported R is the class used for
    // the view ID below; the parent only supplies layout params, and bind gets the layout root.
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_personal_center_viewed,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterViewedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvViewed;
      // With a single lookup, any failure here reports rvViewed's resource name; the root must
      // also be a FrameLayout for the cast at construction to succeed.
      RecyclerView rvViewed = ViewBindings.findChildViewById(rootView, id);
      if (rvViewed == null) {
        break missingId;
      }

      return new FragmentPersonalCenterViewedBinding((FrameLayout) rootView, rvViewed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
