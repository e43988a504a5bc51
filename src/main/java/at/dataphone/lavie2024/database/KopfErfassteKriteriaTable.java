/*
 * Stores KopfErfassteKriteria records in the kopf_erfasste_kriteria_l4 table keyed by guid. Reads
 * go through query, which turns a raw SQL result into objects, and writes go a whole row at a time
 * through replace. get returns every row with no filter or order, and deleteRow removes one by
 * guid. The attached ErfassteKriteria list of a record is not stored by this table.
 */
package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.database.DatabaseTable;
import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.database.columns.DateTimeColumn;
import at.dataphone.lakernel.database.columns.IntegerColumn;
import at.dataphone.lakernel.database.columns.LongColumn;
import at.dataphone.lakernel.database.columns.StringColumn;

import java.util.ArrayList;

public class KopfErfassteKriteriaTable extends DatabaseTable {
    // NAMES
    public static String tablename = "kopf_erfasste_kriteria_l4";
    public static StringColumn column_guid = new StringColumn("guid", true); // PK
    public static StringColumn column_benutzer = new StringColumn("benutzer");
    public static DateTimeColumn column_insertTs = new DateTimeColumn("insertTs");
    public static LongColumn column_flug_oid = new LongColumn("flug_oid");
    public static StringColumn column_flug_flugnr = new StringColumn("flug_flugnr");
    public static DateTimeColumn column_flug_scheduleDate = new DateTimeColumn("flug_scheduleDate");
    public static StringColumn column_anmerkung = new StringColumn("anmerkung");
    public static IntegerColumn column_benotung = new IntegerColumn("benotung");

    // COLUMNS
    @SuppressWarnings("TableOrder")
    public static ArrayList<Column> columns = new ArrayList<Column>() {{
        add(column_guid);
        add(column_benutzer);
        add(column_insertTs);
        add(column_flug_oid);
        add(column_flug_flugnr);
        add(column_flug_scheduleDate);
        add(column_anmerkung);
        add(column_benotung);
    }};

    public KopfErfassteKriteriaTable() {
        super(tablename, columns);
    }

    /**
     * Quotes the value with sqlEscapeString; a null guid becomes the quoted text 'null' and so can
     * only match a stored string with that text.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Builds one object per cursor row; any exception ends reading silently and returns the rows
     * read so far, so the result is empty, never null, both when nothing matches and when the
     * query fails. The cursor is always closed in finally.
     */
    public ArrayList<KopfErfassteKriteria> query(String sqlQuery, Database database) {
        ArrayList<KopfErfassteKriteria> list = new ArrayList<>();

        Cursor cursor = null;

        try {
            cursor = database.getCursorRawSql(sqlQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new KopfErfassteKriteria(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Converts each scalar field through its column, both dates through toDb_utcMilliseconds; the
     * ErfassteKriteria list is not written. Returns replaceRow's result, or false when a
     * conversion or the write throws.
     */
    public boolean replace(KopfErfassteKriteria kek, Database database) {
        ContentValues values = new ContentValues();

        boolean newDataAdded = true;
        try {
            values.put(column_guid.getName(), column_guid.toDb(kek.getGuid()));
            values.put(column_benutzer.getName(), column_benutzer.toDb(kek.getBenutzer()));
            values.put(column_insertTs.getName(), column_insertTs.toDb_utcMilliseconds(kek.getInsertTs()));
            values.put(column_flug_oid.getName(), column_flug_oid.toDb(kek.getFlug_oid()));
            values.put(column_flug_flugnr.getName(), column_flug_flugnr.toDb(kek.getFlug_flugnr()));
            values.put(column_flug_scheduleDate.getName(), column_flug_scheduleDate.toDb_utcMilliseconds(kek.getFlug_scheduleDate()));
            values.put(column_anmerkung.getName(), column_anmerkung.toDb(kek.getAnmerkung()));
            values.put(column_benotung.getName(), column_benotung.toDb(kek.getBenotung()));


            newDataAdded = database.replaceRow(tablename, values);

        } catch (Exception ex) {
            newDataAdded = false;
        }

        return newDataAdded;
    }

    /**
     * Removes only the row whose guid equals the escaped value; the result is whatever deleteRow
     * reports.
     */
    public boolean deleteRow(String guid, Database database) {
        return database.deleteRow(tablename, column_guid.getName() + " =  " + sqlText(guid) + " ", null);
    }

    /**
     * Selects with no where clause and no order by, so rows come back in whatever order the
     * database yields them.
     */
    public ArrayList<KopfErfassteKriteria> get(Database database) {
        return query("select * from " + tablename, database);
    }
}
