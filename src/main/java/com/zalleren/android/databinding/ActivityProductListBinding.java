/*
 * Wraps the product-list layout, which is rooted at a DrawerLayout, and exposes its child views
 * and one nested binding as public final fields. The short inflate overload delegates to the long
 * one, which inflates the layout and passes the root to bind. bind looks up every required id in a
 * fixed order and hands the results to the private constructor. Because the constructor is reached
 * only after every lookup succeeds, a binding never holds a null field. Otherwise bind throws,
 * naming the first id that was absent.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.business.listing.DropMenuContainer;

public final class ActivityProductListBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout object as drawerLayout, because bind passes the root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageButton backToTop;

  @NonNull
  public final LinearLayout categoryRoot;

  @NonNull
  public final HorizontalScrollView categoryScrollView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final DropMenuContainer dropMenu;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final AppCompatImageView ivAdBanner;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final AppCompatImageView ivChangeViewType;

  @NonNull
  public final ShapeableImageView ivProductCover;

  @NonNull
  public final ConstraintLayout ivToCart;

  @NonNull
  public final ImageView leftbutton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relDrawer;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final FrameLayout searchFragment;

  @NonNull
  public final CheckTaskLayoutBinding task;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvCartCount;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private ActivityProductListBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ImageButton backToTop,
      @NonNull LinearLayout categoryRoot, @NonNull HorizontalScrollView categoryScrollView,
      @NonNull DrawerLayout drawerLayout, @NonNull DropMenuContainer dropMenu,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flMask,
      @NonNull AppCompatImageView ivAdBanner, @NonNull AppCompatImageView ivBanner,
      @NonNull ImageView ivCart, @NonNull AppCompatImageView ivChangeViewType,
      @NonNull ShapeableImageView ivProductCover, @NonNull ConstraintLayout ivToCart,
      @NonNull ImageView leftbutton, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relDrawer, @NonNull EditText searchEdit,
      @NonNull FrameLayout searchFragment, @NonNull CheckTaskLayoutBinding task,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvCartCount) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.backToTop = backToTop;
    this.categoryRoot = categoryRoot;
    this.categoryScrollView = categoryScrollView;
    this.drawerLayout = drawerLayout;
    this.dropMenu = dropMenu;
    this.flContainer = flContainer;
    this.flMask = flMask;
    this.ivAdBanner = ivAdBanner;
    this.ivBanner = ivBanner;
    this.ivCart = ivCart;
    this.ivChangeViewType = ivChangeViewType;
    this.ivProductCover = ivProductCover;
    this.ivToCart = ivToCart;
    this.leftbutton = leftbutton;
    this.recyclerView = recyclerView;
    this.relDrawer = relDrawer;
    this.searchEdit = searchEdit;
    this.searchFragment = searchFragment;
    this.task = task;
    this.toolBar = toolBar;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the inflated root, not the parent, is
    // returned; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      // Attaching is done manually, so callers that pass true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried; that
    // value is what the code after the block reports.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches below rootView, not rootView itself, which is why the drawer
      // further down is taken by a cast instead of a lookup.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // This id comes from a second, fully qualified R class rather than the imported one, as do
      // iv_cart, iv_to_cart, leftbutton, recycler_view, rel_drawer, searchEdit and tvCartCount
      // below; each must exist in that resource set.
      id = com.miniinthebox.android.R.id.back_to_top;
      ImageButton backToTop = ViewBindings.findChildViewById(rootView, id);
      if (backToTop == null) {
        break missingId;
      }

      id = R.id.categoryRoot;
      LinearLayout categoryRoot = ViewBindings.findChildViewById(rootView, id);
      if (categoryRoot == null) {
        break missingId;
      }

      id = R.id.categoryScrollView;
      HorizontalScrollView categoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoryScrollView == null) {
        break missingId;
      }

      // No lookup is needed because the root is the drawer; the cast throws ClassCastException if
      // the root is any other type, before the remaining ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.dropMenu;
      DropMenuContainer dropMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropMenu == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flMask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.ivAdBanner;
      AppCompatImageView ivAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBanner == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivChangeViewType;
      AppCompatImageView ivChangeViewType = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeViewType == null) {
        break missingId;
      }

      id = R.id.ivProductCover;
      ShapeableImageView ivProductCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCover == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.iv_to_cart;
      ConstraintLayout ivToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivToCart == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.leftbutton;
      ImageView leftbutton = ViewBindings.findChildViewById(rootView, id);
      if (leftbutton == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.rel_drawer;
      RelativeLayout relDrawer = ViewBindings.findChildViewById(rootView, id);
      if (relDrawer == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_fragment;
      FrameLayout searchFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchFragment == null) {
        break missingId;
      }

      id = R.id.task;
      // Fetched as a plain View because only its presence is checked here.
      View task = ViewBindings.findChildViewById(rootView, id);
      if (task == null) {
        break missingId;
      }
      // Called only after the presence check, so the nested bind never receives null.
      CheckTaskLayoutBinding binding_task = CheckTaskLayoutBinding.bind(task);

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

      // Arguments must follow the constructor's parameter order exactly; several neighbours share
      // a type (flContainer and flMask are both FrameLayout; ivAdBanner and ivBanner are both
      // AppCompatImageView), so a swap would still type-check but would bind the wrong views.
      return new ActivityProductListBinding((DrawerLayout) rootView, appbarLayout, backToTop,
          categoryRoot, categoryScrollView, drawerLayout, dropMenu, flContainer, flMask, ivAdBanner,
          ivBanner, ivCart, ivChangeViewType, ivProductCover, ivToCart, leftbutton, recyclerView,
          relDrawer, searchEdit, searchFragment, binding_task, toolBar, tvCartCount);
    }
    // For example, if every lookup up to searchEdit succeeds but search_fragment is absent, id
    // equals R.id.search_fragment and the exception message ends with its "id/search_fragment"
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
