/*
 * Persistence for ErfassteLeistung in erfasste_leistung_l4, built on lakernel's DatabaseTable.
 * query is the single path from SQL text to objects, and get and getByGuidKopf reuse it. replace
 * converts an object back into ContentValues using the same static columns the cursor constructor
 * reads. Rows are removed by guid, or all at once by guid_kopf, through Database.deleteRow with a
 * where clause assembled as text.
 */
package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.database.DatabaseTable;
import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.database.columns.DateTimeColumn;
import at.dataphone.lakernel.database.columns.IntegerColumn;
import at.dataphone.lakernel.database.columns.LongColumn;
import at.dataphone.lakernel.database.columns.StringColumn;

import java.util.ArrayList;

public class ErfassteLeistungTable extends DatabaseTable {
    public static String tablename = "erfasste_leistung_l4";
    public static StringColumn column_guid = new StringColumn("guid", true);
    public static StringColumn column_benutzer = new StringColumn("benutzer");
    public static DateTimeColumn column_insertTs = new DateTimeColumn("insertTs");
    public static StringColumn column_guid_kopf = new StringColumn("guid_kopf");
    public static LongColumn column_oid = new LongColumn("oid");
    public static IntegerColumn column_menge = new IntegerColumn("menge");


    /**
     * This list goes with tablename to the DatabaseTable constructor. A column added here also
     * needs a put in replace and a read in ErfassteLeistung's cursor constructor.
     */
    public static ArrayList<Column> columns = new ArrayList<Column>() {
        {
            add(ErfassteLeistungTable.column_guid);
            add(ErfassteLeistungTable.column_benutzer);
            add(ErfassteLeistungTable.column_insertTs);
            add(ErfassteLeistungTable.column_guid_kopf);
            add(ErfassteLeistungTable.column_oid);
            add(ErfassteLeistungTable.column_menge);
        }
    };

    public ErfassteLeistungTable() {
        super(tablename, columns);
    }

    public ArrayList<ErfassteLeistung> query(String sql, Database db) {
        ArrayList<ErfassteLeistung> items = new ArrayList<>();
        Cursor c = null;
        try {
            c = db.getCursorRawSql(sql);
            // A null cursor or an empty result skips the loop and returns an empty list. On an
            // exception the rows built so far are returned, and finally closes the cursor either
            // way.
            if (c != null && c.moveToFirst())
                do {
                    items.add(new ErfassteLeistung(c));
                } while (c.moveToNext());
        } catch (Exception e) {
            // query errors yield the rows read so far
        } finally {
            if (c != null)
                c.close();
        }
        return items;
    }

    public boolean replace(ErfassteLeistung item, Database db) {
        ContentValues v = new ContentValues();
        try {
            v.put(column_guid.getName(), column_guid.toDb(item.getGuid()));
            v.put(column_benutzer.getName(), column_benutzer.toDb(item.getBenutzer()));
            // The Date is stored as UTC milliseconds and read back as a Date by fromDb_date.
            v.put(column_insertTs.getName(), column_insertTs.toDb_utcMilliseconds(item.getInsertTs()));
            v.put(column_guid_kopf.getName(), column_guid_kopf.toDb(item.getGuid_kopf()));
            v.put(column_oid.getName(), column_oid.toDb(item.getOid()));
            // menge goes in as an int, so an object whose setter never ran writes 0.
            v.put(column_menge.getName(), column_menge.toDb(item.getMenge()));

            // replaceRow's result is passed through, and any exception while putting or writing
            // turns into false.
            return db.replaceRow(tablename, v);
        } catch (Exception e) {
            // any failure is reported as false
        }
        return false;
    }

    public boolean deleteRow (String guid, Database db){
        // Quotes in guid are doubled, so a'b becomes 'a''b' and the value stays inside the SQL
        // literal.
        return db.deleteRow(tablename , column_guid.getName()+" =  '"
                +(guid == null ? null : guid.replace("'", "''"))+"' ", null);
    }

    public boolean deleteByGuid_kopf (String guid_kopf, Database db){
        return db.deleteRow(tablename , column_guid_kopf.getName()+" =  '"
                +(guid_kopf == null ? null : guid_kopf.replace("'", "''"))+"' ", null);
    }

    public ArrayList<ErfassteLeistung> get (Database db){
        String db_sql = "select * from "+tablename;
        ArrayList<ErfassteLeistung> items = query(db_sql,db);

        return items;
    }

    public ArrayList<ErfassteLeistung> getByGuidKopf (String guid_kopf, Database db){
        // Every row sharing this guid_kopf is returned, matched with a plain = and no COLLATE
        // NOCASE.
        String db_sql = "select * from "+tablename+" where "+column_guid_kopf.getName()+
                " = '"+(guid_kopf == null ? null : guid_kopf.replace("'", "''"))+
                "' ";
        ArrayList<ErfassteLeistung> items = query(db_sql,db);

        return items;
    }
}
