/*
 * LiveData observer for AllOrderFragment: kind 0 treats each value as an
 * Advertisement.AdvertisementItem for the lottery advertisement handler, and any other kind treats
 * it as a Boolean refresh flag.
 */
package com.zalleren.android.business.order.v2;

import androidx.lifecycle.Observer;

import com.zalleren.android.model.Advertisement;

public final class AllOrderObserver implements Observer {
    public final int kind;
    public final AllOrderFragment fragment;

    public AllOrderObserver(AllOrderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if(kind == 0) {
            AllOrderFragment.onLotteryAdvertisementChanged(fragment, (Advertisement.AdvertisementItem) value);
        } else {
            AllOrderFragment.onRefreshFlagChanged(fragment, (Boolean) value);
        }
    }
}
