package at.dataphone.lakernel.database.columns;

import android.database.Cursor;

public class StringColumn extends Column
{
    private static String stringColumnSqlType = "text";

    /**
     * @param primaryKey true marks the table's key column (guid, key), so that replace upserts.
     */
    public StringColumn(String name, boolean primaryKey)
    {
        super(name, name, stringColumnSqlType, !primaryKey);
        this.primaryKey = primaryKey;
    }

    public StringColumn(String name)
    {
        this(name, false);
    }

    public String fromDb(Cursor c)
    {
        return c.getString(c.getColumnIndex(this.name));
    }

    public String toDb(String value)
    {
        return value;
    }

}
