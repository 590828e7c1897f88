// Stand-in for the card scanner's com.getbouncer.cardscan.base.f_2: a card network and its name (b()).
package com.getbouncer.cardscan.base;

public enum f_2 {
    VISA("Visa"),
    MASTERCARD("MasterCard"),
    AMEX("American Express"),
    DISCOVER("Discover"),
    JCB("JCB"),
    DINERS_CLUB("Diners Club"),
    UNIONPAY("UnionPay"),
    UNKNOWN("Unknown");

    private final String displayName;

    f_2(String displayName) {
        this.displayName = displayName;
    }

    public String b() {
        return displayName;
    }
}
