/*
 * Binds the home_flash_deal layout, a FrameLayout root, to a FrameLayout container and a
 * HomeFlashDealLayout. Both inflate overloads funnel into bind. bind finds the container first,
 * then the flash deal view, and builds the binding only if both exist. The first missing one is
 * reported through an exception carrying its resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;
import com.zalleren.android.business.flash.HomeFlashDealLayout;

public final class HomeFlashDealBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout inside the root, separate from rootView itself, which getRoot returns.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final HomeFlashDealLayout homeFlashDeal;

  private HomeFlashDealBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull HomeFlashDealLayout homeFlashDeal) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.homeFlashDeal = homeFlashDeal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFlashDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFlashDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the new root as the return value; addView then attaches it
    // only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.home_flash_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFlashDealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before homeFlashDeal, so if both are absent the error names flContainer.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.homeFlashDeal;
      HomeFlashDealLayout homeFlashDeal = ViewBindings.findChildViewById(rootView, id);
      if (homeFlashDeal == null) {
        break missingId;
      }

      // bind requires a FrameLayout root; another root type throws ClassCastException at this
      // cast.
      return new HomeFlashDealBinding((FrameLayout) rootView, flContainer, homeFlashDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
