/*
 * Binds the home_collection_two layout, a NestedScrollView root with a cover image and a
 * RightMoreListView, to typed fields. Inflation produces the tree, and bind checks both children.
 * It builds the binding only when both exist and otherwise throws with the resource name of the
 * missing one.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.pulllayout.RightMoreListView;
import com.zalleren.android.R;

public final class HomeCollectionTwoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivCTCover;

  @NonNull
  public final RightMoreListView rvCollectionTwo;

  private HomeCollectionTwoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivCTCover, @NonNull RightMoreListView rvCollectionTwo) {
    this.rootView = rootView;
    this.ivCTCover = ivCTCover;
    this.rvCollectionTwo = rvCollectionTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCollectionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so root layout params from a container are not applied and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCollectionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the inflated root; when attaching is requested,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_collection_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCollectionTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCTCover;
      AppCompatImageView ivCTCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCTCover == null) {
        break missingId;
      }

      id = R.id.rvCollectionTwo;
      RightMoreListView rvCollectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionTwo == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; the cover is checked before the list, so when
      // both are missing the error names ivCTCover.
      return new HomeCollectionTwoBinding((NestedScrollView) rootView, ivCTCover, rvCollectionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
