/*
 * Checks DateFormatting's relative and display formats. Before each test the default time zone is
 * set so that local time is noon at that moment, and it is restored afterwards. At noon, two hours
 * ago always falls today and 24 hours ago falls yesterday, whatever the real hour.
 */
package com.miritix.cms;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateFormattingTest {

    /**
     * Both are in milliseconds.
     */
    static final long MINUTE = 60000, HOUR = 60 * MINUTE;
    TimeZone saved;
    long now;

    /**
     * Runs where it is noon now, so two hours ago is today and a day ago is yesterday.
     */
    @Before
    public void noonHere() {
        saved = TimeZone.getDefault();
        now = System.currentTimeMillis();
        // The offset is noon minus the current UTC time of day; for example, at 03:00 UTC it is +9
        // hours. It stays within ±12 hours, which fits easily in an int.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * HOUR - now % (24 * HOUR)), "noon"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void timeAgo() {
        // Under a minute reads "seconds ago"; 5 minutes and 1 second reads "5 minutes ago".
        assertEquals("seconds ago", DateFormatting.timeAgo(new Date(now - 10000)));
        assertEquals("5 minutes ago", DateFormatting.timeAgo(new Date(now - 5 * MINUTE - 1000)));
        Date today = new Date(now - 2 * HOUR);
        assertEquals("Today, " + DateFormatting.timeFormat.format(today), DateFormatting.timeAgo(today));
        Date yesterday = new Date(now - 24 * HOUR);
        // On the first day of the year, the expected value for yesterday is the full article date
        // rather than "Yesterday, ...", so the test follows that case.
        boolean newYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == 1;
        assertEquals(newYear ? DateFormatting.articleDateFormat.format(yesterday) : "Yesterday, " + DateFormatting.timeFormat.format(yesterday),
                DateFormatting.timeAgo(yesterday));
        // A string in the server format is parsed first; a date from 2001 shows weekday, day,
        // month and time.
        assertEquals("Sat 3 Feb, 02:05 PM", DateFormatting.timeAgo("2001/02/03 02:05:00 PM"));
    }

    @Test
    public void displayDate() {
        // Server dates are shown as day, month name and year; unparseable input comes back
        // unchanged, and a null server date gives "".
        assertEquals("05 Mar 2014", DateFormatting.displatDate("2014/03/05 02:30:00 PM"));
        assertEquals("not a date", DateFormatting.displatDate("not a date"));
        assertEquals("", DateFormatting.serverDate(null));
    }

    @Test
    public void timeAgoWithItsOwnParser() {
        DateFormatting.TimeAgo timeAgo = new DateFormatting.TimeAgo();
        // The parser and formatter fields of TimeAgo can be replaced; input the parser rejects is
        // returned as given.
        timeAgo.parser = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        timeAgo.formatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
        assertEquals("2001", timeAgo.format("2001-02-03"));
        assertEquals("2001/02/03 02:05:00 PM", timeAgo.format("2001/02/03 02:05:00 PM"));
    }
}
