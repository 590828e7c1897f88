package androidx.profileinstaller;

import android.content.Context;

/**
 * Runnable that hands the stored context to a ProfileInstallerInitializer method picked by mode;
 * any mode other than 0 runs the second method.
 */
public final class d implements Runnable {
    public final Context b;
    // Selects which ProfileInstallerInitializer method is run
    public final int a;

    public d(Context context, int mode) {
        this.a = mode;
        this.b = context;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ProfileInstallerInitializer.writeInBackground(b);
                break;
            default:
                ProfileInstallerInitializer.writeProfile(b);
                break;
        }
    }

}
