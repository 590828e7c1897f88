/*
 * Bundles a diagnostics callback, a code and a payload so a report can be handed off as a
 * Runnable; run() passes all three to one of two static ProfileInstaller reporting methods picked
 * by mode.
 */
package androidx.profileinstaller;

public final class DiagnosticsCallbackRunnable implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object payload;
    // Selects which ProfileInstaller method receives the callback
    public final int mode;

    public DiagnosticsCallbackRunnable(ProfileInstaller.DiagnosticsCallback callback, int code, Object payload, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Only mode 0 reports a result; every other value, negatives included, takes the
            // diagnostic path.
            case 0:
                ProfileInstaller.reportResult(callback, code, payload);
                break;
            default:
                ProfileInstaller.reportDiagnostic(callback, code, payload);
                break;
        }
    }
}
