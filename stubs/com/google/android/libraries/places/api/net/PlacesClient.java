// Stand-in for the Places SDK's com.google.android.libraries.places.api.net.PlacesClient (Google's
// place service, not rebuilt): it cannot be reached, so a fetch fails with a network error.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlacesClient {
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.NETWORK_ERROR, "The Places API is not reachable")));
    }
}
