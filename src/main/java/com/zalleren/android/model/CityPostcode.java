package com.zalleren.android.model;

import java.io.Serializable;

/**
 * A postcode with the city and state it belongs to, offered while an address is typed.
 */
public class CityPostcode implements Serializable {
    public String postcode;
    public String cityName;
    public String stateName;
}
