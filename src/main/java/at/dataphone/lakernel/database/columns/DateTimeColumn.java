/*
 * Maps a date-time column stored as SQLite text between java.util.Date and strings. Writers format
 * with the static yyyyMMddHHmmss pattern, in UTC or in the default zone, or they format and parse
 * again to get epoch milliseconds cut to whole seconds. Readers parse the stored text as epoch
 * milliseconds. Each call builds its own SimpleDateFormat, since that class is not thread-safe.
 */
package at.dataphone.lakernel.database.columns;

import android.database.Cursor;

import at.dataphone.lakernel.log.FLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeColumn extends Column
{

    private static String dateTimeColumnSqlType = "text";
    /**
     * Public and non-final, so reassigning it changes the pattern used by every DateTimeColumn
     * writer.
     */
    public static String format = "yyyyMMddHHmmss";


    public DateTimeColumn(String name, String dbName, boolean nullable)
    {
        super(name, dbName, dateTimeColumnSqlType, nullable);
    }

    public DateTimeColumn(String name, boolean nullable)
    {
        this(name, name, nullable);
    }

    public DateTimeColumn(String name, String dbName)
    {
        this(name, dbName, false);
    }

    public DateTimeColumn(String name)
    {
        this(name, name, false);
    }

    public String toDb_utcFormatedString(Date date)
    {
        SimpleDateFormat f = new SimpleDateFormat(format);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /**
     * Returns the instant cut to whole seconds as a millisecond string; for example, 90061500
     * gives "90061000". On a parse error it logs through FLog.e and returns "".
     */
    public String toDb_utcMilliseconds(Date date)
    {
        SimpleDateFormat f = new SimpleDateFormat(format);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        String s = f.format(date);
        String returnString = "";
        try
        {
            // formatting and parsing again drops everything finer than the format
            Date formatedDate = f.parse(s);
            returnString = String.valueOf(formatedDate.getTime());
        }
        catch (Exception ex)
        {
            FLog.e("", ex.getMessage());
        }
        return returnString;
    }

    /**
     * Uses the default time zone, so the digits can differ from the UTC variant by the zone
     * offset.
     */
    public String toDb_defaultFormatedString(Date date)
    {
        SimpleDateFormat f = new SimpleDateFormat(format);
        return f.format(date);
    }

    /**
     * Long.parseLong throws NumberFormatException on null or non-numeric text, and nothing here
     * catches it.
     */
    public Date fromDb_date(Cursor c)
    {
        long ticks = Long.parseLong(c.getString(c.getColumnIndex(name)));
        Date d = new Date();
        d.setTime(ticks);
        return d;
    }

    public String fromDb_milliseconds(Cursor c)
    {
        return c.getString(c.getColumnIndex(name));
    }

    /**
     * The format parameter shadows the static field, so truncation follows the caller's pattern;
     * for example, "yyyyMMdd" gives UTC midnight. Any exception inside the try block is logged and
     * gives "".
     */
    public String fromDb_utcformatedString(Cursor c, String format)
    {
        SimpleDateFormat f = new SimpleDateFormat(format);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        String returnString = "";
        try
        {
            long ticks = Long.parseLong(c.getString(c.getColumnIndex(name)));
            Date d = new Date(ticks);
            String formatted = f.format(d);
            Date formatedDate = f.parse(formatted);
            returnString = String.valueOf(formatedDate.getTime());
        }
        catch (Exception ex)
        {
            FLog.e("", ex.getMessage());
        }
        return returnString;
    }

    /**
     * Does the same round trip in the default zone. Format and parse share that zone, so the
     * result is the value cut to the pattern's finest field.
     */
    public String fromDb_defaultformatedString(Cursor c, String format)
    {
        SimpleDateFormat f = new SimpleDateFormat(format);
        String returnString = "";
        try
        {
            long ticks = Long.parseLong(c.getString(c.getColumnIndex(name)));
            Date d = new Date(ticks);
            String formatted = f.format(d);
            Date formatedDate = f.parse(formatted);
            returnString = String.valueOf(formatedDate.getTime());
        }
        catch (Exception ex)
        {
            FLog.e("", ex.getMessage());
        }
        return returnString;
    }

}
