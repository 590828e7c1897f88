/*
 * Runnable that calls AllOrderFragment.showRefreshing for kind 0 or restoreFloatImages for any
 * other kind, so either action can be queued wherever a Runnable is accepted.
 */
package com.zalleren.android.business.order.v2;

public final class AllOrderRunnable implements Runnable {
    public final int kind;
    public final AllOrderFragment fragment;

    public AllOrderRunnable(AllOrderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if(kind == 0) {
            AllOrderFragment.showRefreshing(fragment);
        } else {
            AllOrderFragment.restoreFloatImages(fragment);
        }
    }
}
