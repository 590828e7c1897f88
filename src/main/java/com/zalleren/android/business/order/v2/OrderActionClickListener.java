/*
 * Two-argument click listener: kind 0 forwards a String and a PackageItem to
 * AllOrderFragment.onContinueAddClick, and any other kind forwards an ActionContent and a
 * BottomInfo to OrderDetailActivityV2.forwardToPayClick.
 */
package com.zalleren.android.business.order.v2;

import android.view.View;

import com.zalleren.android.business.order.bean.ActionContent;
import com.zalleren.android.business.order.bean.BottomInfo;
import com.zalleren.android.business.order.bean.PackageItem;

public final class OrderActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    /**
     * First and second are untyped; their cast targets depend on kind, and a mismatch throws
     * ClassCastException on click, not at construction.
     */
    public final Object first;
    public final Object second;

    public OrderActionClickListener(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        if(kind == 0) {
            AllOrderFragment.onContinueAddClick((AllOrderFragment) owner, (String) first, (PackageItem) second, v);
        } else {
            OrderDetailActivityV2.forwardToPayClick((OrderDetailActivityV2) owner, (ActionContent) first, (BottomInfo) second, v);
        }
    }
}
