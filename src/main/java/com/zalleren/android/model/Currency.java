package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A currency the shop sells in: its code, symbols and number of decimal places.
 */
public class Currency implements Serializable {
    public String currency_code;
    public String currency_symbol;
    public String symbol_left;
    public int decimal_places;
}
