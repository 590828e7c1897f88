// Stand-in for Play services' com.google.android.gms.wallet.IsReadyToPayRequest: the JSON request.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    /**
     * Null is kept; Play services reject it.
     */
    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
