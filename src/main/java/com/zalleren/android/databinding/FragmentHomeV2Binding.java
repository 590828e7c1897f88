/*
 * Binds fragment_home_v2, a ConstraintLayout-rooted screen, to 26 typed view fields plus its root.
 * inflate creates the tree and passes the root to bind, which resolves each required view in a
 * fixed order. Along the way bind wraps the included empty-state view in its own
 * ItemCommonEmptyBinding, and only then calls the private constructor with everything found. The
 * ids come from several generated R classes, but each is only an int searched for under the same
 * root. If a lookup fails, bind stops at that view and throws a NullPointerException carrying its
 * resource name.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.miniinthebox.android.R;

public final class FragmentHomeV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatImageView btnLottery;

  @NonNull
  public final CoordinatorLayout container;

  /**
   * Holds a nested binding, not a View. Callers reach the included layout's children through it,
   * and its root is the view found under R.id.emptyView.
   */
  @NonNull
  public final ItemCommonEmptyBinding emptyView;

  @NonNull
  public final AppCompatImageView fabTop;

  @NonNull
  public final FrameLayout flNotification;

  @NonNull
  public final FrameLayout flSignin;

  @NonNull
  public final FrameLayout group;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivHomeLogo;

  @NonNull
  public final AppCompatImageView ivMessageDot;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final AppCompatImageView ivSigninDot;

  @NonNull
  public final AppCompatImageView ivTopSkin;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llHomeLogo;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlHomeLogin;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvLoginLabel;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has returned non-null. Many parameters share a type
   * (nine AppCompatImageView, four AppCompatTextView, three FrameLayout, three LinearLayout), so
   * swapping two arguments would still compile but wire the wrong views to the fields.
   */
  private FragmentHomeV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatTextView btnLogin,
      @NonNull AppCompatImageView btnLottery, @NonNull CoordinatorLayout container,
      @NonNull ItemCommonEmptyBinding emptyView, @NonNull AppCompatImageView fabTop,
      @NonNull FrameLayout flNotification, @NonNull FrameLayout flSignin,
      @NonNull FrameLayout group, @NonNull AppCompatImageView ivFav,
      @NonNull AppCompatImageView ivHomeLogo, @NonNull AppCompatImageView ivMessageDot,
      @NonNull AppCompatImageView ivNotification, @NonNull AppCompatImageView ivSign,
      @NonNull AppCompatImageView ivSigninDot, @NonNull AppCompatImageView ivTopSkin,
      @NonNull RelativeLayout llHeader, @NonNull LinearLayout llHeaderContainer,
      @NonNull LinearLayout llHomeLogo, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlHomeLogin, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvCountry, @NonNull AppCompatTextView tvLoginLabel,
      @NonNull AppCompatTextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnLogin = btnLogin;
    this.btnLottery = btnLottery;
    this.container = container;
    this.emptyView = emptyView;
    this.fabTop = fabTop;
    this.flNotification = flNotification;
    this.flSignin = flSignin;
    this.group = group;
    this.ivFav = ivFav;
    this.ivHomeLogo = ivHomeLogo;
    this.ivMessageDot = ivMessageDot;
    this.ivNotification = ivNotification;
    this.ivSign = ivSign;
    this.ivSigninDot = ivSigninDot;
    this.ivTopSkin = ivTopSkin;
    this.llHeader = llHeader;
    this.llHeaderContainer = llHeaderContainer;
    this.llHomeLogo = llHomeLogo;
    this.llSearch = llSearch;
    this.rlHomeLogin = rlHomeLogin;
    this.tabLayout = tabLayout;
    this.tvCountry = tvCountry;
    this.tvLoginLabel = tvLoginLabel;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the concrete ConstraintLayout type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root rather than parent, while
    // parent still supplies layout params. addView below requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.zalleren.android.R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break reports the first missing view in declaration order.
    // If appBarLayout, btnLogin and btnLottery are found but container is not, the exception names
    // container and nothing after it is searched.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but a different class fails with ClassCastException rather than the
      // missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLottery;
      AppCompatImageView btnLottery = ViewBindings.findChildViewById(rootView, id);
      if (btnLottery == null) {
        break missingId;
      }

      // This id comes from a different generated R class than its neighbours. Like every id here,
      // it is only an int searched for under rootView.
      id = com.velsatia.uimodel.R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Kept as plain View because only the included layout's root is found here; its own children
      // are resolved by the nested bind on the next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, ahead of the remaining
      // lookups. The constructor receives this binding in place of the raw view.
      ItemCommonEmptyBinding binding_emptyView = ItemCommonEmptyBinding.bind(emptyView);

      id = R.id.fabTop;
      AppCompatImageView fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.flNotification;
      FrameLayout flNotification = ViewBindings.findChildViewById(rootView, id);
      if (flNotification == null) {
        break missingId;
      }

      id = R.id.flSignin;
      FrameLayout flSignin = ViewBindings.findChildViewById(rootView, id);
      if (flSignin == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.group;
      FrameLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ivFav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      AppCompatImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.ivMessageDot;
      AppCompatImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivSign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ivSigninDot;
      AppCompatImageView ivSigninDot = ViewBindings.findChildViewById(rootView, id);
      if (ivSigninDot == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.iv_top_skin;
      AppCompatImageView ivTopSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSkin == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llHeader;
      // The field is a RelativeLayout despite its prefix, so the view under this id must be a
      // RelativeLayout for the cast to succeed.
      RelativeLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llHeaderContainer;
      LinearLayout llHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.llHomeLogo;
      LinearLayout llHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (llHomeLogo == null) {
        break missingId;
      }

      id = com.zalleren.android.R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rlHomeLogin;
      RelativeLayout rlHomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeLogin == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvLoginLabel;
      AppCompatTextView tvLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentHomeV2Binding((ConstraintLayout) rootView, appBarLayout, btnLogin,
          btnLottery, container, binding_emptyView, fabTop, flNotification, flSignin, group, ivFav,
          ivHomeLogo, ivMessageDot, ivNotification, ivSign, ivSigninDot, ivTopSkin, llHeader,
          llHeaderContainer, llHomeLogo, llSearch, rlHomeLogin, tabLayout, tvCountry, tvLoginLabel,
          tvSearch, viewPager);
    }
    // Converts the id left by the last assignment into a package:type/name string. An id unknown
    // to these resources raises Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
