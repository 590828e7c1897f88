/*
 * LiveData observer shared by the order list, logistics and order detail screens: it passes each
 * emitted value, untouched, together with the stored Function1 to one of seven static forwarders
 * selected by kind. Values are not cast here, so matching the LiveData type to the function is
 * left to the forwarder.
 */
package com.zalleren.android.business.order.v2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class OrderListObserver implements Observer {
    public final int kind;
    public final Function1 function;

    public OrderListObserver(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        // Kinds 1 and 2 go to LogisticsActivity and 3 to 5 to OrderDetailActivityV2; 6 and every
        // value outside 0 to 5 reach the default OrderListActivityV2 forwarder.
        switch (kind) {
            case 0:
                OrderListActivityV2$tabFragments$2.forwardGuideOrderEvent(function, value);
                break;
            case 1:
                LogisticsActivity.forwardLotteryObserver(function, value);
                break;
            case 2:
                LogisticsActivity.forwardOnCreateObserver(function, value);
                break;
            case 3:
                OrderDetailActivityV2.forwardFavoriteObserver(function, value);
                break;
            case 4:
                OrderDetailActivityV2.forwardOnCreateObserver(function, value);
                break;
            case 5:
                OrderDetailActivityV2.forwardLotteryObserver(function, value);
                break;
            default:
                OrderListActivityV2.forwardLiveDataValue(function, value);
        }
    }
}
