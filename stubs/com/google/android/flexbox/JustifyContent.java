// Stand-in for com.google.android.flexbox.JustifyContent (Google Flexbox, not served here): how a line's items share
// the line's free space along the main axis.
package com.google.android.flexbox;

public final class JustifyContent {
    public static final int FLEX_START = 0;
    public static final int FLEX_END = 1;
    public static final int CENTER = 2;
    public static final int SPACE_BETWEEN = 3;
    public static final int SPACE_AROUND = 4;

    private JustifyContent() {
    }

    /** The offset of the first item and the gap after each item, for a line of count items and free space. */
    static int[] startAndGap(int justify, int free, int count) {
        free = Math.max(0, free);
        switch (justify) {
            case FLEX_END: return new int[]{free, 0};
            case CENTER: return new int[]{free / 2, 0};
            case SPACE_BETWEEN: return new int[]{0, count > 1 ? free / (count - 1) : 0};
            case SPACE_AROUND: return new int[]{free / (2 * count), free / count};
            default: return new int[]{0, 0};
        }
    }
}
