/*
 * Checks that DateTimeUtils parses a day to its midnight in the default time zone, in
 * milliseconds, and formats it back, and that CommonUtils.fuck throws NumberFormatException.
 */
package com.evvirix.app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

/** The date rules the expiry check and the dated lists rest on. */
public class DateTimeUtilsTest {

    @Test
    public void datesAreLocalMillisBothWays() {
        long cutOff = DateTimeUtils.date2TimeStampBySecond("2018-09-20", "yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        // clear() drops the current time that getInstance set, leaving midnight of the set day.
        day.clear();
        day.set(2018, Calendar.SEPTEMBER, 20);
        assertEquals(day.getTimeInMillis(), cutOff);
        assertEquals("2018-09-20 00:00", DateTimeUtils.formatData(cutOff));
        assertEquals("2018-09-20", DateTimeUtils.formatData(cutOff, "yyyy-MM-dd"));
        // A date that does not match the pattern gives 0, not an exception.
        assertEquals(0, DateTimeUtils.date2TimeStampBySecond("20.09.2018", "yyyy-MM-dd"));
    }

    @Test(expected = NumberFormatException.class)
    public void theExpiryCheckStillRefuses() {
        CommonUtils.fuck();
    }
}
