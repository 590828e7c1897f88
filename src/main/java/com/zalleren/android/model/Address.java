/*
 * Copies eight fields of one server address object into public string fields when the address is
 * constructed.
 */
package com.zalleren.android.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An address of the address book (shipping or billing), read from the server's address object.
 */
public class Address implements Serializable {
    public String address_book_id;
    public String address_type;
    public String full_name;
    public String full_address;
    public String country_title;
    public String full_phone;
    public String postcode;
    public String city;

    /**
     * optString gives an empty string for a missing key, so no field is left null even when the
     * server omits it; the key names must match the server's exactly.
     */
    public Address(JSONObject json) {
        address_book_id = json.optString("address_book_id");
        address_type = json.optString("address_type");
        full_name = json.optString("full_name");
        full_address = json.optString("full_address");
        country_title = json.optString("country_title");
        full_phone = json.optString("full_phone");
        postcode = json.optString("postcode");
        city = json.optString("city");
    }
}
