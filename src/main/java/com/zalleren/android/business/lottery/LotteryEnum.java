package com.zalleren.android.business.lottery;

/**
 * The screens that show a lottery entry; mp is the page name that its exposure and click
 * reports carry.
 */
public enum LotteryEnum {
    HOME_PAGE_TYPE("index"),
    MY_ACCOUNT_TYPE("myaccount"),
    ORDER_LIST_TYPE("order_list"),
    ORDER_DETAIL_TYPE("order_detail"),
    TRACKING_TYPE("order_track");

    private final String mp;

    LotteryEnum(String mp) {
        this.mp = mp;
    }

    public String getMp() {
        return mp;
    }
}
