/*
 * Dispatches clicks on ProductActivity views to static forwarders by a fixed id, so one listener
 * class serves many buttons. Each handler gets the activity and the clicked view. The exception is
 * id 0, which calls LiveChatConfig.gotoZenDesk with the activity alone and ignores the view.
 */
package com.zalleren.android.business.product;

import android.view.View;

import com.zalleren.android.application.LiveChatConfig;

/**
 * Routes ProductActivity view clicks by id across fifteen handlers. Id 0 goes to the live-chat
 * handler in the initEvent inner class, and 1 to 14 go to ProductActivity forwarders.
 */
public final class ProductActivityClickListener implements View.OnClickListener {
    // the title bar's right button and its second button
    public static final int BUY_TAG = 11;
    public static final int BUTTON_SUB_TAG = 12;
    // selects which handler the click is routed to
    public final int id;
    /**
     * Every route receives this activity, and the listener keeps it referenced for as long as the
     * listener itself is reachable.
     */
    public final ProductActivity activity;

    public ProductActivityClickListener(ProductActivity productActivity, int id) {
        this.id = id;
        this.activity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LiveChatConfig.gotoZenDesk(this.activity);
                return;
            case 1:
                ProductActivity.forwardAddToCart(this.activity, view);
                return;
            case 2:
                ProductActivity.forwardBackToTop(this.activity, view);
                return;
            case 3:
                ProductActivity.forwardShowDetailsSection(this.activity, view);
                return;
            case 4:
                ProductActivity.forwardShowReviewsSection(this.activity, view);
                return;
            case 5:
                ProductActivity.forwardShowTabSection(this.activity, view);
                return;
            case 6:
                ProductActivity.forwardOpenCart(this.activity, view);
                return;
            case 7:
                ProductActivity.forwardFavoriteClick(this.activity, view);
                return;
            case 8:
                ProductActivity.forwardAddToCartClick(this.activity, view);
                return;
            case 9:
                ProductActivity.forwardPickUpClick(this.activity, view);
                return;
            case 10:
                ProductActivity.forwardScrollToTop(this.activity, view);
                return;
            // BUY_TAG and BUTTON_SUB_TAG are just the literals 11 and 12, so passing either
            // constant or the plain number to the constructor selects the same case.
            case BUY_TAG:
                ProductActivity.forwardTitleBarOpenCart(this.activity, view);
                return;
            case BUTTON_SUB_TAG:
                ProductActivity.forwardShowMorePopup(this.activity, view);
                return;
            // Ids 13 and 14 both route to design-tag click forwarders, the 3 and 4 variants.
            case 13:
                ProductActivity.forwardShowDesignTagClick3(this.activity, view);
                return;
            // Id 14 and every id outside 0 to 13, negatives included, reach
            // forwardShowDesignTagClick4.
            default:
                ProductActivity.forwardShowDesignTagClick4(this.activity, view);
                return;
        }
    }
}
