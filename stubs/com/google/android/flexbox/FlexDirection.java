// Stand-in for com.google.android.flexbox.FlexDirection (Google Flexbox, not served here): the main axis of a flex
// container. This stand-in lays out ROW only.
package com.google.android.flexbox;

public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
