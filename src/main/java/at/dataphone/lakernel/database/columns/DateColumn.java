/*
 * Maps a date column stored as SQLite text between java.util.Date and strings. Writers format with
 * the static yyyyMMdd pattern, in UTC or in the default zone, or they format and parse again to
 * get the epoch milliseconds of that day's midnight. Readers parse the stored text as epoch
 * milliseconds. Each call builds its own SimpleDateFormat, since that class is not thread-safe.
 */
package at.dataphone.lakernel.database.columns;

import android.database.Cursor;

import at.dataphone.lakernel.log.FLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateColumn extends Column
{

    private static String dateColumnSqlType = "text";
    /**
     * Public and non-final, so reassigning it changes the pattern for every DateColumn.
     */
    public static String format = "yyyyMMdd";


    public DateColumn(String name, String dbName, boolean nullable)
    {
        super(name, dbName, dateColumnSqlType, nullable);
    }

    public DateColumn(String name, boolean nullable)
    {
        this(name, name, nullable);
    }

    public DateColumn(String name, String dbName)
    {
        this(name, dbName, false);
    }

    public DateColumn(String name)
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
     * Returns UTC midnight as a millisecond string; for example, 90061000 gives "86400000". On a
     * parse error it logs through FLog.e and returns "".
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
     * Formats in the default time zone, so the day can differ from the one the UTC variant gives.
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
     * Cuts the stored milliseconds to UTC midnight using the static pattern. Any exception inside
     * the try block is logged and gives "".
     */
    public String fromDb_utcformatedString(Cursor c, String format)
    {
        SimpleDateFormat f = new SimpleDateFormat(DateColumn.format);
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
     * Does the same truncation in the default time zone, so the result is local midnight.
     */
    public String fromDb_defaultformatedString(Cursor c, String format)
    {
        SimpleDateFormat f = new SimpleDateFormat(DateColumn.format);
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
