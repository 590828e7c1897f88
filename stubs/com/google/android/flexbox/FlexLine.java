// Stand-in for com.google.android.flexbox.FlexLine (Google Flexbox, not served here): one line of a FlexboxLayout, the
// run of children from its first index on, with its size along and across the main axis.
package com.google.android.flexbox;

public class FlexLine {
    int mMainSize;
    int mCrossSize;
    int mItemCount;
    int mFirstIndex;
}
