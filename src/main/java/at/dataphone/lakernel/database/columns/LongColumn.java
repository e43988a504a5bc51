/*
 * Maps an SQLite "integer" column to a Java long, read with Cursor.getLong and written unchanged.
 * The shorter constructors default dbName to name and nullable to false.
 */
package at.dataphone.lakernel.database.columns;

import android.database.Cursor;

public class LongColumn extends Column
{

    private static String integerColumnSqlType = "integer";

    public LongColumn(String name, String dbName, boolean nullable)
    {
        super(name, dbName, integerColumnSqlType, nullable);
    }

    public LongColumn(String name, boolean nullable)
    {
        this(name, name, nullable);
    }

    public LongColumn(String name, String dbName)
    {
        this(name, dbName, false);
    }

    public LongColumn(String name)
    {
        this(name, name, false);
    }

    /**
     * getColumnIndex returns -1 if the cursor has no column with the inherited name.
     */
    public long fromDb(Cursor c)
    {
        return c.getLong(c.getColumnIndex(this.name));
    }

    public long toDb(long value)
    {
        return value;
    }

}
