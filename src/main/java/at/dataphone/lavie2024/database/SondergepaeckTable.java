/*
 * Stores Sondergepaeck records in a local database table and moves them out along two per-row
 * flags: gespeichert for CSV export and gesendet for sending. replace writes a row with its dates
 * as UTC milliseconds, which the count, lookup and age-based delete queries compare against.
 * fileOutCsv appends every row not yet gespeichert to a per-user daily file and only then flags
 * them. getDataForWsInsert hands out unsent rows, and updateRowsToGesendet flags them one guid at
 * a time. Rows marked toDelete are skipped by the count and the tag lookup until deleteByToDelete
 * removes them.
 */
package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Environment;
import android.text.TextUtils;

import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.database.DatabaseTable;
import at.dataphone.lakernel.database.columns.BooleanColumn;
import at.dataphone.lakernel.database.columns.Column;
import at.dataphone.lakernel.database.columns.DateColumn;
import at.dataphone.lakernel.database.columns.DateTimeColumn;
import at.dataphone.lakernel.database.columns.StringColumn;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.util.DateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;

public class SondergepaeckTable extends DatabaseTable {

    public static final String TAG = "GepaeckerfassungTable";

    /**
     * CSV fields are separated by semicolons; getCsvLine wraps a field in csvApos quotes when the
     * field contains one.
     */
    private static String csvSeperator = ";";
    private static String csvApos = "\"";
    private static String csvNextLine = "\n";

    public static String endFileWith = ".csv";
    public static String tablename = "sondergepaeck_l4";
    public static StringColumn column_guid = new StringColumn("guid", true);
    public static StringColumn column_benutzer = new StringColumn("benutzer");
    public static DateTimeColumn column_insertTs = new DateTimeColumn("insertTs");
    public static StringColumn column_standort = new StringColumn("standort");
    public static DateColumn column_date = new DateColumn("date");
    public static StringColumn column_tag = new StringColumn("tag");
    public static StringColumn column_anmkerkung = new StringColumn("anmerkung");
    public static BooleanColumn column_gesendet = new BooleanColumn("gesendet");
    public static BooleanColumn column_gespeichert = new BooleanColumn("gespeichert");
    public static BooleanColumn column_toDelete = new BooleanColumn("toDelete");

    /**
     * Column list handed to DatabaseTable; the gesendet, gespeichert and toDelete flags are kept
     * per row but are not written to the CSV.
     */
    public static ArrayList<Column> columns = new ArrayList<Column>() {{
        add(column_guid);
        add(column_benutzer);
        add(column_insertTs);
        add(column_standort);
        add(column_date);
        add(column_tag);
        add(column_anmkerkung);
        add(column_gesendet);
        add(column_gespeichert);
        add(column_toDelete);
    }};

    public SondergepaeckTable() {
        super(tablename, columns);
    }

    public static  String exportFileName()
    {
        // Builds table name, username and the current day as yyyyMMdd, so every export by one user
        // on one day lands in the same file, which fileOutCsv opens for appending.
        return tablename+"_"+ Identity.instance().getUsername()+"_"+ DateUtil.utcToformat(new Date().getTime(),"yyyyMMdd")+endFileWith;
    }

