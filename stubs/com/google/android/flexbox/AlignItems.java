// Stand-in for com.google.android.flexbox.AlignItems (Google Flexbox, not served here): where the items sit across
// their line.
package com.google.android.flexbox;

public final class AlignItems {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;

    private AlignItems() {
    }
}
