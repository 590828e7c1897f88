// Stand-in for Firebase's com.google.firebase.auth.FirebaseAuth (a sign-in service, not rebuilt):
// no code was ever sent, so a phone credential is refused and nobody is signed in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private String languageCode;

    /** The language of the verification SMS. */
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                "The verification code is invalid."));
    }

    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        return Tasks.forException(new FirebaseException("No user is signed in"));
    }
}
