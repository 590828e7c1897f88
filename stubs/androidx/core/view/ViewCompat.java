// Stand-in for androidx.core.view.ViewCompat (AndroidX Core, not served here): the framework's View calls.
package androidx.core.view;

import android.content.res.ColorStateList;
import android.view.View;

public final class ViewCompat {
    public static final int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;

    private ViewCompat() {}

    public static void setBackgroundTintList(View view, ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public static boolean isLayoutDirectionResolved(View view) {
        return view.isLayoutDirectionResolved();
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
