/*
 * Stores Flug objects in flug_l4 through lakernel's DatabaseTable. query converts any SQL into
 * Flug objects with Flug's cursor constructor, which also fills the formatted date. replace writes
 * a Flug back with the same static columns. getByFlugnr is the search entry point and builds a
 * LIKE pattern on top of query.
 */
package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.database.DatabaseTable;
import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.database.columns.DateColumn;
import at.dataphone.lakernel.database.columns.LongColumn;
import at.dataphone.lakernel.database.columns.StringColumn;

import java.util.ArrayList;

public class FlugTable extends DatabaseTable {
    public static String tablename = "flug_l4";
    public static LongColumn column_oid = new LongColumn("oid");
    public static StringColumn column_flugnr = new StringColumn("flugnr");
    /**
     * This is a DateColumn, unlike the DateTimeColumn insertTs of the erfasste tables. replace
     * writes it through toDb_utcMilliseconds, and Flug reads it with fromDb_date.
     */
    public static DateColumn column_date = new DateColumn("date");
    public static StringColumn column_std = new StringColumn("std");
    public static StringColumn column_etd = new StringColumn("etd");


    public static ArrayList<Column> columns = new ArrayList<Column>() {
        {
            add(FlugTable.column_oid);
            add(FlugTable.column_flugnr);
            add(FlugTable.column_date);
            add(FlugTable.column_std);
            add(FlugTable.column_etd);
        }
    };

    public FlugTable() {
        super(tablename, columns);
    }

    public ArrayList<Flug> query(String sql, Database db) {
        ArrayList<Flug> items = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.getCursorRawSql(sql);
            // No rows or a null cursor gives an empty list. An exception keeps the flights built
            // so far, and finally closes the cursor either way.
            if (c != null && c.moveToFirst())
                do {
                    items.add(new Flug(c));
                } while (c.moveToNext());
        } catch (Exception e) {
            // query errors yield the rows read so far
        } finally {
            if (c != null)
                c.close();
        }
        return items;
    }

    public boolean replace(Flug item, Database db) {
        ContentValues v = new ContentValues();
        try {
            // Each put uses the column's own name as its key, so the ContentValues keys match the
            // names the cursor constructor reads.
            v.put(column_oid.getName(), column_oid.toDb(item.getOid()));
            v.put(column_flugnr.getName(), column_flugnr.toDb(item.getFlugnr()));
            v.put(column_date.getName(), column_date.toDb_utcMilliseconds(item.getDate()));
            v.put(column_std.getName(), column_std.toDb(item.getStd()));
            v.put(column_date.getName(), column_date.toDb_utcMilliseconds(item.getDate()));
            v.put(column_etd.getName(), column_etd.toDb(item.getEtd()));
            return db.replaceRow(tablename, v);
        } catch (Exception e) {
            // any failure is reported as false
        }
        return false;
    }

    public ArrayList<Flug> getByFlugnr(String flugnr, Database db) {
        // The %...% pattern matches flugnr anywhere in the stored value, so 12 finds AB12 and
        // AB123. Quotes are doubled first so the value stays inside the literal.
        String db_sql = "select * from "+tablename+" where "+column_flugnr.getName()+
                " like '%"+(flugnr == null ? null : flugnr.replace("'", "''"))+"%' ";
        ArrayList<Flug> items = new ArrayList<>();

        ArrayList<Flug> tmp_items = query(db_sql,db);
        for (Flug item : tmp_items)
            items.add(item);

        return items;
    }
}
