package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.database.DatabaseTable;
import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.database.columns.DateTimeColumn;
import at.dataphone.lakernel.database.columns.StringColumn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Holds one row per key with the time of the last flight, airline and Leistung refresh, written
 * with replaceRow under that key.
 */
public class UpdateTable extends DatabaseTable {

    /**
     * These strings are the stored key values. Renaming one leaves the old row unmatched, so the
     * matching need...Update check returns true until a new row is written.
     */
    public static String last_flight_update = "last_flight_update";
    public static String last_airline_update = "last_airline_update";
    public static String last_leistung_update = "last_leistung_update";

    public static String tablename = "updateTable_l4";
    public static StringColumn column_key = new StringColumn("key",true);
    public static DateTimeColumn column_date = new DateTimeColumn("date");

    public static ArrayList<Column> columns = new ArrayList<Column>() {{
        add(column_key);
        add(column_date);
    }};

    public UpdateTable() {
        super(tablename, columns);
    }

    /**
     * Returns an empty list, never null, when the cursor is null, has no rows, or an exception
     * occurs.
     */
    public ArrayList<Update> query(String mQuery, Database db)
    {
        ArrayList<Update> pushMessages = new ArrayList<>();

        Cursor c = null;
        try
        {
            c = db.getCursorRawSql(mQuery);
            if (c != null && c.moveToFirst())
            {// While our cursor still has rows to read...
                do {
                    pushMessages.add(new Update(c));
                } while (c.moveToNext());
            }
        }
        catch(Exception e){

        }
        finally
        {
            if (c != null)
                c.close();
        }
        return pushMessages;
    }

    public void updateFlight(Database db)
    {
        // create content values (map) for current row
        ContentValues values = new ContentValues();

        try
        {
            // put all columns in the values object
            values.put(column_key.getName(),last_flight_update);
            // The current time is stored as UTC epoch milliseconds, replacing any earlier row for
            // this key.
            values.put(column_date.getName(),column_date.toDb_utcMilliseconds(new Date()));
            // insert new Entry in Table
            db.replaceRow(tablename, values) ;
        }
        catch(Exception e){

        }
    }

    public void updateFlightDefault(Database db)
    {
        // create content values (map) for current row
        Date temp = new Date();
        // Epoch 0 marks the data as never refreshed. needFlightUpdate then returns true for any
        // positive interval, and the daily checks see a different day.
        temp.setTime(0);
        ContentValues values = new ContentValues();

        try
        {
            // put all columns in the values object
            values.put(column_key.getName(),last_flight_update);
            values.put(column_date.getName(),column_date.toDb_utcMilliseconds(temp));
            // insert new Entry in Table
            db.replaceRow(tablename, values) ;
        }
        catch(Exception e){

        }
    }

    public void updateAirline(Database db)
    {
        // create content values (map) for current row
        ContentValues values = new ContentValues();

        try
        {
            // put all columns in the values object
            values.put(column_key.getName(),last_airline_update);
            values.put(column_date.getName(),column_date.toDb_utcMilliseconds(new Date()));
            // insert new Entry in Table
            db.replaceRow(tablename, values) ;
        }
        catch(Exception e){

        }
    }

    public void updateAirlineDefault(Database db)
    {
        // create content values (map) for current row
        Date temp = new Date();
        // Epoch 0 lies on a different UTC day from today, so needAirlineUpdate returns true
        // afterwards.
        temp.setTime(0);
        ContentValues values = new ContentValues();

        try
        {
            // put all columns in the values object
            values.put(column_key.getName(),last_airline_update);
            values.put(column_date.getName(),column_date.toDb_utcMilliseconds(temp));
            // insert new Entry in Table
            db.replaceRow(tablename, values) ;
        }
        catch(Exception e){

        }
    }

    public void updateLeistung(Database db)
    {
        // create content values (map) for current row
        ContentValues values = new ContentValues();

        try
        {
            // put all columns in the values object
            values.put(column_key.getName(),last_leistung_update);
            values.put(column_date.getName(),column_date.toDb_utcMilliseconds(new Date()));
            // insert new Entry in Table
            db.replaceRow(tablename, values) ;
        }
        catch(Exception e){

        }
    }

