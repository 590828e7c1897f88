/*
 * Turns one header layout resource into a holder of typed view references, so callers reach each
 * child through a final field instead of repeated findViewById calls. Both inflate overloads turn
 * the layout into a view tree and pass its root to bind. bind looks up each required child by
 * resource id and builds the holder through the private constructor. If an id cannot be found,
 * bind throws a NullPointerException naming the first missing one. Data moves one way, inflate to
 * bind to constructor, and the instance keeps no state beyond references that are set once.
 */
package com.zalleren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnedor.litbcore.widget.banner.EzBannerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zalleren.android.R;
import com.zalleren.android.ui.widget.ImageWithAlertBadgeView;
import com.zalleren.android.ui.widget.MessageCarouselLayout;
import com.zalleren.android.ui.widget.WidgetPersonalTopLayout;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;

/**
 * Implements ViewBinding so that code working with any binding can get the root through getRoot.
 * Every public field is final and set once in the constructor, so a binding can never be pointed
 * at a different view after it is built.
 */
public final class IncludeNewAccountHeaderFeaturebBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind fills it by casting the view it was given, so a
   * root of any other class fails inside bind and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view carrying this id passes bind. Fields with a narrower type,
   * such as the ConstraintLayout ones below, instead make bind throw ClassCastException when the
   * view with that id has another class.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Each cl* field must exist in the layout and be a ConstraintLayout, or bind stops before it
   * reaches the constructor.
   */
  @NonNull
  public final ConstraintLayout clCountDownTime;

  @NonNull
  public final ConstraintLayout clOrders;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final ConstraintLayout clShowPendingOrder;

  @NonNull
  public final ConstraintLayout clUserInfo;

  /**
   * The fl* fields and also llSupport share the ImageWithAlertBadgeView type. A field's prefix
   * does not fix its type here, so read the declared type, not the name, before casting or
   * changing one.
   */
  @NonNull
  public final ImageWithAlertBadgeView flAddressBook;

  @NonNull
  public final ImageWithAlertBadgeView flInviteFriends;

  @NonNull
  public final ImageWithAlertBadgeView flMyPost;

  @NonNull
  public final ImageWithAlertBadgeView flMyReviews;

  @NonNull
  public final ImageWithAlertBadgeView flPendingOrders;

  @NonNull
  public final ImageWithAlertBadgeView flProcessingOrders;

  @NonNull
  public final ImageWithAlertBadgeView flQa;

  @NonNull
  public final ImageWithAlertBadgeView flReviewOrders;

  @NonNull
  public final ImageWithAlertBadgeView flServiceRecord;

  @NonNull
  public final ImageWithAlertBadgeView flShippedOrders;

  @NonNull
  public final ImageWithAlertBadgeView flSubscription;

  /**
   * ivFlashSale is declared as ImageView, ivPendingOrderCover as ShapeableImageView, and the other
   * iv* fields as AppCompatImageView. Changing one of these types changes the cast that bind
   * applies when it looks that view up.
   */
  @NonNull
  public final AppCompatImageView ivCheckIn;

  @NonNull
  public final AppCompatImageView ivCheckinDot;

  @NonNull
  public final ImageView ivFlashSale;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivMessageDot;

  @NonNull
  public final ShapeableImageView ivPendingOrderCover;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * llCoupon, llFavorite, llRewards and llViewed are WidgetPersonalTopLayout despite the ll
   * prefix, and llNotification is MessageCarouselLayout. Only the remaining ll* fields are
   * LinearLayout.
   */
  @NonNull
  public final WidgetPersonalTopLayout llCoupon;

  @NonNull
  public final WidgetPersonalTopLayout llFavorite;

  @NonNull
  public final LinearLayout llFlashSale;

  @NonNull
  public final LinearLayout llNewUserCoupon;

  @NonNull
  public final MessageCarouselLayout llNotification;

  @NonNull
  public final LinearLayout llOrdersCount;

  @NonNull
  public final WidgetPersonalTopLayout llRewards;

  @NonNull
  public final LinearLayout llServiceFirst;

  @NonNull
  public final LinearLayout llServiceSecond;

  @NonNull
  public final LinearLayout llShowingOrderInfo;

  @NonNull
  public final ImageWithAlertBadgeView llSupport;

  @NonNull
  public final WidgetPersonalTopLayout llViewed;

  /**
   * bind looks this up by R.id.ll_vip_icon, not by an id spelled like the field. Renaming the
   * field or the id means keeping the lookup in bind and this declaration in step.
   */
  @NonNull
  public final LinearLayout llVipIcon;

  /**
   * Typed by the library class EzBannerView, so the layout must use that class for this id or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EzBannerView notificationBanner;

  @NonNull
  public final RelativeLayout rlSupportLead;

  @NonNull
  public final RelativeLayout signLayout;

  /**
   * The only TableLayout reference. If the layout switches this container to another class, bind
   * fails with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvAllOrders;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvLead;

  @NonNull
  public final TextView tvOrders;

  /**
   * The one tv* field whose type is not TextView, so the view with this id must be a
   * LightningCountingView.
   */
  @NonNull
  public final LightningCountingView tvPendingOrderCountDownTime;

  @NonNull
  public final TextView tvPendingOrderItems;

  @NonNull
  public final TextView tvPendingOrderPayLocal;

  @NonNull
  public final TextView tvPendingOrderPrice;

  @NonNull
  public final TextView tvPendingOrderStatus;

  @NonNull
  public final TextView tvPendingOrderToPay;

  @NonNull
  public final TextView tvServiceLabel;

  @NonNull
  public final TextView tvSignInUserName;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final View underline1;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already been found
   * and is non-null. bind must pass the arguments in these exact positions. Many of them share a
   * type, so swapping two TextViews or two LinearLayouts would still compile and silently bind the
   * wrong view.
   */
  private IncludeNewAccountHeaderFeaturebBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clCountDownTime,
      @NonNull ConstraintLayout clOrders, @NonNull ConstraintLayout clService,
      @NonNull ConstraintLayout clShowPendingOrder, @NonNull ConstraintLayout clUserInfo,
      @NonNull ImageWithAlertBadgeView flAddressBook, @NonNull ImageWithAlertBadgeView flInviteFriends,
      @NonNull ImageWithAlertBadgeView flMyPost, @NonNull ImageWithAlertBadgeView flMyReviews,
      @NonNull ImageWithAlertBadgeView flPendingOrders,
      @NonNull ImageWithAlertBadgeView flProcessingOrders, @NonNull ImageWithAlertBadgeView flQa,
      @NonNull ImageWithAlertBadgeView flReviewOrders,
      @NonNull ImageWithAlertBadgeView flServiceRecord,
      @NonNull ImageWithAlertBadgeView flShippedOrders,
      @NonNull ImageWithAlertBadgeView flSubscription, @NonNull AppCompatImageView ivCheckIn,
      @NonNull AppCompatImageView ivCheckinDot, @NonNull ImageView ivFlashSale,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivMessageDot,
      @NonNull ShapeableImageView ivPendingOrderCover, @NonNull AppCompatImageView ivSetting,
      @NonNull WidgetPersonalTopLayout llCoupon, @NonNull WidgetPersonalTopLayout llFavorite,
      @NonNull LinearLayout llFlashSale, @NonNull LinearLayout llNewUserCoupon,
      @NonNull MessageCarouselLayout llNotification, @NonNull LinearLayout llOrdersCount,
      @NonNull WidgetPersonalTopLayout llRewards, @NonNull LinearLayout llServiceFirst,
      @NonNull LinearLayout llServiceSecond, @NonNull LinearLayout llShowingOrderInfo,
      @NonNull ImageWithAlertBadgeView llSupport, @NonNull WidgetPersonalTopLayout llViewed,
      @NonNull LinearLayout llVipIcon, @NonNull EzBannerView notificationBanner,
      @NonNull RelativeLayout rlSupportLead, @NonNull RelativeLayout signLayout,
      @NonNull TableLayout table, @NonNull TextView tvAllOrders, @NonNull TextView tvCoupon,
      @NonNull TextView tvLead, @NonNull TextView tvOrders,
      @NonNull LightningCountingView tvPendingOrderCountDownTime,
      @NonNull TextView tvPendingOrderItems, @NonNull TextView tvPendingOrderPayLocal,
      @NonNull TextView tvPendingOrderPrice, @NonNull TextView tvPendingOrderStatus,
      @NonNull TextView tvPendingOrderToPay, @NonNull TextView tvServiceLabel,
      @NonNull TextView tvSignInUserName, @NonNull TextView tvSignUp, @NonNull TextView tvSymbol,
      @NonNull View underline1) {
    // Only assignments: no view is read, configured or changed, so building a binding has no
    // visible effect on the layout.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clCountDownTime = clCountDownTime;
    this.clOrders = clOrders;
    this.clService = clService;
    this.clShowPendingOrder = clShowPendingOrder;
    this.clUserInfo = clUserInfo;
    this.flAddressBook = flAddressBook;
    this.flInviteFriends = flInviteFriends;
    this.flMyPost = flMyPost;
    this.flMyReviews = flMyReviews;
    this.flPendingOrders = flPendingOrders;
    this.flProcessingOrders = flProcessingOrders;
    this.flQa = flQa;
    this.flReviewOrders = flReviewOrders;
    this.flServiceRecord = flServiceRecord;
    this.flShippedOrders = flShippedOrders;
    this.flSubscription = flSubscription;
    this.ivCheckIn = ivCheckIn;
    this.ivCheckinDot = ivCheckinDot;
    this.ivFlashSale = ivFlashSale;
    this.ivMessage = ivMessage;
    this.ivMessageDot = ivMessageDot;
    this.ivPendingOrderCover = ivPendingOrderCover;
    this.ivSetting = ivSetting;
    this.llCoupon = llCoupon;
    this.llFavorite = llFavorite;
    this.llFlashSale = llFlashSale;
    this.llNewUserCoupon = llNewUserCoupon;
    this.llNotification = llNotification;
    this.llOrdersCount = llOrdersCount;
    this.llRewards = llRewards;
    this.llServiceFirst = llServiceFirst;
    this.llServiceSecond = llServiceSecond;
    this.llShowingOrderInfo = llShowingOrderInfo;
    this.llSupport = llSupport;
    this.llViewed = llViewed;
    this.llVipIcon = llVipIcon;
    this.notificationBanner = notificationBanner;
    this.rlSupportLead = rlSupportLead;
    this.signLayout = signLayout;
    this.table = table;
    this.tvAllOrders = tvAllOrders;
    this.tvCoupon = tvCoupon;
    this.tvLead = tvLead;
    this.tvOrders = tvOrders;
    this.tvPendingOrderCountDownTime = tvPendingOrderCountDownTime;
    this.tvPendingOrderItems = tvPendingOrderItems;
    this.tvPendingOrderPayLocal = tvPendingOrderPayLocal;
    this.tvPendingOrderPrice = tvPendingOrderPrice;
    this.tvPendingOrderStatus = tvPendingOrderStatus;
    this.tvPendingOrderToPay = tvPendingOrderToPay;
    this.tvServiceLabel = tvServiceLabel;
    this.tvSignInUserName = tvSignInUserName;
    this.tvSignUp = tvSignUp;
    this.tvSymbol = tvSymbol;
    this.underline1 = underline1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, which after inflate is the inflated layout root, never
    // the parent given to inflate.
    return rootView;
  }

  @NonNull
  public static IncludeNewAccountHeaderFeaturebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. With no parent,
    // LayoutInflater gives the root no layout params from a parent, so its layout_width and
    // layout_height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNewAccountHeaderFeaturebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout root itself. With true it
    // would return parent, and bind would then search from the wrong view and cast it. Passing
    // parent still lets the root take layout params from that parent.
    View root = inflater.inflate(R.layout.include_new_account_header_featureb, parent, false);
    // Attaching with a null parent throws NullPointerException at addView, so callers that attach
    // must pass a parent. The root is added before bind runs, so if bind then throws, the view
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the whole tree, so a layout that lacks any required id makes this overload throw
    // rather than return a partial binding.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, as long as it is a ConstraintLayout holding every
   * required id. Each lookup searches the views below rootView rather than rootView itself. The
   * result is either a complete binding or an exception.
   */
  @NonNull
  public static IncludeNewAccountHeaderFeaturebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A labeled block replaces a deep nest of ifs: any lookup that finds nothing breaks out,
    // skipping the return, and control falls through to the error path. id is set before each
    // lookup so that on a break it still holds the id that failed. For example, if every view up
    // to clOrders is found but clService is not, id equals R.id.clService when the block is left.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.clCountDownTime;
      // Assigning the result to a typed local inserts a cast. A view with this id but the wrong
      // class therefore throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout clCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (clCountDownTime == null) {
        break missingId;
      }

      id = R.id.clOrders;
      ConstraintLayout clOrders = ViewBindings.findChildViewById(rootView, id);
      if (clOrders == null) {
        break missingId;
      }

      id = R.id.clService;
      ConstraintLayout clService = ViewBindings.findChildViewById(rootView, id);
      if (clService == null) {
        break missingId;
      }

      id = R.id.clShowPendingOrder;
      ConstraintLayout clShowPendingOrder = ViewBindings.findChildViewById(rootView, id);
      if (clShowPendingOrder == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.flAddressBook;
      ImageWithAlertBadgeView flAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (flAddressBook == null) {
        break missingId;
      }

      id = R.id.flInviteFriends;
      ImageWithAlertBadgeView flInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (flInviteFriends == null) {
        break missingId;
      }

      id = R.id.flMyPost;
      ImageWithAlertBadgeView flMyPost = ViewBindings.findChildViewById(rootView, id);
      if (flMyPost == null) {
        break missingId;
      }

      id = R.id.flMyReviews;
      ImageWithAlertBadgeView flMyReviews = ViewBindings.findChildViewById(rootView, id);
      if (flMyReviews == null) {
        break missingId;
      }

      id = R.id.flPendingOrders;
      ImageWithAlertBadgeView flPendingOrders = ViewBindings.findChildViewById(rootView, id);
      if (flPendingOrders == null) {
        break missingId;
      }

      id = R.id.flProcessingOrders;
      ImageWithAlertBadgeView flProcessingOrders = ViewBindings.findChildViewById(rootView, id);
      if (flProcessingOrders == null) {
        break missingId;
      }

      id = R.id.flQa;
      ImageWithAlertBadgeView flQa = ViewBindings.findChildViewById(rootView, id);
      if (flQa == null) {
        break missingId;
      }

      id = R.id.flReviewOrders;
      ImageWithAlertBadgeView flReviewOrders = ViewBindings.findChildViewById(rootView, id);
      if (flReviewOrders == null) {
        break missingId;
      }

      id = R.id.flServiceRecord;
      ImageWithAlertBadgeView flServiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (flServiceRecord == null) {
        break missingId;
      }

      id = R.id.flShippedOrders;
      ImageWithAlertBadgeView flShippedOrders = ViewBindings.findChildViewById(rootView, id);
      if (flShippedOrders == null) {
        break missingId;
      }

      id = R.id.flSubscription;
      ImageWithAlertBadgeView flSubscription = ViewBindings.findChildViewById(rootView, id);
      if (flSubscription == null) {
        break missingId;
      }

      id = R.id.ivCheckIn;
      AppCompatImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIn == null) {
        break missingId;
      }

      id = R.id.ivCheckinDot;
      AppCompatImageView ivCheckinDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckinDot == null) {
        break missingId;
      }

      id = R.id.ivFlashSale;
      ImageView ivFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSale == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMessageDot;
      AppCompatImageView ivMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDot == null) {
        break missingId;
      }

      id = R.id.ivPendingOrderCover;
      ShapeableImageView ivPendingOrderCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingOrderCover == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      WidgetPersonalTopLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      WidgetPersonalTopLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llFlashSale;
      LinearLayout llFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (llFlashSale == null) {
        break missingId;
      }

      id = R.id.llNewUserCoupon;
      LinearLayout llNewUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llNewUserCoupon == null) {
        break missingId;
      }

      id = R.id.llNotification;
      // Same pattern, but the layout must declare a MessageCarouselLayout for this id.
      MessageCarouselLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.llOrdersCount;
      LinearLayout llOrdersCount = ViewBindings.findChildViewById(rootView, id);
      if (llOrdersCount == null) {
        break missingId;
      }

      id = R.id.llRewards;
      WidgetPersonalTopLayout llRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      id = R.id.llServiceFirst;
      LinearLayout llServiceFirst = ViewBindings.findChildViewById(rootView, id);
      if (llServiceFirst == null) {
        break missingId;
      }

      id = R.id.llServiceSecond;
      LinearLayout llServiceSecond = ViewBindings.findChildViewById(rootView, id);
      if (llServiceSecond == null) {
        break missingId;
      }

      id = R.id.llShowingOrderInfo;
      LinearLayout llShowingOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShowingOrderInfo == null) {
        break missingId;
      }

      id = R.id.llSupport;
      ImageWithAlertBadgeView llSupport = ViewBindings.findChildViewById(rootView, id);
      if (llSupport == null) {
        break missingId;
      }

      id = R.id.llViewed;
      WidgetPersonalTopLayout llViewed = ViewBindings.findChildViewById(rootView, id);
      if (llViewed == null) {
        break missingId;
      }

      // The resource name uses underscores while the local is camel case. If this view is absent,
      // the error message names ll_vip_icon, not llVipIcon.
      id = R.id.ll_vip_icon;
      LinearLayout llVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (llVipIcon == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      EzBannerView notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.rlSupportLead;
      RelativeLayout rlSupportLead = ViewBindings.findChildViewById(rootView, id);
      if (rlSupportLead == null) {
        break missingId;
      }

      id = R.id.signLayout;
      RelativeLayout signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvAllOrders;
      TextView tvAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrders == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvLead;
      TextView tvLead = ViewBindings.findChildViewById(rootView, id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tvOrders;
      TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderCountDownTime;
      LightningCountingView tvPendingOrderCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderItems;
      TextView tvPendingOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderItems == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderPayLocal;
      TextView tvPendingOrderPayLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderPayLocal == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderPrice;
      TextView tvPendingOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderStatus;
      TextView tvPendingOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPendingOrderToPay;
      TextView tvPendingOrderToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingOrderToPay == null) {
        break missingId;
      }

      id = R.id.tvServiceLabel;
      TextView tvServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLabel == null) {
        break missingId;
      }

      id = R.id.tvSignInUserName;
      TextView tvSignInUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInUserName == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // Last lookup, so reaching the return below means every required view was found.
      id = R.id.underline1;
      View underline1 = ViewBindings.findChildViewById(rootView, id);
      if (underline1 == null) {
        break missingId;
      }

      // The cast of rootView is checked only at run time, after all child lookups have succeeded.
      // A root that is not a ConstraintLayout therefore throws ClassCastException only when no id
      // is missing; a missing id is reported first.
      return new IncludeNewAccountHeaderFeaturebBinding((ConstraintLayout) rootView, bottomLine,
          clCountDownTime, clOrders, clService, clShowPendingOrder, clUserInfo, flAddressBook,
          flInviteFriends, flMyPost, flMyReviews, flPendingOrders, flProcessingOrders, flQa,
          flReviewOrders, flServiceRecord, flShippedOrders, flSubscription, ivCheckIn, ivCheckinDot,
          ivFlashSale, ivMessage, ivMessageDot, ivPendingOrderCover, ivSetting, llCoupon,
          llFavorite, llFlashSale, llNewUserCoupon, llNotification, llOrdersCount, llRewards,
          llServiceFirst, llServiceSecond, llShowingOrderInfo, llSupport, llViewed, llVipIcon,
          notificationBanner, rlSupportLead, signLayout, table, tvAllOrders, tvCoupon, tvLead,
          tvOrders, tvPendingOrderCountDownTime, tvPendingOrderItems, tvPendingOrderPayLocal,
          tvPendingOrderPrice, tvPendingOrderStatus, tvPendingOrderToPay, tvServiceLabel,
          tvSignInUserName, tvSignUp, tvSymbol, underline1);
    }
    // Reached only through a break, so id is the first missing one in lookup order.
    // getResourceName gives the full package:type/entry name, such as one ending in
    // id/ll_vip_icon. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view gives the same exception type. When several ids are missing, only the first
    // in lookup order appears, so supplying that view in the layout may expose the next missing
    // one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
