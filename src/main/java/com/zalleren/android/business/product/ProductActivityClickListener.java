package com.zalleren.android.business.product;

import android.view.View;

import com.zalleren.android.application.LiveChatConfig;

/**
 * Routes ProductActivity view clicks by id across fifteen handlers. Id 0 goes to the live-chat
 * handler in the initEvent inner class, and 1 to 14 go to ProductActivity forwarders. Handler
 * suffix numbers do not match ids, so look up the case rather than the name.
 */
public final class ProductActivityClickListener implements View.OnClickListener {
    // the title bar's right button and its second button
    public static final int BUY_TAG = 11;
    public static final int BUTTON_SUB_TAG = 12;
    // selects which handler the click is routed to
    public final int id;
    public final ProductActivity activity;

    public ProductActivityClickListener(ProductActivity productActivity, int i) {
        this.id = i;
        this.activity = productActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LiveChatConfig.gotoZenDesk(this.activity);
                return;
            case 1:
                ProductActivity.forwardChangeBtnStatus74(this.activity, view);
                return;
            case 2:
                ProductActivity.forwardInitViewClick23(this.activity, view);
                return;
            case 3:
                ProductActivity.forwardInitViewClick27(this.activity, view);
                return;
            case 4:
                ProductActivity.forwardInitViewClick28(this.activity, view);
                return;
            case 5:
                ProductActivity.forwardInitViewClick30(this.activity, view);
                return;
            case 6:
                ProductActivity.forwardInitViewClick32(this.activity, view);
                return;
            case 7:
                ProductActivity.forwardInitViewClick33(this.activity, view);
                return;
            case 8:
                ProductActivity.forwardInitViewClick34(this.activity, view);
                return;
            case 9:
                ProductActivity.forwardInitViewClick37(this.activity, view);
                return;
            case 10:
                ProductActivity.forwardTitleBarClick13(this.activity, view);
                return;
            case 11:
                ProductActivity.forwardTitleBarIconClick19(this.activity, view);
                return;
            case 12:
                ProductActivity.forwardTitleBarIconClick21(this.activity, view);
                return;
            case 13:
                ProductActivity.forwardShowDesignTagClick3(this.activity, view);
                return;
            // Id 14, and any id outside 0-13, goes to the second design-tag handler.
            default:
                ProductActivity.forwardShowDesignTagClick4(this.activity, view);
                return;
        }
    }
}
