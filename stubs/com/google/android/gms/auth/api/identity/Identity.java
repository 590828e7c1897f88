// Stand-in for Play services' com.google.android.gms.auth.api.identity.Identity.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

/**
 * Only the Activity overload exists.
 */
public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient();
    }
}
