// Stand-in for Firebase's com.google.firebase.FirebaseException.
package com.google.firebase;

/**
 * An error from a Firebase service, holding only a message.
 */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
