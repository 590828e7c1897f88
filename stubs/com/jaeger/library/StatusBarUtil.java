// Stand-in for StatusBarUtil's com.jaeger.library.StatusBarUtil: colours the status bar, darkened
// by statusBarAlpha (0 leaves the colour as it is, 255 makes it black).
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarUtil {
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        float keep = 1 - statusBarAlpha / 255f;
        int blended = Color.argb(255, (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
        activity.getWindow().setStatusBarColor(blended);
    }
}
