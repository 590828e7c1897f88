/*
 * Routes LiveData changes for PayResultActivity to one of two static handlers chosen by id,
 * passing the activity and the emitted value cast to Resource.
 */
package com.zalleren.android.business.pay;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

public final class PayResultObserver implements Observer {
    // selects which handler the change is routed to
    public final int id;
    public final PayResultActivity activity;

    public PayResultObserver(PayResultActivity payResultActivity, int id) {
        this.id = id;
        this.activity = payResultActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.id) {
            case 0:
                PayResultActivity.onQueryPayStatus(this.activity, (Resource) value);
                return;
            // Any id other than 0, negatives included, lands here.
            default:
                PayResultActivity.onRecommendProducts(this.activity, (Resource) value);
                return;
        }
    }
}
