/*
 * Binds the home_banner_two layout, a ConstraintLayout root with four RoundImageView children, to
 * typed public fields. Inflating goes through bind, which must find all four children before it
 * builds the object. A missing child ends in a NullPointerException whose message carries the
 * resource name of the first id not found.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.RoundImageView;
import com.zalleren.android.R;

public final class HomeBannerTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivFour;

  @NonNull
  public final RoundImageView ivOne;

  @NonNull
  public final RoundImageView ivThree;

  @NonNull
  public final RoundImageView ivTwo;

  private HomeBannerTwoBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivFour,
      @NonNull RoundImageView ivOne, @NonNull RoundImageView ivThree,
      @NonNull RoundImageView ivTwo) {
    this.rootView = rootView;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached,
    // so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_banner_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerTwoBinding bind(@NonNull View rootView) {
    // Lookups run in the order ivFour, ivOne, ivThree, ivTwo, which decides the message when
    // several are absent; for example, with both ivOne and ivTwo missing, the exception names
    // ivOne because its check runs first.
    int id;
    missingId: {
      id = R.id.ivFour;
      RoundImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.ivOne;
      RoundImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivThree;
      RoundImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      RoundImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      // Constructor argument order follows the field order (four, one, three, two), not the
      // numeric order of the names, so reordering these arguments would swap which image each
      // field holds.
      return new HomeBannerTwoBinding((ConstraintLayout) rootView, ivFour, ivOne, ivThree, ivTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
