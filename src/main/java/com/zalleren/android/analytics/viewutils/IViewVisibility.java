package com.zalleren.android.analytics.viewutils;

/**
 * A list adapter that reports its items as seen: told whether its list is shown, and whether
 * reporting is on (off while the list moves too fast for anyone to see the items).
 */
public interface IViewVisibility {
    void setViewVisibility(int visibility);

    void setReportable(boolean reportable);
}
