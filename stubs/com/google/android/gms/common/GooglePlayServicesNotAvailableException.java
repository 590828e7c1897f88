// Stand-in for Play services' com.google.android.gms.common.GooglePlayServicesNotAvailableException: Play services are missing.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(String message) {
        super(message);
    }
}
