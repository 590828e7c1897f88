// Stand-in for the Places SDK's com.google.android.libraries.places.api.model.AddressComponent: a
// part of an address and its types (e.g. "route", "postal_code").
package com.google.android.libraries.places.api.model;

import java.util.List;

public final class AddressComponent {
    private final String name;
    private final List<String> types;

    public AddressComponent(String name, List<String> types) {
        this.name = name;
        this.types = types;
    }

    public String getName() {
        return name;
    }

    public List<String> getTypes() {
        return types;
    }
}
