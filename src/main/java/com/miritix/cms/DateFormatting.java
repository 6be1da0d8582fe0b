/*
 * Converts between the server's date strings and display text: parsing with serverDateFormat, then
 * formatting as a plain date, an article date or a relative 'time ago' label. All formatters are
 * shared static SimpleDateFormat objects. A TimeAgoFormatter assigned to timeAgoImpl replaces the
 * built-in relative formatting for every timeAgo overload and every TimeAgo instance. Failures
 * fall back to the input string, Date.toString(), the plain date or an empty string instead of
 * throwing.
 */
package com.miritix.cms;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateFormatting {

    /**
     * Receives the date and the formatter the built-in logic would use for older dates.
     */
    public static interface TimeAgoFormatter {
        String timeAgo(Date articleDate, SimpleDateFormat articleDateFormat);
    }

    private static final Logger log = LoggerFactory.getLogger(DateFormatting.class);

    /**
     * Uses a 12-hour clock with an AM/PM marker, so a 14:05 time reads 02:05:00 PM; Locale.ENGLISH
     * keeps month names and markers independent of the device locale.
     */
    public static SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss a", Locale.ENGLISH);
    public static SimpleDateFormat dateTimeOutput = new SimpleDateFormat("dd MMM yyyy H:mm ", Locale.ENGLISH);
    public static SimpleDateFormat dateOutput = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    public static SimpleDateFormat articleDateFormat = new SimpleDateFormat("EEE d MMM, hh:mm a", Locale.ENGLISH);
    public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("d MMM ''yy", Locale.ENGLISH);
    public static DateFormatting.TimeAgoFormatter timeAgoImpl = null;

    /**
     * Reformats a server-format string as dd MMM yyyy; unparseable input is logged and returned
     * unchanged.
     */
    public static String displatDate( String date) {
        try {
            Date d = serverDateFormat.parse(date);
            return dateOutput.format(d);
        } catch (Exception e) {
            log.warn("displatDate(String) Failed to format date: {}", date);
            log.warn(e.getMessage());
            return date;
        }

    }

    public static String displatDate( Date d) {
        try
        {
            return dateOutput.format(d);
        }
        catch (Exception e)
        {
            log.warn("displatDate(Date) Failed to format date: {}", d);
            log.warn(e.getMessage());
            return d.toString();
        }
    }
    public static String articleDate(Date d) {
        try
        {
            return articleDateFormat.format(d);
        } catch (Exception e) {
            log.warn("displatDate(Date) Failed to format date: {}", d);
            log.warn(e.getMessage());
            return d.toString();
        }
    }
    public static String timeAgo(Date date) {
        return timeAgo(date, articleDateFormat);
    }

    /**
     * Unparseable input is returned unchanged without logging.
     */
    public static String timeAgo(String date, SimpleDateFormat articleDateFormat) {
        String sdate = date;

        try
        {
            Date d = serverDateFormat.parse(date);
            sdate = timeAgo(d, articleDateFormat);
        }
        catch (Exception e)
        {
        }
        return sdate;
    }

    public static String timeAgo(String date) {
        String sdate = date;

        try
        {
            Date d = serverDateFormat.parse(date);
            sdate = timeAgo(d);
        }
        catch (Exception e)
        {
        }
        return sdate;
    }

    /**
     * The parameter shadows the static articleDateFormat. Minutes come from truncating division,
     * so 59,999 ms gives 'seconds ago' and 90,000 ms gives '1 minutes ago'. Beyond 59 minutes,
     * within the same calendar year a DAY_OF_YEAR difference of 0 or 1 gives Today or Yesterday
     * with hh:mm a; anything else, including the last day of the previous year, uses the
     * formatter.
     */
    public static String timeAgo(Date articleDate, SimpleDateFormat articleDateFormat) {
        if (timeAgoImpl != null)
            return timeAgoImpl.timeAgo(articleDate, articleDateFormat);

        try
        {
            //setup today
            Calendar articleCal = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            articleCal.setTime(articleDate);

            Date now = today.getTime();
            long mins = ((now.getTime() - articleCal.getTime().getTime()) / 60000);
            if (mins == 0)
                return "seconds ago";
            else if (mins > 0 && mins < 60)
                return String.format(Locale.ENGLISH, "%d minutes ago", mins);

            if (today.get(Calendar.YEAR) == articleCal.get(Calendar.YEAR))
            {

                int daysAgo = today.get(Calendar.DAY_OF_YEAR) - articleCal.get(Calendar.DAY_OF_YEAR);

                if (daysAgo == 0)
                    return "Today, " + timeFormat.format(articleCal.getTime());

                if (daysAgo == 1)
                    return "Yesterday, " + timeFormat.format(articleCal.getTime());
            }

            return articleDateFormat.format(articleCal.getTime());

        }
        catch (Exception e)
        {
            // Any exception falls back to the plain dd MMM yyyy form.
            log.warn("timeAgo Failed to format date: {}", articleDate);
            log.warn(e.getMessage());
            return DateFormatting.displatDate(articleDate);
        }

    }

    /**
     * Defaults point at the shared static formatters; reassigning parser or formatter affects only
     * this instance.
     */
    public static class TimeAgo {
        public SimpleDateFormat parser = serverDateFormat;
        public SimpleDateFormat formatter = articleDateFormat;

        public String format(String date) {
            String sdate = date;
            try
            {
                Date d = parser.parse(date);
                sdate = format(d);
            }
            catch (Exception e)
            {
            }
            return sdate;
        }

        public String format(Date d) {
            return timeAgo(d, formatter);
        }
    }

    /**
     * Same output as serverDate but lets formatting exceptions propagate.
     */
    public static String formatDateStringToOldFormat(Date date) {
        return serverDateFormat.format(date);
    }

    /**
     * Returns an empty string when formatting fails.
     */
    public static String serverDate(Date date) {
        try {
            return serverDateFormat.format(date);
        }
        catch (Exception err) {
            log.warn("failed to format server date: {} err: {}", date, err.getMessage());
        }
        return "";
    }
}
