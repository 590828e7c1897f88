// Stand-in for androidx.appcompat.app.AppCompatDelegate (AndroidX AppCompat, not served here): finds views in the window
// of the activity or dialog it belongs to.
package androidx.appcompat.app;

import android.view.View;
import android.view.Window;

public class AppCompatDelegate {
    private final Window window;

    AppCompatDelegate(Window window) {
        this.window = window;
    }

    public <T extends View> T findViewById(int id) {
        return window.findViewById(id);
    }
}
