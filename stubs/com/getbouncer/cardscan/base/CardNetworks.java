// Stand-in for the card scanner's card-network helper: the network of a card number,
// read from its leading digits, and the picture shown for a network.
package com.getbouncer.cardscan.base;

public final class CardNetworks {
    private CardNetworks() {
    }

    public static CardNetwork determineCardNetwork(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        int two = prefix(digits, 2);
        int three = prefix(digits, 3);
        int four = prefix(digits, 4);
        if (digits.startsWith("4")) {
            return CardNetwork.VISA;
        } else if (two >= 51 && two <= 55 || four >= 2221 && four <= 2720) {
            return CardNetwork.MASTERCARD;
        } else if (two == 34 || two == 37) {
            return CardNetwork.AMEX;
        } else if (four == 6011 || two == 65 || three >= 644 && three <= 649) {
            return CardNetwork.DISCOVER;
        } else if (four >= 3528 && four <= 3589) {
            return CardNetwork.JCB;
        } else if (three >= 300 && three <= 305 || two == 36 || two == 38) {
            return CardNetwork.DINERS_CLUB;
        } else if (two == 62) {
            return CardNetwork.UNIONPAY;
        }
        return CardNetwork.UNKNOWN;
    }

    /** The scanner's network logos are not here: every network shows the framework's card-like icon. */
    public static int getNetworkIcon(CardNetwork network) {
        return android.R.drawable.ic_menu_gallery;
    }

    private static int prefix(String digits, int length) {
        return digits.length() >= length ? Integer.parseInt(digits.substring(0, length)) : -1;
    }
}
