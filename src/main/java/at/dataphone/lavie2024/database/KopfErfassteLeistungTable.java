/*
 * Maps KopfErfassteLeistung objects to and from the table kopf_erfasste_leistung_l4 on top of the
 * DatabaseTable base class. Each static column object plays three parts: it is listed in columns
 * for the base constructor, it reads its value in the entity's cursor constructor, and it writes
 * its value in replace. A new column therefore has to be added in all three places. query turns
 * the rows of any raw SQL into objects; get and deleteRow build their SQL from the table name and
 * column names; replace writes one object as a whole row.
 */
package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.database.DatabaseTable;
import at.dataphone.lakernel.database.columns.BlobColumn;
import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.database.columns.DateTimeColumn;
import at.dataphone.lakernel.database.columns.LongColumn;
import at.dataphone.lakernel.database.columns.StringColumn;

import java.util.ArrayList;

public class KopfErfassteLeistungTable extends DatabaseTable
{
  static public String tablename = "kopf_erfasste_leistung_l4";

  /**
   * The only column here built with the extra true argument.
   */
  public static StringColumn column_guid = new StringColumn("guid", true);
  public static StringColumn column_benutzer = new StringColumn("benutzer");
  public static DateTimeColumn column_insertTs = new DateTimeColumn("insertTs");
  public static StringColumn column_erfassungId = new StringColumn("erfassungId");
  public static LongColumn column_flug_oid = new LongColumn("flug_oid");
  public static StringColumn column_name = new StringColumn("column_name");
  public static BlobColumn column_res_foto = new BlobColumn("res_foto");
  public static BlobColumn column_res_unterschrift = new BlobColumn("res_unterschrift");

  /**
   * The double-brace initializer makes an anonymous ArrayList subclass; the order of the adds is
   * the column order handed to the base class.
   */
  public static ArrayList<Column> columns = new ArrayList<Column>()
  {{
     add(column_guid);
     add(column_benutzer);
     add(column_insertTs);
     add(column_erfassungId);
     add(column_flug_oid);
     add(column_name);
     add(column_res_foto);
     add(column_res_unterschrift);
  }};

  public KopfErfassteLeistungTable()
  {
    super(tablename, columns);
  }

  /**
   * Cast Cursor to ArrayList<KopfErfassteLeistung>
   * @return always returns an existing ArrayList<KopfErfassteLeistung> (possibly empty)
   */
  public ArrayList<KopfErfassteLeistung> query(String query, Database database)
  {
    // Because exceptions are swallowed, an error partway through the rows returns only the objects
    // built so far, and an error before the first row returns an empty list.
    ArrayList<KopfErfassteLeistung> result = new ArrayList<>();
    Cursor cursor = null;

    try {
      cursor = database.getCursorRawSql(query);
      // iterate through all elements and fill ArrayList<..>
      if(cursor != null && cursor.moveToFirst())
        do {
          KopfErfassteLeistung data = new KopfErfassteLeistung(cursor);
          result.add(data);
        } while (cursor.moveToNext());
    }
    catch(Exception e) {
    }
    finally {
      // Runs on both success and exception, so the cursor is closed even when a row fails to
      // convert.
      if (cursor != null)
        cursor.close();
    }
    return result;
  }

  public boolean replace(KopfErfassteLeistung item, Database database)
  {
    // Every column is filled in, so the new row fully replaces the stored one.
    ContentValues values = new ContentValues();
    try {
      values.put(column_guid.getName(), column_guid.toDb(item.getGuid()));
      values.put(column_benutzer.getName(), column_benutzer.toDb(item.getBenutzer()));
      // The Date is stored as UTC milliseconds, which the cursor constructor reads back through
      // fromDb_date.
      values.put(column_insertTs.getName(), column_insertTs.toDb_utcMilliseconds(item.getInsertTs()));
      values.put(column_erfassungId.getName(), column_erfassungId.toDb(item.getErfassungId()));
      values.put(column_flug_oid.getName(), column_flug_oid.toDb(item.getFlug_oid()));
      values.put(column_name.getName(), column_name.toDb(item.getName()));
      values.put(column_res_foto.getName(), column_res_foto.toDb(item.getRes_foto()));
      values.put(column_res_unterschrift.getName(), column_res_unterschrift.toDb(item.getRes_unterschrift()));
      // Returns whatever replaceRow reports; any exception while building the values or writing
      // falls through to false.
      return database.replaceRow(tablename, values);
    }
    catch (Exception e) {
    }
    return false;
  }

  public boolean deleteRow(String guid, Database database) {
    // escape single quotes so the value stays a literal
    String safeGuid = String.valueOf(guid).replace("'", "''");
    // For example, the guid a'b becomes the condition guid = 'a''b'. A null guid becomes the text
    // null through String.valueOf.
    String sqlwhere = column_guid.getName() + " =  '" + safeGuid + "' ";
    // The condition is complete, so no selection arguments are passed.
    return database.deleteRow(tablename, sqlwhere, null);
  }

  public ArrayList<KopfErfassteLeistung> get(Database database)
  {
    // Reads every row, with no order and no filter.
    String sqlRaw = "select * from " + tablename;
    return query(sqlRaw, database);
  }
}
