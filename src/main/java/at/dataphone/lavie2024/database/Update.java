/*
 * Holds one key and its date from the update table, built directly or read from a cursor row
 * through UpdateTable's column helpers.
 */
package at.dataphone.lavie2024.database;

import android.database.Cursor;

import java.util.Date;

public class Update {
    public String key;
    public Date date;

    public Update(String _key, Date _date) {
        this.key = _key;
        this.date = _date;
    }

    /**
     * Reads the cursor's current row; the caller positions the cursor and closes it.
     */
    public Update(Cursor c)
    {
        key           =           UpdateTable.column_key.fromDb(c);
        date          =           UpdateTable.column_date.fromDb_date(c);
    }

    public String getKey() {
        return key;
    }

    public Date getDate() {
        return date;
    }
}
