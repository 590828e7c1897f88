/*
 * Formats a Unix time given in seconds as yyyy-MM-dd, using the default locale and time zone.
 */
package com.zalleren.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    private long timeSecond = 0;
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public DateFormatter(long timeSecond) {
        this.timeSecond = timeSecond;
    }

    public String format() {
        Date date = new Date(timeSecond * 1000);
        return simpleDateFormat.format(date);
    }
}
