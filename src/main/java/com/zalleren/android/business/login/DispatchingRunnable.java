/*
 * Runs one of four static calls on a stored target and position, chosen by mode. Mode 0 passes
 * them to OTPActivity.onTimedownTick, 1 to ProductAdapter.onModuleNotify, 2 to
 * ViewExtensionsKt.runScrollToPosition, and any other value, negatives included, to
 * NestedParentRecyclerView.runPostedAction. The target must be of the type its mode casts to, or
 * run throws ClassCastException.
 */
package com.zalleren.android.business.login;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.business.product.adapter.ProductAdapter;
import com.zalleren.android.extensions.ViewExtensionsKt;
import com.zalleren.android.ui.view.NestedParentRecyclerView;

public final class DispatchingRunnable implements Runnable {

    // selects which target type and call the runnable performs
    public final int mode;

    public final Object target;

    public final int position;

    public DispatchingRunnable(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 :
                OTPActivity.onTimedownTick((OTPActivity) target, position);
                break;
            case 1 :
                ProductAdapter.onModuleNotify((ProductAdapter) target, position);
                break;
            case 2 :
                ViewExtensionsKt.runScrollToPosition((RecyclerView) target, position);
                break;
            default :
                NestedParentRecyclerView.runPostedAction((NestedParentRecyclerView) target, position);
                break;
        }
    }
}
