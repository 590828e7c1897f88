package androidx.profileinstaller;

/**
 * Runnable that forwards the stored callback, code and payload to a ProfileInstaller method picked
 * by mode; only mode 0 is singled out, and every other value reaches the second method.
 */
public final class c implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback b;
    public final int c;
    public final Object d;
    // Selects which ProfileInstaller method receives the callback
    public final int a;

    public c(ProfileInstaller.DiagnosticsCallback callback, int code, Object payload, int mode) {
        this.a = mode;
        this.b = callback;
        this.c = code;
        this.d = payload;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ProfileInstaller.reportResult(b, c, d);
                break;
            default:
                ProfileInstaller.reportDiagnostic(b, c, d);
                break;
        }
    }
}
