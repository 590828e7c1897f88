// Stand-in for the card scanner's card-network enum: a card network and its name (getDisplayName()).
package com.getbouncer.cardscan.base;

public enum CardNetwork {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    JCB("JCB"),
    DINERS_CLUB("Diners Club"),
    UNIONPAY("UnionPay"),
    UNKNOWN("Unknown");

    private final String displayName;

    CardNetwork(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
