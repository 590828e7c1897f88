/*
 * Wraps a Context so a ProfileInstallerInitializer step can run as a Runnable; mode 0 calls
 * writeInBackground and any other value calls writeProfile.
 */
package androidx.profileinstaller;

import android.content.Context;

public final class InitializerRunnable implements Runnable {
    public final Context context;
    // Selects which ProfileInstallerInitializer method is run
    public final int mode;

    public InitializerRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ProfileInstallerInitializer.writeInBackground(context);
                break;
            default:
                ProfileInstallerInitializer.writeProfile(context);
                break;
        }
    }

}
