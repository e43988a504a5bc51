/*
 * Maps a column of SQLite type "blob" to a byte array: values pass through unchanged in both
 * directions and are read from the cursor by the inherited name field.
 */
package at.dataphone.lakernel.database.columns;

import android.database.Cursor;

public class BlobColumn extends Column
{
    private static String blobColumnSqlType = "blob";

    public BlobColumn(String name, String dbName) {
        super(name, dbName, blobColumnSqlType, false);
    }

    public BlobColumn(String name)
    {
        this(name, name);
    }

    public byte[] fromDb(Cursor c)
    {
        return c.getBlob(c.getColumnIndex(this.name));
    }

    public byte[] toDb(byte[] value)
    {
        return value;
    }

}
