// Stand-in for Play services' com.google.android.gms.auth.api.identity.SignInCredential.
package com.google.android.gms.auth.api.identity;

/**
 * Lacks the name, photo and password getters.
 */
public final class SignInCredential {
    private final String id;
    private final String googleIdToken;

    public SignInCredential(String id, String googleIdToken) {
        this.id = id;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
