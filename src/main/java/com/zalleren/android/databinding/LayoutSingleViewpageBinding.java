/*
 * Binds the layout_single_viewpage layout: a LinearLayout root with a close ImageView, a title
 * row, a title TextView, four TextViews named for area, city, country and state, and a
 * LitbViewPager. The inflate methods create the view tree and defer to bind, which resolves all
 * eight children in declaration order and throws if any is absent. Resource IDs come from two R
 * classes, so a change to the IDs in either class affects the lookups here.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalleren.android.ui.widget.LitbViewPager;
import com.miniinthebox.android.R;

public final class LayoutSingleViewpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LitbViewPager viewPager111;

  private LayoutSingleViewpageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llTitle, @NonNull TextView tvArea, @NonNull TextView tvCity,
      @NonNull TextView tvCountry, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull LitbViewPager viewPager111) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llTitle = llTitle;
    this.tvArea = tvArea;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.viewPager111 = viewPager111;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID is qualified with com.zalleren.android.R because the imported R here is
    // com.miniinthebox.android.R.
    View root = inflater.inflate(com.zalleren.android.R.layout.layout_single_viewpage, parent,
        false);
    // The tree was inflated without attaching, so root is the layout's top LinearLayout. Attaching
    // now needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleViewpageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, with id updated before each one. If tvCity and tvState
    // were both missing, tvArea passes, tvCity breaks out, and the message names tvCity only.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // llTitle is looked up through com.zalleren.android.R while the other IDs use the
      // imported com.miniinthebox.android.R.
      id = com.zalleren.android.R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The pager is the last check, so it is reached only once the seven views before it have
      // been found.
      id = R.id.viewPager111;
      LitbViewPager viewPager111 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager111 == null) {
        break missingId;
      }

      // rootView is cast rather than looked up because the root is the LinearLayout itself; a root
      // of another type throws ClassCastException here.
      return new LayoutSingleViewpageBinding((LinearLayout) rootView, ivClose, llTitle, tvArea,
          tvCity, tvCountry, tvState, tvTitle, viewPager111);
    }
    // The name is resolved through rootView's Resources, so it covers whichever R class supplied
    // the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
