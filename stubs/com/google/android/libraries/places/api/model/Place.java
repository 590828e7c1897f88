// Stand-in for the Places SDK's com.google.android.libraries.places.api.model.Place.
package com.google.android.libraries.places.api.model;

public final class Place {
    /**
     * Field lists only five of the Places SDK's fields.
     */
    public enum Field {
        ID,
        NAME,
        ADDRESS,
        ADDRESS_COMPONENTS,
        LAT_LNG
    }

    private final String id;
    private final AddressComponents addressComponents;

    public Place(String id, AddressComponents addressComponents) {
        this.id = id;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
