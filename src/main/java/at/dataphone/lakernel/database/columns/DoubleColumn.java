/*
 * Maps an SQLite "real" column to a Java double, read with Cursor.getDouble and written unchanged.
 * The shorter constructors default dbName to name and nullable to false.
 */
package at.dataphone.lakernel.database.columns;

import android.database.Cursor;

public class DoubleColumn extends Column
{

    private static String doubleColumnSqlType = "real";

    public DoubleColumn(String name, String dbName, boolean nullable)
    {
        super(name, dbName, doubleColumnSqlType, nullable);
    }

    public DoubleColumn(String name, boolean nullable)
    {
        this(name, name, nullable);
    }

    public DoubleColumn(String name, String dbName)
    {
        this(name, dbName, false);
    }

    public DoubleColumn(String name)
    {
        this(name, name, false);
    }

    /**
     * getColumnIndex returns -1 if the cursor has no column with the inherited name.
     */
    public double fromDb(Cursor c)
    {
        return c.getDouble(c.getColumnIndex(this.name));
    }

    public double toDb(double value)
    {
        return value;
    }

}
