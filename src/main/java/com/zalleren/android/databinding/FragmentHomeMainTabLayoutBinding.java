/*
 * Binds the fragment_home_main_tab_layout layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up six required views beneath it by id. Only after all six
 * are found does bind pass them, with the ConstraintLayout root, to the private constructor. A
 * missing view ends bind with a NullPointerException naming that view's resource.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.R;
import com.zalleren.android.business.home.main.NestedCoordinatorLayout;
import com.zalleren.android.ui.view.NonSwipeableViewPager;

public final class FragmentHomeMainTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llFloorsContainer;

  @NonNull
  public final NestedCoordinatorLayout nestCoor;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TabLayout tabLayoutSub;

  @NonNull
  public final NonSwipeableViewPager vpContainer;

  private FragmentHomeMainTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout llFloorsContainer,
      @NonNull NestedCoordinatorLayout nestCoor, @NonNull SwipeRefreshLayout swRefresh,
      @NonNull TabLayout tabLayoutSub, @NonNull NonSwipeableViewPager vpContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llFloorsContainer = llFloorsContainer;
    this.nestCoor = nestCoor;
    this.swRefresh = swRefresh;
    this.tabLayoutSub = tabLayoutSub;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns this layout's own root rather
    // than parent; parent still supplies layout params. Because addView is called below, parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_main_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it holding the first missing view in
    // this order. For example, if appBar and llFloorsContainer are found but nestCoor is not, the
    // block exits with id equal to R.id.nestCoor.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.ll_floors_container;
      LinearLayout llFloorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFloorsContainer == null) {
        break missingId;
      }

      id = R.id.nestCoor;
      NestedCoordinatorLayout nestCoor = ViewBindings.findChildViewById(rootView, id);
      if (nestCoor == null) {
        break missingId;
      }

      id = R.id.swRefresh;
      SwipeRefreshLayout swRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayoutSub;
      TabLayout tabLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSub == null) {
        break missingId;
      }

      id = R.id.vp_container;
      NonSwipeableViewPager vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentHomeMainTabLayoutBinding((ConstraintLayout) rootView, appBar,
          llFloorsContainer, nestCoor, swRefresh, tabLayoutSub, vpContainer);
    }
    // getResourceName turns the int id into a package:type/name string for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
