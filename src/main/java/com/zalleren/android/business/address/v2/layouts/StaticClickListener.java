/*
 * Supplies shared, stateless click listeners for unrelated screens: each constant holds a fixed id
 * that onClick uses to call one static handler with the clicked view. Because an instance holds no
 * view or activity, one constant can be set on any number of views. The constants take ids 0 to 14
 * in declaration order, and the last one is reached through the default branch.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;

import com.zalleren.android.business.cart.CartFragmentV2;
import com.zalleren.android.business.communityv2.CommunityExploreAdapter;
import com.zalleren.android.business.communityv2.CommunityRecommendAdapter;
import com.zalleren.android.business.home.adapter.HomeAdapter;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.listing.filter.FilterItemDetailFragment;
import com.zalleren.android.business.listing.main.ProductListActivityV2;
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity;
import com.zalleren.android.business.product.ProductActivity;
import com.zalleren.android.business.product.adapter.ProductAdapter;
import com.zalleren.android.business.product.dialog.ShippingRuleWithVipDialog;
import com.zalleren.android.business.review.ReviewTogetherAdapter;
import com.zalleren.android.ui.fragment.SettingsFragmentV2;

// Stateless click listeners shared across screens; the id selects the static handler.
public final class StaticClickListener implements View.OnClickListener {
   /**
    * Each constant's id has to match its case in onClick; renumbering a constant changes which
    * handler its views reach.
    */
   public static final StaticClickListener ADD_ADDRESS_EMPTY = new StaticClickListener(0);
   public static final StaticClickListener CART_HIDE_VIEW = new StaticClickListener(1);
   public static final StaticClickListener COMMUNITY_EXPLORE_GOLD = new StaticClickListener(2);
   public static final StaticClickListener COMMUNITY_RECOMMEND_GOLD_BADGE = new StaticClickListener(3);
   public static final StaticClickListener HOME_ADAPTER_CLICK = new StaticClickListener(4);
   public static final StaticClickListener PRODUCT_LIST_IGNORE = new StaticClickListener(5);
   public static final StaticClickListener FILTER_ITEM_DETAIL_NO_OP = new StaticClickListener(6);
   public static final StaticClickListener PRODUCT_LIST_V2_NO_OP = new StaticClickListener(7);
   public static final StaticClickListener CKO_IFRAME_DIALOG_CLICK = new StaticClickListener(8);
   public static final StaticClickListener PRODUCT_TITLE_BAR_NO_OP = new StaticClickListener(9);
   public static final StaticClickListener productAdapterClick = new StaticClickListener(10);
   public static final StaticClickListener SHIPPING_RULE_VIP_BUY = new StaticClickListener(11);
   public static final StaticClickListener REVIEW_GOLD_MEMBER_ICON = new StaticClickListener(12);
   public static final StaticClickListener SETTINGS_FACEBOOK = new StaticClickListener(13);
   public static final StaticClickListener SETTINGS_INSTAGRAM = new StaticClickListener(14);
   /**
    * Selects the branch in onClick and is fixed at construction.
    */
   public final int id;

   /**
    * Public, so callers can build further instances; any id outside 0 to 13, negative ones
    * included, reaches the Instagram handler through the default branch.
    */
   public StaticClickListener(int id) {
      this.id = id;
   }

   @Override
   public final void onClick(View view) {
      // Only the clicked view is passed on; the handlers get no other context from this listener.
      switch(this.id) {
      case 0:
         AddAddressLayout.onEmptyClicked(view);
         break;
      case 1:
         CartFragmentV2.hideView(view);
         break;
      case 2:
         CommunityExploreAdapter.openGoldPage(view);
         break;
      case 3:
         CommunityRecommendAdapter.onGoldBadgeClick(view);
         break;
      case 4:
         HomeAdapter.onViewClicked(view);
         break;
      case 5:
         ProductListActivity.ignoreViewClick(view);
         break;
      case 6:
         FilterItemDetailFragment.onNoOpClicked(view);
         break;
      case 7:
         ProductListActivityV2.onNoOpClick(view);
         break;
      case 8:
         CkoIframeDialogActivity.onViewClicked(view);
         break;
      case 9:
         ProductActivity.forwardTitleBarNoop(view);
         break;
      case 10:
         ProductAdapter.onReviewQaViewClick(view);
         break;
      case 11:
         ShippingRuleWithVipDialog.onVipBuyClick(view);
         break;
      case 12:
         ReviewTogetherAdapter.onGoldMemberIconClicked(view);
         break;
      case 13:
         SettingsFragmentV2.openFacebookPage(view);
         break;
      // Id 14, SETTINGS_INSTAGRAM, lands here through default rather than a case of its own.
      default:
         SettingsFragmentV2.openInstagramPage(view);
      }

   }
}
