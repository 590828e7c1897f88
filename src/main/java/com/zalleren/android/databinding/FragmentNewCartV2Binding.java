/*
 * Holds direct references to every required view of the fragment_new_cart_v2 layout, so callers
 * read fields instead of searching the view tree. A caller either gives a LayoutInflater to an
 * inflate overload, which inflates the layout and passes the new root to bind, or gives an already
 * inflated root straight to bind. bind looks up each child by ID in a fixed order and calls the
 * private constructor only when every lookup succeeds, so no instance ever exists with a missing
 * view. The IDs come from three different R classes, so the layout must declare exactly those IDs.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.StatusBarView;
import com.zalleren.android.R;
import com.zalleren.android.business.cart.widget.CouponFloatingView;
import com.zalleren.android.business.checkout.layouts.ItemMemberInfoLayout;
import com.zalleren.android.business.order.v2.view.OrderRecyclerView;

public final class FragmentNewCartV2Binding implements ViewBinding {
  /**
   * The inflated layout root, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor; because bind builds an
   * instance only after every lookup returned non-null, each field stays non-null for the life of
   * the binding.
   */
  @NonNull
  public final AppCompatTextView btnCheckout;

  @NonNull
  public final AppCompatImageView btnPaypalCheckout;

  @NonNull
  public final AppCompatTextView btnSign;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout clNavi;

  @NonNull
  public final CouponFloatingView couponFloatingView;

  @NonNull
  public final View headerLine;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGoTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomPrice;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llCheckout;

  @NonNull
  public final LinearLayout llPaypalCheckout;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final ItemMemberInfoLayout memberInfo;

  @NonNull
  public final OrderRecyclerView recyclerView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatTextView tvBarTitle;

  @NonNull
  public final TextView tvQtyWarning;

  @NonNull
  public final AppCompatTextView tvRightSubBtn;

  @NonNull
  public final AppCompatTextView tvSignInHint;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  @NonNull
  public final AppCompatTextView tvTotalTips;

  /**
   * Private so that bind is the only way to build an instance; it stores the references without
   * checking them, so its argument order must match the call in bind, where several same-typed
   * arguments sit side by side and a swap would still compile.
   */
  private FragmentNewCartV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCheckout, @NonNull AppCompatImageView btnPaypalCheckout,
      @NonNull AppCompatTextView btnSign, @NonNull AppCompatCheckBox cbSelectAll,
      @NonNull ConstraintLayout clNavi, @NonNull CouponFloatingView couponFloatingView,
      @NonNull View headerLine, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivGoTop, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomPrice, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llCheckout, @NonNull LinearLayout llPaypalCheckout,
      @NonNull LinearLayout llSignIn, @NonNull ItemMemberInfoLayout memberInfo,
      @NonNull OrderRecyclerView recyclerView, @NonNull StatusBarView statusBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvBarTitle,
      @NonNull TextView tvQtyWarning, @NonNull AppCompatTextView tvRightSubBtn,
      @NonNull AppCompatTextView tvSignInHint, @NonNull AppCompatTextView tvTotalPrice,
      @NonNull AppCompatTextView tvTotalTips) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnPaypalCheckout = btnPaypalCheckout;
    this.btnSign = btnSign;
    this.cbSelectAll = cbSelectAll;
    this.clNavi = clNavi;
    this.couponFloatingView = couponFloatingView;
    this.headerLine = headerLine;
    this.ivBack = ivBack;
    this.ivGoTop = ivGoTop;
    this.llBottom = llBottom;
    this.llBottomPrice = llBottomPrice;
    this.llBtn = llBtn;
    this.llCheckout = llCheckout;
    this.llPaypalCheckout = llPaypalCheckout;
    this.llSignIn = llSignIn;
    this.memberInfo = memberInfo;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.swipeRefresh = swipeRefresh;
    this.tvBarTitle = tvBarTitle;
    this.tvQtyWarning = tvQtyWarning;
    this.tvRightSubBtn = tvRightSubBtn;
    this.tvSignInHint = tvSignInHint;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalTips = tvTotalTips;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout because bind casts it
   * to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentNewCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the parent only
    // supplies layout params and bind always receives the layout root rather than the parent,
    // which inflate would return if attaching here.
    View root = inflater.inflate(R.layout.fragment_new_cart_v2, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCartV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the ID that was not found and the code after the block can name it.
    int id;
    // Labeled block used as a jump target: any failed lookup breaks out to the error path, while
    // success returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btnCheckout;
      // findChildViewById searches the children of rootView and returns null when none carries the
      // ID; lookups run in this order and stop at the first null, so only the first missing view
      // is reported even if several are absent.
      AppCompatTextView btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnPaypalCheckout;
      AppCompatImageView btnPaypalCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnPaypalCheckout == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      AppCompatTextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_navi;
      ConstraintLayout clNavi = ViewBindings.findChildViewById(rootView, id);
      if (clNavi == null) {
        break missingId;
      }

      id = R.id.coupon_floating_view;
      CouponFloatingView couponFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (couponFloatingView == null) {
        break missingId;
      }

      id = R.id.headerLine;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      // This ID and several below come from other R classes; the layout must declare views with
      // those same IDs, or the lookup returns null and bind fails here.
      id = com.velsatia.uimodel.R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_goTop;
      AppCompatImageView ivGoTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGoTop == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomPrice;
      LinearLayout llBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrice == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llCheckout;
      LinearLayout llCheckout = ViewBindings.findChildViewById(rootView, id);
      if (llCheckout == null) {
        break missingId;
      }

      id = R.id.llPaypalCheckout;
      LinearLayout llPaypalCheckout = ViewBindings.findChildViewById(rootView, id);
      if (llPaypalCheckout == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.member_info;
      ItemMemberInfoLayout memberInfo = ViewBindings.findChildViewById(rootView, id);
      if (memberInfo == null) {
        break missingId;
      }

      id = com.velsatia.uimodel.R.id.recyclerView;
      OrderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = com.miniinthebox.android.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      AppCompatTextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tvQtyWarning;
      TextView tvQtyWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyWarning == null) {
        break missingId;
      }

      id = R.id.tvRightSubBtn;
      AppCompatTextView tvRightSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSubBtn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_hint;
      AppCompatTextView tvSignInHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInHint == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalTips;
      AppCompatTextView tvTotalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTips == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast to ConstraintLayout, so a root
      // of another type throws ClassCastException here instead of the missing-view error.
      return new FragmentNewCartV2Binding((ConstraintLayout) rootView, btnCheckout,
          btnPaypalCheckout, btnSign, cbSelectAll, clNavi, couponFloatingView, headerLine, ivBack,
          ivGoTop, llBottom, llBottomPrice, llBtn, llCheckout, llPaypalCheckout, llSignIn,
          memberInfo, recyclerView, statusBar, swipeRefresh, tvBarTitle, tvQtyWarning, tvRightSubBtn,
          tvSignInHint, tvTotalPrice, tvTotalTips);
    }
    // Turns the numeric ID into its full resource name, so a missing btn_sign, for example, gives
    // a name ending in id/btn_sign and the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with NullPointerException, so a layout that lacks a required view stops
    // here rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
