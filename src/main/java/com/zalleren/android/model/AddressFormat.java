package com.zalleren.android.model;

import java.io.Serializable;

/**
 * An address of the address book, already formatted by the server for display.
 */
public class AddressFormat implements Serializable {
    public String address_book_id;
    public String address_type;
    public String full_name;
    public String full_address;
    public String full_address_extra;
    public String country_title;
    public String full_phone;
    public String postcode;
    public String city;
    public String single_line_address;
    public boolean is_valid;
}
