// Stand-in for the Facebook SDK's com.facebook.CallbackManager: takes activity results meant for
// the SDK (there are none, since no Facebook activity is started).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
