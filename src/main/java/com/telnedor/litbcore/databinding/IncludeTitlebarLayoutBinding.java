/*
 * Inflates the include_titlebar_layout layout, or wraps an existing copy, and exposes its back
 * icon, nav container, status bar, title container, title and right-side text views as typed
 * fields. inflate always delegates to bind, which checks eight children in a fixed order. bind
 * returns a holder only if every child is found, and otherwise throws with the first missing id.
 * titleBar is not looked up: it is the root view cast to LinearLayout, so it and getRoot() return
 * the same object.
 */
package com.telnedor.litbcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.R;
import com.telnedor.litbcore.widget.StatusBarView;

public final class IncludeTitlebarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout navContainer;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * titleBar refers to the same view as rootView, so changes through either field affect one
   * object.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final AppCompatTextView tvBarTitle;

  @NonNull
  public final AppCompatTextView tvRightBtn;

  @NonNull
  public final AppCompatTextView tvRightSubBtn;

  @NonNull
  public final AppCompatTextView tvTopCartNum;

  private IncludeTitlebarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout navContainer,
      @NonNull StatusBarView statusBar, @NonNull LinearLayout titleBar,
      @NonNull LinearLayout titleContainer, @NonNull AppCompatTextView tvBarTitle,
      @NonNull AppCompatTextView tvRightBtn, @NonNull AppCompatTextView tvRightSubBtn,
      @NonNull AppCompatTextView tvTopCartNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.navContainer = navContainer;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.titleContainer = titleContainer;
    this.tvBarTitle = tvBarTitle;
    this.tvRightBtn = tvRightBtn;
    this.tvRightSubBtn = tvRightSubBtn;
    this.tvTopCartNum = tvTopCartNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back rather than parent, and attaching
    // happens separately below. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitlebarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves id set to the child that was not found.
    // Checks run in this order: ivBack, nav_container, statusBar, titleContainer, tvBarTitle,
    // tvRightBtn, tvRightSubBtn, tvTopCartNum. For example, if only tvRightBtn is missing, the
    // first five checks pass and the message names tvRightBtn. The title bar is taken from
    // rootView directly because findChildViewById searches below rootView, not rootView itself.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nav_container;
      ConstraintLayout navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The title bar is the root view itself.
      LinearLayout titleBar = (LinearLayout) rootView;

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      AppCompatTextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tvRightBtn;
      AppCompatTextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tvRightSubBtn;
      AppCompatTextView tvRightSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSubBtn == null) {
        break missingId;
      }

      id = R.id.tvTopCartNum;
      AppCompatTextView tvTopCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCartNum == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through titleBar, as the title bar field. Both
      // casts require the root to be a LinearLayout.
      return new IncludeTitlebarLayoutBinding((LinearLayout) rootView, ivBack, navContainer,
          statusBar, titleBar, titleContainer, tvBarTitle, tvRightBtn, tvRightSubBtn, tvTopCartNum);
    }
    // getResourceName turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
