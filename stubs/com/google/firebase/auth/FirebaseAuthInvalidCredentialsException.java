// Stand-in for Firebase's com.google.firebase.auth.FirebaseAuthInvalidCredentialsException: a
// wrong or expired code.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
