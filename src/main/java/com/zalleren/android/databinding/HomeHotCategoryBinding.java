/*
 * Gives typed access to the home_hot_category layout, which has a LinearLayout root and one
 * MenuNaviLayout child. Both inflate overloads build the view tree and then hand it to bind. bind
 * finds the child by id and creates the object only when that child exists. Code that already
 * holds a view inflated from this layout can call bind directly.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.menunav.MenuNaviLayout;
import com.zalleren.android.R;

public final class HomeHotCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuNaviLayout rvHotCategory;

  private HomeHotCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MenuNaviLayout rvHotCategory) {
    this.rootView = rootView;
    this.rvHotCategory = rvHotCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent only supplies layout
    // parameters. Attaching is done separately by the addView below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.home_hot_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, and id still holds
    // the id that was not found.
    missingId: {
      id = R.id.rvHotCategory;
      MenuNaviLayout rvHotCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCategory == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeHotCategoryBinding((LinearLayout) rootView, rvHotCategory);
    }
    // Turns the numeric id into its full resource name, so the exception names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