    // doubles single quotes so the value can be embedded in a quoted SQL literal
    private static String escapeSql(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Runs raw SQL and maps each result row through the Sondergepaeck cursor constructor. It never
     * returns null: on an exception the rows read so far are returned, and the cursor is closed in
     * every case.
     */
    public ArrayList<Sondergepaeck> query(String mQuery, Database db)
    {
        ArrayList<Sondergepaeck> sondergepaecks = new ArrayList<>();

        Cursor c = null;
        try
        {
            c = db.getCursorRawSql(mQuery);
            if (c != null && c.moveToFirst())
            {// While our cursor still has rows to read...
                do {
                    sondergepaecks.add(new Sondergepaeck(c));
                } while (c.moveToNext());
            }
        }
        catch(Exception e){

        }
        finally
        {
            if (c != null)
            {
                c.close();
            }
        }
        return sondergepaecks;
    }


    /**
     * Writes all ten columns through replaceRow and returns its result, or false if building or
     * writing the values throws. insertTs and date go in as UTC milliseconds, the form the other
     * queries compare against.
     */
    public boolean replace(Sondergepaeck sondergepaeck, Database db)
    {
        // create content values (map) for current row
        ContentValues values = new ContentValues();

        try
        {
           // put all columns in the values object
            values.put(column_guid.getName(),column_guid.toDb(sondergepaeck.getGuid()));
            values.put(column_benutzer.getName(),column_benutzer.toDb(sondergepaeck.getBenutzer()));
            values.put(column_insertTs.getName(),column_insertTs.toDb_utcMilliseconds(sondergepaeck.getInsertTs()));
            values.put(column_standort.getName(),column_standort.toDb(sondergepaeck.getStandort()));
            values.put(column_date.getName(),column_date.toDb_utcMilliseconds(sondergepaeck.getDate()));
            values.put(column_tag.getName(),column_tag.toDb(sondergepaeck.getTag()));
            values.put(column_anmkerkung.getName(),column_anmkerkung.toDb(sondergepaeck.getAnmerkung()));
            values.put(column_gesendet.getName(),column_gesendet.toDb(sondergepaeck.isGesendet()));
            values.put(column_gespeichert.getName(),column_gespeichert.toDb(sondergepaeck.isGespeichert()));
            values.put(column_toDelete.getName(), column_toDelete.toDb(sondergepaeck.isToDelete()));


            // insert new Entry in Table
            return db.replaceRow(tablename,values) ;
        }
        catch(Exception e){

        }
        return false;
    }

    /**
     * Deletes the row with this guid; escapeSql doubles any quote in it so the value stays inside
     * the SQL literal.
     */
    public boolean deleteRow(String guid, Database db)
    {
        return db.deleteRow(tablename,column_guid.getName()+" =  '"+escapeSql(guid)+"' ",null);
    }

    /**
     * Removes rows flagged toDelete, which cntByStandortAndDate and getSondergepaeckByTag already
     * ignore.
     */
    public boolean deleteByToDelete(Database db)
    {
        return db.deleteRow(tablename,column_toDelete.getName()+" =  "+column_toDelete.where(true)+" ",null);
    }
    public boolean deleteGesendetOlderThen(Date olderThen, Database db)
    {
        FLog.i(TAG,"about to delete all from db "+tablename+" older than "+DateUtil.utcToformat(olderThen.getTime(), "yyyyMMddHHmmss")+" and already sendet.");
        // insertTs holds UTC milliseconds, so it is compared directly with olderThen.getTime().
        // Only rows already gesendet qualify, so unsent rows stay however old they are.
        String where_sql = column_insertTs.getName()+" <  "+olderThen.getTime()+" and "+column_gesendet.getName()+" = " + column_gesendet.where(true) + " ";
        return db.delete(tablename,where_sql,null);
    }

    public int cntByStandortAndDate(String standort, Date date, Database db)
    {
        // The date column is matched by equality, so the given date must convert to exactly the
        // value replace stored for that day; rows flagged toDelete are not counted.
        String sql = " "+column_standort.getName()+" = '"+escapeSql(standort)+"' "+
                " and "+column_date.getName()+" = '"+column_date.toDb_utcMilliseconds(date)+"' "+
                " and "+ column_toDelete.getName()+" = "+ column_toDelete.where(false)+" "
        ;
        return db.sizeOfTable(tablename, sql);
    }

    public static int cntByUngespeichert(Database db)
    {
        // Counts rows not yet exported; this drops to zero once fileOutCsv has written and flagged
        // them.
        String sql = column_gespeichert.getName() + " = "+column_gespeichert.where(false) + " ";
        return db.sizeOfTable(tablename, sql);
    }

    public static int cntByUngesendet(Database db)
    {
        // Counts rows that updateRowsToGesendet has not flagged yet.
        String sql = column_gesendet.getName() + " = "+column_gesendet.where(false) + " ";
        return db.sizeOfTable(tablename, sql);
    }

    public Sondergepaeck getSondergepaeckByTag(String tag, Date date, Database db)
    {
        // When several live rows share tag and day, the descending insertTs order puts the newest
        // first, and only that one is returned; the result is null when none match.
        String query = "select * from "+tablename+" where "+column_tag.getName()+" = '"+escapeSql(tag)+"' "+
                       " and "+column_date.getName()+" = '"+column_date.toDb_utcMilliseconds(date)+"' "+
                       " and "+column_toDelete.getName()+" = "+column_toDelete.where(false)+" "+
                       " order by "+column_insertTs.getName()+" desc "
                ;
        ArrayList<Sondergepaeck> sondergepaecks = query(query, db);

        return sondergepaecks!=null && sondergepaecks.size()>0 ? sondergepaecks.get(0) : null;
    }

    private void updateRowsToGespeichert(Database db)
    {
        ContentValues values = new ContentValues();
        // Sets gespeichert on every row that does not have it yet; fileOutCsv calls this only
        // after all lines are written.
        values.put(column_gespeichert.getName(), column_gespeichert.where(true));
        String sql = column_gespeichert.getName() + " = "+column_gespeichert.where(false) + " ";
        db.updateRow(tablename,values,sql);
    }

    public void updateRowsToGesendet(String guid, Database db)
    {
        ContentValues values = new ContentValues();
        values.put(column_gesendet.getName(), column_gesendet.where(true));
        // Only the row with this guid is changed, and only while it is still unsent, so a second
        // call has no further effect.
        String sql = column_gesendet.getName() + " = "+column_gesendet.where(false) + " " +
                " and "+column_guid.getName()+" = '"+escapeSql(guid) +"'";
        db.updateRow(tablename,values,sql);
    }

    /**
     * Seven fields in the same order getCsvLine writes them, ending with a line break; the three
     * flag columns are not exported.
     */
    public String getCsvHeader()
    {
        String return_value = "";

        return_value += column_guid.getName()+csvSeperator;
        return_value += column_benutzer.getName()+csvSeperator;
        return_value += column_insertTs.getName()+csvSeperator;
        return_value += column_standort.getName()+csvSeperator;
        return_value += column_date.getName()+csvSeperator;
        return_value += column_tag.getName()+csvSeperator;
        return_value += column_anmkerkung.getName()+csvNextLine;

        return return_value;
    }

    private ArrayList<String> getCsvLine(Database db)
    {
        ArrayList<String> return_value = new ArrayList<>();

        // Selects only rows not yet gespeichert, oldest first, so each export appends just the
        // records added since the previous one.
        ArrayList<Sondergepaeck> sondergepaecks = query("select * from " +
                tablename + " where " +
                column_gespeichert.getName() + " = " + column_gespeichert.where(false) + " " +
                " order by " + column_insertTs.getName() + " asc ",db);
        if (sondergepaecks != null && sondergepaecks.size()> 0) {
            for (Sondergepaeck sondergepaeck:sondergepaecks) {

                String line = "";
                // Timestamps go into the file as formatted text rather than milliseconds:
                // dd.MM.yyyy HH:mm:ss for insertTs and dd.MM.yyyy for date.
                String insertTs = DateUtil.utcToformat(sondergepaeck.getInsertTs().getTime(),"dd.MM.yyyy HH:mm:ss");
                String date = DateUtil.utcToformat(sondergepaeck.getDate().getTime(),"dd.MM.yyyy");
                // Each field is wrapped in double quotes only when it contains the semicolon
                // separator; any other field is written as it is.
                line += TextUtils.isEmpty(sondergepaeck.getGuid()) || !sondergepaeck.getGuid().contains(csvSeperator)  ? sondergepaeck.getGuid() : csvApos+sondergepaeck.getGuid()+csvApos;
                line+= csvSeperator;
                line += TextUtils.isEmpty(sondergepaeck.getBenutzer()) || !sondergepaeck.getBenutzer().contains(csvSeperator) ? sondergepaeck.getBenutzer() : csvApos+sondergepaeck.getBenutzer()+csvApos;
                line+= csvSeperator;
                line += TextUtils.isEmpty(insertTs) || !insertTs.contains(csvSeperator)  ? insertTs : csvApos+insertTs+csvApos;
                line+= csvSeperator;
                line += TextUtils.isEmpty(sondergepaeck.getStandort()) || !sondergepaeck.getStandort().contains(csvSeperator) ? sondergepaeck.getStandort() : csvApos+sondergepaeck.getStandort()+csvApos;
                line+= csvSeperator;
                line += TextUtils.isEmpty(date) || !date.contains(csvSeperator) ? date : csvApos+date+csvApos;
                line+= csvSeperator;
                line += TextUtils.isEmpty(sondergepaeck.getTag()) || !sondergepaeck.getTag().contains(csvSeperator) ? sondergepaeck.getTag() : csvApos+sondergepaeck.getTag()+csvApos;
                line+= csvSeperator;
                // The note is the only field where null or empty becomes an empty string: the
                // outer conditional picks the unquoted branch, and the inner one maps empty to "".
                line += TextUtils.isEmpty(sondergepaeck.getAnmerkung()) || !sondergepaeck.getAnmerkung().contains(csvSeperator) ? TextUtils.isEmpty(sondergepaeck.getAnmerkung()) ? "" : sondergepaeck.getAnmerkung() : csvApos+sondergepaeck.getAnmerkung()+csvApos;
                line+= csvNextLine;

                return_value.add(line);

            }
        }

        return return_value;
    }

    /**
     * Appends unsaved rows to the daily file in the KernelConfiguration.DIRECTORY_SAVE folder
     * under the public Downloads directory, creating missing folders. Returns true when writing
     * succeeds, also when there was nothing to write, and false only after a logged exception.
     */
    public boolean fileOutCsv(Database db)
    {
        SondergepaeckTable table = new SondergepaeckTable();
        FileOutputStream fos = null;
        OutputStreamWriter myOutWriter = null;
        try
        {
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() +
                        File.separator + KernelConfiguration.DIRECTORY_SAVE + File.separator + exportFileName();
            File file= new File(filePath);
            if (!file.getParentFile().exists())
            {
                file.getParentFile().mkdirs();
            }

            // Checked before the stream is opened, because opening in append mode creates the
            // file; the header goes only into a file that did not exist yet.
            boolean new_file = false;
            if(!file.exists())
            {
                new_file= true;
            }

            fos = new FileOutputStream(file,true);
            myOutWriter = new OutputStreamWriter(fos);

            if(new_file)
            {
                // Column - Headers einfügen
                myOutWriter.write(table.getCsvHeader());
            }

            ArrayList<String> lines = table.getCsvLine(db);
            if (lines != null && lines.size() != 0) {
                for(String line : lines)
                {
                    myOutWriter.write(line);
                    myOutWriter.flush();
                }
                // Rows are flagged only after every line is written, so an exception while writing
                // leaves them unsaved, and the next export selects them again.
                table.updateRowsToGespeichert(db);
                return true;
            }
            else
            {
            return true;
            }
        }
        catch (Exception e)
        {
            FLog.e("TAG", e.getMessage());
        }
        finally
        {
            // errors while closing do not change the result
            try
            {
                if (myOutWriter != null)
                {
                    myOutWriter.close();
                }
                if (fos != null)
                {
                    fos.close();
                }
            }
            catch (IOException io)
            {
            }
        }
        return false;
    }

    /**
     * Returns rows not yet gesendet, oldest first; updateRowsToGesendet flags them one guid at a
     * time.
     */
    public  ArrayList<Sondergepaeck> getDataForWsInsert(Database db)
    {
        return  query("select * from " +
                        tablename + " where " +
                        column_gesendet.getName() + " = " + column_gesendet.where(false) + " " +
                        " order by " + column_insertTs.getName() + " asc "
                , db);
    }
}
