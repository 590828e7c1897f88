// Stand-in for Play services' com.google.android.gms.common.GooglePlayServicesRepairableException: Play services need an update.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
