// Stand-in for the card scanner's com.getbouncer.cardscan.base.g: the network of a card number,
// read from its leading digits, and the picture shown for a network.
package com.getbouncer.cardscan.base;

public final class g {
    private g() {
    }

    public static f_2 b(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        int two = prefix(digits, 2);
        int three = prefix(digits, 3);
        int four = prefix(digits, 4);
        if (digits.startsWith("4")) {
            return f_2.VISA;
        } else if (two >= 51 && two <= 55 || four >= 2221 && four <= 2720) {
            return f_2.MASTERCARD;
        } else if (two == 34 || two == 37) {
            return f_2.AMEX;
        } else if (four == 6011 || two == 65 || three >= 644 && three <= 649) {
            return f_2.DISCOVER;
        } else if (four >= 3528 && four <= 3589) {
            return f_2.JCB;
        } else if (three >= 300 && three <= 305 || two == 36 || two == 38) {
            return f_2.DINERS_CLUB;
        } else if (two == 62) {
            return f_2.UNIONPAY;
        }
        return f_2.UNKNOWN;
    }

    /** The scanner's network logos are not here: every network shows the framework's card-like icon. */
    public static int b(f_2 network) {
        return android.R.drawable.ic_menu_gallery;
    }

    private static int prefix(String digits, int length) {
        return digits.length() >= length ? Integer.parseInt(digits.substring(0, length)) : -1;
    }
}
