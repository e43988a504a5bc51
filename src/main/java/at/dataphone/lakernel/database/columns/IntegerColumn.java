/*
 * Maps a non-nullable SQLite integer column: values are read from a cursor by the column's name
 * and written back unchanged.
 */
package at.dataphone.lakernel.database.columns;

import android.database.Cursor;

public class IntegerColumn extends Column
{
    private static String integerColumnSqlType = "integer";

    public IntegerColumn(String name)
    {
        super(name, name, integerColumnSqlType, false);
    }

    public int fromDb(Cursor c)
    {
        return c.getInt(c.getColumnIndex(this.name));
    }

    public int toDb(int value)
    {
        return value;
    }

}