    public void updateLeistungDefault(Database db)
    {
        // create content values (map) for current row
        Date temp = new Date();
        // Epoch 0 lies on a different UTC day from today, so needLeistungUpdate returns true
        // afterwards.
        temp.setTime(0);
        ContentValues values = new ContentValues();

        try
        {
            // put all columns in the values object
            values.put(column_key.getName(),last_leistung_update);
            values.put(column_date.getName(),column_date.toDb_utcMilliseconds(temp));
            // insert new Entry in Table
            db.replaceRow(tablename, values) ;
        }
        catch(Exception e){

        }
    }
    /**
     * Neues Update der Flugdaten, sobald seit dem letzten Update die angegebenen Minuten vergangen sind
     * @param db Datenbank
     * @param minutes Minuten zwischen zwei Updates
     * @return true, wenn ein Update nötig ist
     */
    public boolean needFlightUpdate(Database db, int minutes)
    {
        // With no stored row for the key, an update is always needed.
        boolean return_value = true;
        ArrayList<Update> updates = query("select * from "+tablename+" where "+column_key.getName()+" = '"+last_flight_update+"'", db);
        if(updates != null && updates.size() > 0)
        {
            //aktuelles Datum
            GregorianCalendar aktuell = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            aktuell.setTime(new Date());
            //Datum in DB in UTC umwandeln
            Date last_update = updates.get(0).date;
            GregorianCalendar last_update_utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            last_update_utc.setTimeInMillis(last_update.getTime());

            // For example, with a last update at 10:00 UTC and minutes = 30, the next update is
            // due from 10:30.
            last_update_utc.add(Calendar.MINUTE, minutes);

            // Reaching the due time exactly already counts as due. A stored time in the future
            // suppresses updates until that time plus minutes has passed.
            if((aktuell.getTimeInMillis() < last_update_utc.getTimeInMillis()))
                return_value = false;
        }
        return return_value;
    }

    /**
     * Pro Tag ein Airline Update
     * @param db Datenbank
     * @return true, wenn ein Update nötig ist
     */
    public boolean needAirlineUpdate(Database db)
    {
        boolean return_value = true;
        ArrayList<Update> updates = query("select * from "+tablename+" where "+column_key.getName()+" = '"+last_airline_update+"'", db);
        if(updates != null && updates.size() > 0)
        {
            //aktuelles Datum
            GregorianCalendar aktuell = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            aktuell.setTime(new Date());
            //Datum in DB in UTC umwandeln
            Date last_update = updates.get(0).date;
            GregorianCalendar last_update_utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            last_update_utc.setTimeInMillis(last_update.getTime());

            // Compares the UTC calendar day, so the update becomes due once per day at 00:00 UTC,
            // not at local midnight.
            if(aktuell.get(Calendar.MONTH) == last_update_utc.get(Calendar.MONTH) && aktuell.get(Calendar.YEAR) == last_update_utc.get(Calendar.YEAR) &&aktuell.get(Calendar.DAY_OF_MONTH) == last_update_utc.get(Calendar.DAY_OF_MONTH))
                return_value = false;
        }
        return return_value;
    }

    /**
     * Pro Tag ein Leistung Update
     * @param db Datenbank
     * @return true, wenn ein Update nötig ist
     */
    public boolean needLeistungUpdate(Database db)
    {
        boolean return_value = true;
        ArrayList<Update> updates = query("select * from "+tablename+" where "+column_key.getName()+" = '"+last_leistung_update+"'", db);
        if(updates != null && updates.size() > 0)
        {
            //aktuelles Datum
            GregorianCalendar aktuell = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            aktuell.setTime(new Date());
            //Datum in DB in UTC umwandeln
            Date last_update = updates.get(0).date;
            GregorianCalendar last_update_utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
            last_update_utc.setTimeInMillis(last_update.getTime());

            // Compares the UTC calendar day, as in needAirlineUpdate, so at most one update per
            // UTC day.
            if(aktuell.get(Calendar.MONTH) == last_update_utc.get(Calendar.MONTH) && aktuell.get(Calendar.YEAR) == last_update_utc.get(Calendar.YEAR) &&aktuell.get(Calendar.DAY_OF_MONTH) == last_update_utc.get(Calendar.DAY_OF_MONTH))
                return_value = false;
        }
        return return_value;
    }
}
