/*
 * Maps Leistung objects to and from the table leistung_l4. Static column objects define the schema
 * for the base class, read values in the entity's cursor constructor and write values in replace.
 * query converts the rows of a raw SQL string; get returns all rows; getByFilter runs a substring
 * search over the number, name and type columns.
 */
package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.database.DatabaseTable;
import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.database.columns.LongColumn;
import at.dataphone.lakernel.database.columns.StringColumn;

import java.util.ArrayList;

public class LeistungTable extends DatabaseTable
{
  static public String tablename = "leistung_l4";

  public static LongColumn column_oid = new LongColumn("oid");
  public static StringColumn column_number = new StringColumn("number");
  public static StringColumn column_name = new StringColumn("name");
  public static StringColumn column_type = new StringColumn("type");
  public static StringColumn column_einheit = new StringColumn("einheit");

  public static ArrayList<Column> columns = new ArrayList<Column>()
  {{
     add(column_oid);
     add(column_number);
     add(column_name);
     add(column_type);
     add(column_einheit);
   }};

  public LeistungTable()
  {
    super(tablename, columns);
  }

  /**
   * Cast Cursor to ArrayList<Leistung>
   * @return always returns an existing ArrayList<Leistung> (possibly empty)
   */
  public ArrayList<Leistung> query(String query, Database database)
  {
    // Exceptions are swallowed, so an error returns the rows converted so far, or an empty list.
    ArrayList<Leistung> result = new ArrayList<>();
    Cursor cursor = null;

    try {
      cursor = database.getCursorRawSql(query);
      // iterate through all elements and fill ArrayList<..>
      if(cursor != null && cursor.moveToFirst())
        do {
          Leistung data = new Leistung(cursor);
          result.add(data);
        } while (cursor.moveToNext());
    }
    catch(Exception e) {
    }
    finally {
      // Closes the cursor whether the loop ends normally or through an exception.
      if (cursor != null)
        cursor.close();
    }
    return result;
  }

  public boolean replace(Leistung item, Database database)
  {
    // Only the five stored columns are written; the bound quantity dph_erfasste_menge is left out.
    ContentValues values = new ContentValues();
    try {
      values.put(column_oid.getName(), column_oid.toDb(item.getOid()));
      values.put(column_number.getName(), column_number.toDb(item.getNumber()));
      values.put(column_name.getName(), column_name.toDb(item.getName()));
      values.put(column_type.getName(), column_type.toDb(item.getType()));
      values.put(column_einheit.getName(), column_einheit.toDb(item.getEinheit()));
      // Any exception while building or writing makes the method return false instead of the
      // replaceRow result.
      return database.replaceRow(tablename, values);
    }
    catch (Exception e) {
    }
    return false;
  }

  public ArrayList<Leistung> getByFilter(String filter, Database database)
  {
    // escape single quotes so the filter stays a literal
    String safeFilter = String.valueOf(filter).replace("'", "''");
    // For example, the filter ab yields number like '%ab%' or name like '%ab%' or type like
    // '%ab%'. An empty filter gives '%%', which matches any row where one of the three columns is
    // not null. The % and _ characters in the filter are not escaped, so they still act as LIKE
    // wildcards.
    String sqlRaw = "select * from " + tablename + " where " +
        column_number.getName() + " like '%" + safeFilter + "%' " +
        " or " +
        column_name.getName() + " like '%" + safeFilter + "%' " +
        " or " +
        column_type.getName() + " like '%" + safeFilter + "%' ";
    return query(sqlRaw, database);
  }

  public ArrayList<Leistung> get(Database database)
  {
    // Reads every row, with no order and no filter.
    String sqlRaw = "select * from " + tablename;
    return query(sqlRaw, database);
  }
}
