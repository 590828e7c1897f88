/*
 * Wraps the home_banner_three layout, a ConstraintLayout root holding three RoundImageView
 * children, in an object whose fields give typed access to those views. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every child by id and calls the
 * private constructor only once all three are found. If any lookup fails, it throws an exception
 * naming the missing resource instead of returning a partly filled binding.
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

public final class HomeBannerThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivBannerThreeOne;

  @NonNull
  public final RoundImageView ivBannerThreeThree;

  @NonNull
  public final RoundImageView ivBannerThreeTwo;

  private HomeBannerThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivBannerThreeOne, @NonNull RoundImageView ivBannerThreeThree,
      @NonNull RoundImageView ivBannerThreeTwo) {
    this.rootView = rootView;
    this.ivBannerThreeOne = ivBannerThreeOne;
    this.ivBannerThreeThree = ivBannerThreeThree;
    this.ivBannerThreeTwo = ivBannerThreeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use the parent only for layout params, so the call returns
    // the inflated root rather than the parent, which is the view bind needs; attaching is then
    // done by hand, and attachToParent true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.home_banner_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerThreeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit, and id still holds the id of
    // the first child that came back null, which is the one the error reports.
    missingId: {
      id = R.id.ivBannerThreeOne;
      RoundImageView ivBannerThreeOne = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerThreeOne == null) {
        break missingId;
      }

      id = R.id.ivBannerThreeThree;
      RoundImageView ivBannerThreeThree = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerThreeThree == null) {
        break missingId;
      }

      id = R.id.ivBannerThreeTwo;
      RoundImageView ivBannerThreeTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerThreeTwo == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // fails here with ClassCastException after all lookups have succeeded.
      return new HomeBannerThreeBinding((ConstraintLayout) rootView, ivBannerThreeOne,
          ivBannerThreeThree, ivBannerThreeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
