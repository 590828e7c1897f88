// Stand-in for androidx.appcompat.app.AppCompatDialog (AndroidX AppCompat, not served here): a framework Dialog without
// a title bar, as AppCompat's dialog themes give.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        this(context, 0);
    }

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(getWindow());
    }
}
