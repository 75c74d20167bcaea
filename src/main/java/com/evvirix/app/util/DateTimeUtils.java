package com.evvirix.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates in the device's time zone.
 */
public class DateTimeUtils {

    public static String formatData(long millis) {
        return formatData(millis, "yyyy-MM-dd HH:mm");
    }

    public static String formatData(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The start of the given date in epoch milliseconds, the unit System.currentTimeMillis() uses
     * (CommonUtils.fuck compares the two). An unparsable date gives 0.
     */
    public static long date2TimeStampBySecond(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
