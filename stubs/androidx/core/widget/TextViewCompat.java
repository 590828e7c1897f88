// Stand-in for androidx.core.widget.TextViewCompat (AndroidX Core, not served here): the framework's TextView calls.
package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class TextViewCompat {
    public static final int AUTO_SIZE_TEXT_TYPE_UNIFORM = TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM;

    private TextViewCompat() {}

    /**
     * Calls the framework method directly with no API-level check, unlike AndroidX, which falls
     * back for older platforms.
     */
    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView textView, int min, int max, int step, int unit) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, unit);
    }

    public static void setAutoSizeTextTypeWithDefaults(TextView textView, int type) {
        textView.setAutoSizeTextTypeWithDefaults(type);
    }

    public static int getAutoSizeMinTextSize(TextView textView) {
        return textView.getAutoSizeMinTextSize();
    }

    public static void setCompoundDrawablesRelative(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        textView.setCompoundDrawablesRelative(start, top, end, bottom);
    }
}
