package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The zones (states, provinces) of a country, each with its cities.
 */
public class CountryCitiesBean implements Serializable {
    public ArrayList<Zone> mZones = new ArrayList<>();

    /** A zone or a city: its id and name; a zone's mCities stays null when it has no city list. */
    public static class Zone implements Serializable {
        public String mId;
        public String mName;
        public ArrayList<Zone> mCities;
    }
}
