package at.dataphone.lakernel.database.columns;

import android.database.Cursor;

public class BooleanColumn extends Column
{
    private static String booleanColumnSqlType = "boolean";

    public BooleanColumn(String name)
    {
        super(name, name, booleanColumnSqlType, false);
    }

    /**
     * Stored as 1 and 0, so a null or any other value reads as false.
     */
    public boolean fromDb(Cursor c)
    {
        return c.getInt(c.getColumnIndex(this.name)) != 0;
    }

    public int toDb(boolean value)
    {
        return where(value);
    }

    /**
     * The stored value of a boolean, for where clauses and content values.
     */
    public static int where(boolean value)
    {
        return value ? 1 : 0;
    }

}
