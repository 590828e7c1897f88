/*
 * Wraps the views of the activity_flash_sale layout in typed fields so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child by id in a fixed order and, only when all are found, hands them to the
 * private constructor. The empty_view child is wrapped in its own nested binding, and the root is
 * returned by getRoot. A missing child ends binding with a NullPointerException naming that id, so
 * no instance ever holds a null field.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.zalleren.android.R;
import com.zalleren.android.ui.widget.LitbIconView;

public final class ActivityFlashSaleBinding implements ViewBinding {
  /**
   * The layout root itself. It is not looked up by id; it is the view given to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnStyle;

  @NonNull
  public final View divider10dp;

  /**
   * Holds the nested binding built from the empty_view child, not the child view itself, so the
   * included layout's views are reached through this object.
   */
  @NonNull
  public final ItemEmptyFlashLayoutBinding emptyView;

  @NonNull
  public final LitbIconView ivCart;

  @NonNull
  public final ShapeableImageView ivProductCover;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout ivToCart;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTimerContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvSubsrcption;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityFlashSaleBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnStyle,
      @NonNull View divider10dp, @NonNull ItemEmptyFlashLayoutBinding emptyView,
      @NonNull LitbIconView ivCart, @NonNull ShapeableImageView ivProductCover,
      @NonNull ImageView ivStatus, @NonNull ConstraintLayout ivToCart,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTimerContainer,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvCartCount,
      @NonNull AppCompatTextView tvSubsrcption, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnStyle = btnStyle;
    this.divider10dp = divider10dp;
    this.emptyView = emptyView;
    this.ivCart = ivCart;
    this.ivProductCover = ivProductCover;
    this.ivStatus = ivStatus;
    this.ivToCart = ivToCart;
    this.llStatus = llStatus;
    this.llTimerContainer = llTimerContainer;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvCartCount = tvCartCount;
    this.tvSubsrcption = tvSubsrcption;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vpContainer = vpContainer;
  }

  /**
   * Returns the same view that bind received, so changes made through it show in the live layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes get no parent to build layout params from,
   * and the returned root is attached nowhere until the caller adds it.
   */
  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true inflate would return parent
    // instead of the layout root that bind needs. parent still supplies layout params for that
    // root, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_flash_sale, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and stops at the first absent one. For example, if
   * both btn_back and tv_tips are absent, the block exits with id equal to R.id.btn_back, and only
   * btn_back is reported.
   */
  @NonNull
  public static ActivityFlashSaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Because of the generic return type, a view of another type with this id fails here with
      // ClassCastException rather than returning null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_style;
      AppCompatImageView btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.divider_10dp;
      View divider10dp = ViewBindings.findChildViewById(rootView, id);
      if (divider10dp == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The included layout is fetched as a plain View first, because the field stores the nested
      // binding rather than a view.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is created before the later ids are checked, so it is built even when a
      // later view is missing and the exception follows.
      ItemEmptyFlashLayoutBinding binding_emptyView = ItemEmptyFlashLayoutBinding.bind(emptyView);

      // This id constant comes from a different R class than the layout. Lookup compares int
      // values only, so the constant must equal the id set on the view in the inflated layout; the
      // same holds for iv_to_cart, tvCartCount and tv_title.
      id = com.miniinthebox.android.R.id.iv_cart;
      LitbIconView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivProductCover;
      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.iv_to_cart;
      ConstraintLayout ivToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivToCart == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_timer_container;
      LinearLayout llTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimerContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tvCartCount;
      AppCompatTextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tv_subsrcption;
      AppCompatTextView tvSubsrcption = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsrcption == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the view passed in is not a CoordinatorLayout.
      return new ActivityFlashSaleBinding((CoordinatorLayout) rootView, appBar, btnBack, btnStyle,
          divider10dp, binding_emptyView, ivCart, ivProductCover, ivStatus, ivToCart, llStatus,
          llTimerContainer, tabLayout, toolBar, tvCartCount, tvSubsrcption, tvTips, tvTitle,
          vpContainer);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "<package>:id/tab_layout". It throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no partial binding: a layout that lacks any required view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
