/*
 * Binds the home_category_two layout, whose root is a NestedScrollView containing a cover image
 * and a RecyclerView, to typed fields. The inflate path and the bind path meet in bind. bind
 * resolves the image first, then the list, and constructs the binding only when both exist.
 * Otherwise it reports the first missing id through an exception.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.R;

public final class HomeCategoryTwoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivCategoryTwoCover;

  @NonNull
  public final RecyclerView rvCategoryTwo;

  private HomeCategoryTwoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivCategoryTwoCover, @NonNull RecyclerView rvCategoryTwo) {
    this.rootView = rootView;
    this.ivCategoryTwoCover = ivCategoryTwoCover;
    this.rvCategoryTwo = rvCategoryTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the NestedScrollView itself, since attaching is kept separate from
    // inflation; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_category_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCategoryTwoCover;
      AppCompatImageView ivCategoryTwoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryTwoCover == null) {
        break missingId;
      }

      id = R.id.rvCategoryTwo;
      RecyclerView rvCategoryTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryTwo == null) {
        break missingId;
      }

      // The view passed to bind must be a NestedScrollView, or this cast throws even though both
      // children were found.
      return new HomeCategoryTwoBinding((NestedScrollView) rootView, ivCategoryTwoCover,
          rvCategoryTwo);
    }
    // getResourceName turns the numeric id into its package:id/name form for a readable message,
    // for example ending in id/rvCategoryTwo when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
