// Stand-in for the Places SDK's com.google.android.libraries.places.api.Places.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {
    }

    /**
     * Unlike the SDK, needs no prior Places.initialize.
     */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient();
    }
}
