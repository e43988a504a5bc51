/*
 * Maps Airline objects to the airline_l4 table on top of lakernel's DatabaseTable. The static
 * column objects name each column and convert values in both directions. Airline's cursor
 * constructor reads with them and replace writes with them, so reading and writing share the same
 * column names. query turns any raw SQL into a list of Airline, and get builds a codeIata lookup
 * on top of it.
 */
package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.database.DatabaseTable;
import at.dataphone.lakernel.database.columns.BooleanColumn;
import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.database.columns.StringColumn;

import java.util.ArrayList;

public class AirlineTable extends DatabaseTable {
    public static String tablename = "airline_l4";
    public static StringColumn column_codeIata = new StringColumn("codeIata");
    public static BooleanColumn column_billable = new BooleanColumn("billable");


    public static ArrayList<Column> columns = new ArrayList<Column>() {
        {
            add(AirlineTable.column_codeIata);
            add(AirlineTable.column_billable);
        }
    };

    public AirlineTable() {
        super(tablename, columns);
    }

    public ArrayList<Airline> query(String sql, Database db) {
        ArrayList<Airline> items = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.getCursorRawSql(sql);
            // moveToFirst is false for an empty result, so no rows yields an empty list instead of
            // a read from an invalid position.
            if (c != null && c.moveToFirst())
                do {
                    items.add(new Airline(c));
                } while (c.moveToNext());
        } catch (Exception e) {
            // query errors yield the rows read so far
        } finally {
            if (c != null)
                c.close();
        }
        return items;
    }

    public boolean replace(Airline item, Database db) {
        ContentValues v = new ContentValues();
        try {
            v.put(column_codeIata.getName(), column_codeIata.toDb(item.getCodeIata()));
            v.put(column_billable.getName(), column_billable.toDb(item.isBillable()));
            return db.replaceRow(tablename, v);
        } catch (Exception e) {
            // any failure is reported as false
        }
        return false;
    }

    public ArrayList<Airline> get (String codeIata, Database db){
        // Single quotes are doubled, so a code a'b becomes 'a''b' inside the literal. COLLATE
        // NOCASE lets "ab" match a stored "AB".
        String db_sql = "select * from "+tablename+" where "+column_codeIata.getName()+" = '"
                +(codeIata == null ? null : codeIata.replace("'", "''"))+"' COLLATE NOCASE";
        ArrayList<Airline> items = new ArrayList<>();

        ArrayList<Airline> tmp_items = query(db_sql,db);
        for (Airline item : tmp_items)
            items.add(item);

        return items;
    }
}
