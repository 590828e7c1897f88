// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer (AndroidX ProfileInstaller, not served here): moves
// the profile write off the main thread and runs it (the Runnable androidx.profileinstaller.InitializerRunnable calls both). Writing ART
// baseline profiles is the device runtime's work and there is no ART here, so writeProfile writes nothing.
package androidx.profileinstaller;

import android.content.Context;

public final class ProfileInstallerInitializer {
    private ProfileInstallerInitializer() {}

    static void writeInBackground(Context context) {
        new Thread(new InitializerRunnable(context, 1), "ProfileInstaller").start();
    }

    static void writeProfile(Context context) {
        // No ART runtime on this host: no profile to install.
    }
}
