// Stand-in for androidx.profileinstaller.ProfileInstaller (AndroidX ProfileInstaller, not served here): hands a
// result or a diagnostic to the callback (the Runnable androidx.profileinstaller.DiagnosticsCallbackRunnable calls them).
package androidx.profileinstaller;

public final class ProfileInstaller {
    public interface DiagnosticsCallback {
        void onDiagnosticReceived(int code, Object data);

        void onResultReceived(int code, Object data);
    }

    private ProfileInstaller() {}

    static void reportResult(DiagnosticsCallback callback, int code, Object data) {
        callback.onResultReceived(code, data);
    }

    static void reportDiagnostic(DiagnosticsCallback callback, int code, Object data) {
        callback.onDiagnosticReceived(code, data);
    }
}
