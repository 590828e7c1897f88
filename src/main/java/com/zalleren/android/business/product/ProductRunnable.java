/*
 * Runnable that calls one of four static actions, casting its single untyped target to the type
 * the id needs. That is a String for 0, a ProductActivity for 1, a Function0 for 2, and a
 * RecyclerView for any other id, which goes to ViewExtensionKt.visibleReport.
 */
package com.zalleren.android.business.product;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.analytics.ViewExtensionKt;

import kotlin.jvm.functions.Function0;

public final class ProductRunnable implements Runnable {
    // selects which handler the run is routed to
    public final int id;
    public final Object target;

    public ProductRunnable(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ProductActivity.forwardAddToCartSuccess105((String) this.target);
                return;
            case 1:
                ProductActivity.forwardInitEventAction66((ProductActivity) this.target);
                return;
            case 2:
                ProductActivity.forwardTitleBarIconAction18((Function0) this.target);
                return;
            default:
                ViewExtensionKt.visibleReport((RecyclerView) this.target);
                return;
        }
    }
}
