/*
 * Stores Gepaeckerfassung records in the gepaeckerfassung_l4 table, answers counts and lookups by
 * flight, date, ULD and tag, and appends rows to a CSV file. Each record carries three flags.
 * toDelete hides a row from the flight, ULD and tag lookups until deleteByToDelete removes it.
 * gespeichert is false until fileOutCsv has written the row to CSV. gesendet is false for the rows
 * getDataForWsInsert returns, and updateRowsToGesendet sets it per guid; deleteGesendetOlderThen
 * prunes only rows where it is set. All SQL is built by string concatenation, and text values pass
 * through sqlText.
 */
package at.dataphone.lavie2024.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

public class GepaeckerfassungTable extends DatabaseTable {

    public static final String TAG = "GepaeckerfassungTable";

    // NAMES
    public static String tablename = "gepaeckerfassung_l4";
    public static StringColumn column_guid = new StringColumn("guid", true); // PK
    public static StringColumn column_benutzer = new StringColumn("benutzer");
    public static DateTimeColumn column_insertTs = new DateTimeColumn("insertTs");
    public static StringColumn column_flug = new StringColumn("flug");
    public static DateColumn column_date = new DateColumn("date");
    public static StringColumn column_uld = new StringColumn("uld");
    public static StringColumn column_tag = new StringColumn("tag");
    public static StringColumn column_anmkerkung = new StringColumn("anmerkung");
    public static BooleanColumn column_gesendet = new BooleanColumn("gesendet");
    public static BooleanColumn column_gespeichert = new BooleanColumn("gespeichert");

    /**
     * Every lookup and count that filters by flight, date, ULD or tag also requires toDelete
     * false, so a flagged row disappears from them at once, while cntByUngespeichert,
     * cntByUngesendet, getDataForWsInsert and the CSV export still include it.
     */
    public static BooleanColumn column_toDelete = new BooleanColumn("toDelete");

    /**
     * A CSV field is wrapped in csvApos only when it contains csvSeperator; other fields are
     * written bare.
     */
    private static String csvApos = "\"";
    private static String csvNextLine = "\n";
    private static String csvSeperator = ";";
    public static String endFileWith = ".csv";

    // COLUMNS
    @SuppressWarnings("TableOrder")
    public static ArrayList<Column> columns = new ArrayList<Column>() {{
       // This is the column list handed to DatabaseTable; the CSV header and lines use their own
       // fixed order of eight fields and leave out gesendet, gespeichert and toDelete.
       add(column_guid);
       add(column_benutzer);
       add(column_insertTs);
       add(column_flug);
       add(column_date);
       add(column_uld);
       add(column_tag);
       add(column_anmkerkung);
       add(column_gesendet);
       add(column_gespeichert);
       add(column_toDelete);
    }};

    /**
     * Builds tablename, username and the current day as yyyyMMdd joined by underscores, plus .csv,
     * so a user gets one name per day and fileOutCsv, which opens in append mode, adds every
     * export of that day to the same file.
     */
    public static String exportFileName(){
        return tablename + "_" + Identity.instance().getUsername() + "_" +
                DateUtil.utcToformat(new Date().getTime(), "yyyyMMdd") + endFileWith;
    }

    public GepaeckerfassungTable() {
        super(tablename, columns);
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it;
     * String.valueOf turns a null argument into the quoted text 'null', never SQL NULL.
     */
    private static String sqlText(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Runs raw SQL and builds one Gepaeckerfassung per row from the cursor's current position; any
     * exception silently ends reading and returns the rows gathered so far, so callers get an
     * empty list, never null, both for no match and for failure. The cursor is closed in finally
     * on every path.
     */
    public ArrayList<Gepaeckerfassung> query(String sqlQuery, Database database) {
        ArrayList<Gepaeckerfassung> list = new ArrayList<>();

        Cursor cursor = null;

        try {
            cursor = database.getCursorRawSql(sqlQuery);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new Gepaeckerfassung(cursor));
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
     * Each field goes through its column's toDb conversion, dates through toDb_utcMilliseconds,
     * and the whole row is passed to replaceRow; the result is replaceRow's answer, or false when
     * any step throws.
     */
    public boolean replace(Gepaeckerfassung ge, Database database) {
        ContentValues values = new ContentValues();

        boolean newDataAdded = true;
        try {
            values.put(column_guid.getName(), column_guid.toDb(ge.getGuid()));
            values.put(column_benutzer.getName(), column_benutzer.toDb(ge.getBenutzer()));
            values.put(column_insertTs.getName(), column_insertTs.toDb_utcMilliseconds(ge.getInsertTs()));
            values.put(column_flug.getName(), column_flug.toDb(ge.getFlug()));
            values.put(column_date.getName(), column_date.toDb_utcMilliseconds(ge.getDate()));
            values.put(column_uld.getName(), column_uld.toDb(ge.getUld()));
            values.put(column_tag.getName(), column_tag.toDb(ge.getTag()));
            values.put(column_anmkerkung.getName(), column_anmkerkung.toDb(ge.getAnmerkung()));
            values.put(column_gesendet.getName(), column_gesendet.toDb(ge.isGesendet()));
            values.put(column_gespeichert.getName(), column_gespeichert.toDb(ge.isGespeichert()));
            values.put(column_toDelete.getName(), column_toDelete.toDb(ge.isToDelete()));

            newDataAdded = database.replaceRow(tablename, values);

        } catch (Exception ex) {
            newDataAdded = false;
        }

        return newDataAdded;
    }

    public boolean deleteRow(String guid, Database database) {
        return database.deleteRow(tablename, column_guid.getName() + " =  " + sqlText(guid) + " ", null);
    }

    /**
     * Physically removes every row flagged toDelete, whatever its other flags.
     */
    public boolean deleteByToDelete(Database database){
        return database.deleteRow(tablename, column_toDelete.getName() + " =  " + BooleanColumn.where(true) + " ", null);
    }

    public boolean deleteGesendetOlderThen(Date deleteOlderThen, Database database){

        FLog.i(TAG,"about to delete all from db " + tablename + " rows older than " + DateUtil.utcToformat(deleteOlderThen.getTime(), "yyyyMMddHHmmss") + " and already sendet.");
        // Only rows with gesendet set are removed, so unsent rows are kept regardless of age;
        // insertTs is compared as a number against deleteOlderThen.getTime().
        return database.delete(tablename, column_insertTs.getName() + " <  " + deleteOlderThen.getTime() + " and " + column_gesendet.getName() + " = " + BooleanColumn.where(true) + " ", null);

    }

    /**
     * Filters by ULD and date only, not by tag. The date literal is made with the same
     * toDb_utcMilliseconds conversion that replace uses to store it, so only rows saved with an
     * equal Date value match.
     */
    public int cntByDateAndTag(String uld, Date date, Database database){
        return database.sizeOfTable(tablename,
                " " + column_uld.getName() + " = " + sqlText(uld) + " "
                +" and " + column_date.getName() + " = '" + column_date.toDb_utcMilliseconds(date) + "' "
                +" and " + column_toDelete.getName() + " = " + BooleanColumn.where(false) + " ");
    }

    /**
     * Counts rows not yet written by fileOutCsv, including rows flagged toDelete.
     */
    public static int cntByUngespeichert(Database database){
        return database.sizeOfTable(tablename,
                 column_gespeichert.getName() + " = " + BooleanColumn.where(false) + " ");
    }

    public static int cntTagsOnFlight(String flight, Date date, Database database){
        return database.sizeOfTable(tablename,
                " " + column_flug.getName() + " = " + sqlText(flight) + " "
                        +" and " + column_date.getName() + " = '" + column_date.toDb_utcMilliseconds(date) + "' "
                        +" and " + column_toDelete.getName() + " = " + BooleanColumn.where(false) + " ");
    }

    /**
     * Same count as cntTagsOnFlight, narrowed further to one ULD.
     */
    public static int cntTagsOnULD(String flight, Date date, String uld, Database database){
        return database.sizeOfTable(tablename,
                " " + column_flug.getName() + " = " + sqlText(flight) + " "
                        +" and " + column_date.getName() + " = '" + column_date.toDb_utcMilliseconds(date) + "' "
                        +" and " + column_uld.getName() + " = " + sqlText(uld) + " "
                        +" and " + column_toDelete.getName() + " = " + BooleanColumn.where(false) + " ");
    }

    // gesendet -> false
    public static int cntByUngesendet(Database database){
        // Unlike the flight and ULD counts, this does not exclude rows flagged toDelete.
        return database.sizeOfTable(tablename,
                column_gesendet.getName() + " = " + BooleanColumn.where(false) + " ");
    }

    /**
     * Rows come oldest first, and each ULD is kept only at its first occurrence, so rows inserted
     * with ULDs A, B, A give [A, B].
     */
    public ArrayList<String> getUldsForFlight(String flight, Date date, Database database){
        ArrayList<String> ulds = new ArrayList<>();
        String sql = "select * from " + tablename
                            + " where " + column_flug.getName() + " = " + sqlText(flight) + " "
                                + " and " + column_date.getName() + " = '" + column_date.toDb_utcMilliseconds(date) + "' "
                                + " and " + column_toDelete.getName() + " = " + BooleanColumn.where(false) + " "
                                + " order by " + column_insertTs.getName() + " asc ";

        for (Gepaeckerfassung ge: query( sql, database)) {
            if (!ulds.contains(ge.getUld())){
                ulds.add(ge.getUld());
            }
        }
        return ulds;
    }

    /**
     * Same first-seen deduplication as getUldsForFlight, applied to tags on one ULD of a flight
     * and date.
     */
    public ArrayList<String> getTagsOnUld(String flight, Date date, String uld, Database database){
        ArrayList<String> tags = new ArrayList<>();
        String sql = "select * from " + tablename
                + " where " + column_flug.getName() + " = " + sqlText(flight) + " "
                + " and " + column_date.getName() + " = '" + column_date.toDb_utcMilliseconds(date) + "' "
                + " and " + column_uld.getName() + " = " + sqlText(uld) + " "
                + " and " + column_toDelete.getName() + " = " + BooleanColumn.where(false) + " "
                + " order by " + column_insertTs.getName() + " asc ";

        for (Gepaeckerfassung ge: query( sql, database)) {
            if (!tags.contains(ge.getTag())){
                tags.add(ge.getTag());
            }
        }
        return tags;
    }

    /**
     * Sorted by insertTs descending, so when a tag was captured several times on the same date the
     * newest row wins; returns null when nothing matches, and since query never returns null the
     * size check decides alone.
     */
    public Gepaeckerfassung getGepaeckerfassungByTag(String tag, Date date, Database database){
        ArrayList<Gepaeckerfassung> items;
        String sql = "select * from " + tablename
                + " where " + column_tag.getName() + " = " + sqlText(tag) + " "
                + " and " + column_date.getName() + " = '" + column_date.toDb_utcMilliseconds(date) + "' "
                + " and " + column_toDelete.getName() + " = " + BooleanColumn.where(false) + " "
                + " order by " + column_insertTs.getName() + " desc ";

        items = query( sql, database);
        return items != null && items.size() > 0 ? items.get(0) : null;
    }

    /**
     * Marks every row that is still unexported, with no other condition; fileOutCsv calls it only
     * after all pending lines were written.
     */
    private void updateRowsToGespeichert(Database database){
        ContentValues contentValues = new ContentValues();
        contentValues.put(column_gespeichert.getName(), BooleanColumn.where(true));
        String whereClause = column_gespeichert.getName() + " = " + BooleanColumn.where(false) + " ";
        database.updateRow(tablename, contentValues, whereClause);
    }

    /**
     * Sets gesendet for the one row with this guid, and only while it is still false; an unknown
     * guid changes nothing.
     */
    public void updateRowsToGesendet(String guid, Database database){
        ContentValues contentValues = new ContentValues();
        contentValues.put(column_gesendet.getName(), BooleanColumn.where(true));
        String whereClause = column_gesendet.getName() + " = " + BooleanColumn.where(false) + " " +
                " and " + column_guid.getName() + " = " + sqlText(guid);
        database.updateRow(tablename, contentValues, whereClause);
    }

    //##############################################CSV################################################
    public String getCsvHeader(){
        // The field order here must match getCsvLine; the last field ends with csvNextLine instead
        // of a separator.
        String line = "";
        line += column_guid.getName() + csvSeperator;
        line += column_benutzer.getName() + csvSeperator;
        line += column_insertTs.getName() + csvSeperator;
        line += column_flug.getName() + csvSeperator;
        line += column_date.getName() + csvSeperator;
        line += column_uld.getName() + csvSeperator;
        line += column_tag.getName() + csvSeperator;
        line += column_anmkerkung.getName() + csvNextLine;

        return line;
    }

    /**
     * Reads all rows with gespeichert false, oldest first, and turns each into one CSV line.
     */
    private ArrayList<String> getCsvLine(Database database){
        ArrayList<String> lines = new ArrayList<>();

        for (Gepaeckerfassung gepaeckerfassung: query("select * from " + tablename
                + " where " + column_gespeichert.getName() + " = " + BooleanColumn.where(false) + " "
                + " order by " + column_insertTs.getName() + " asc ", database)) {
            // Both dates are dereferenced below, so a row with a null insertTs or date throws
            // here; fileOutCsv catches it and returns false.
            Date insertdate = gepaeckerfassung.getInsertTs();
            Date dateoFlight = gepaeckerfassung.getDate();

            // aufbereiten - ts in local
            String insertTsLocal = DateUtil.utcToformat(
                    insertdate.getTime(), "dd.MM.yyyy HH:mm:ss");
            String dateOfFlightLocal = DateUtil.utcToformat(
                    dateoFlight.getTime(), "dd.MM.yyyy");


            //noinspection UnnecessaryLocalVariable
            String line = "";
            // A value containing csvSeperator is wrapped in double quotes: a flug of OS;1 becomes
            // "OS;1"; in these fields a null value is appended as the text null.
            line += (!TextUtils.isEmpty(gepaeckerfassung.getGuid()) && gepaeckerfassung.getGuid().contains(csvSeperator) ? csvApos + gepaeckerfassung.getGuid() + csvApos : gepaeckerfassung.getGuid()) + csvSeperator;
            line += (!TextUtils.isEmpty(gepaeckerfassung.getBenutzer()) &&  gepaeckerfassung.getBenutzer().contains(csvSeperator) ? csvApos + gepaeckerfassung.getBenutzer() + csvApos : gepaeckerfassung.getBenutzer()) + csvSeperator;
            line += (!TextUtils.isEmpty(insertTsLocal) &&  insertTsLocal.contains(csvSeperator) ? csvApos + insertTsLocal + csvApos : insertTsLocal) + csvSeperator;
            line += (!TextUtils.isEmpty(gepaeckerfassung.getFlug()) && gepaeckerfassung.getFlug().contains(csvSeperator) ? csvApos + gepaeckerfassung.getFlug() + csvApos : gepaeckerfassung.getFlug()) + csvSeperator;
            line += (!TextUtils.isEmpty(dateOfFlightLocal) &&  dateOfFlightLocal.contains(csvSeperator) ? csvApos + dateOfFlightLocal + csvApos : dateOfFlightLocal) + csvSeperator;
            line += (!TextUtils.isEmpty(gepaeckerfassung.getUld()) && gepaeckerfassung.getUld().contains(csvSeperator) ? csvApos + gepaeckerfassung.getUld() + csvApos : gepaeckerfassung.getUld()) + csvSeperator;
            line += (!TextUtils.isEmpty(gepaeckerfassung.getTag()) && gepaeckerfassung.getTag().contains(csvSeperator) ? csvApos + gepaeckerfassung.getTag() + csvApos : gepaeckerfassung.getTag()) + csvSeperator;
            // Unlike the other fields, a null or empty anmerkung becomes an empty field, and the
            // line ends with csvNextLine.
            line += (!TextUtils.isEmpty(gepaeckerfassung.getAnmerkung()) && gepaeckerfassung.getAnmerkung().contains(csvSeperator) ? csvApos + gepaeckerfassung.getAnmerkung() + csvApos : TextUtils.isEmpty(gepaeckerfassung.getAnmerkung()) ? "" : gepaeckerfassung.getAnmerkung()) + csvNextLine;

            lines.add(line);
        }
        return lines;
    }

    /**
     * Appends all unexported rows to the day's CSV file under the public Downloads directory, then
     * marks them exported. It returns true when it wrote rows and also when none were pending;
     * false when anything throws.
     */
    public boolean fileOutCsv(Database database) {
        boolean successful = false;

        GepaeckerfassungTable table = new GepaeckerfassungTable();
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter fileWriter = null;
        try {
            // The path is the Downloads directory, then KernelConfiguration.DIRECTORY_SAVE, then
            // exportFileName; missing parent directories are created first.
            String fullFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                    + File.separator + KernelConfiguration.DIRECTORY_SAVE + File.separator + exportFileName();

            File f = new File(fullFileName);
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            // Checked before the stream is opened, because opening creates the file; the header is
            // then written only into a file that did not exist yet.
            boolean newFile = !f.exists();

            fileOutputStream= new FileOutputStream(f,true);

            fileWriter = new OutputStreamWriter(fileOutputStream);

            String csvLine = "";
            // Write Header
            if (newFile) {
                fileWriter.write(table.getCsvHeader());
            }

            // Write Content
            ArrayList<String> csvContent = table.getCsvLine(database);
            // Wenn keine Daten, aber gespeichert dann = true (keine Daten = bereits gespeichert, nicht gesendet)
            if (csvContent != null && csvContent.size() != 0) {
                // Each line is written and flushed on its own, so an exception partway leaves the
                // earlier lines in the file.
                for (String content : csvContent) {
                    csvLine += content;
                    fileWriter.write(csvLine);
                    fileWriter.flush();
                    csvLine = "";
                }

                // alle nicht gespeicherten (gespeichert = false) auf gespeichert setzen
                table.updateRowsToGespeichert(database);
                // Reached only after every line was written; if a write throws, the rows keep
                // gespeichert false and the next export writes them again, possibly after lines
                // already in the file.
                successful = true;
            }else{
                // Returning here still runs finally; if the file was just created, it now holds
                // only the header.
                return true;
            }

        } catch (Exception ex) {
            // Any exception, including a null date in getCsvLine, leaves every gespeichert flag
            // unchanged.
            successful = false;
            FLog.e("TAG", ex.getMessage());
        } finally {
            // close errors do not change the result
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
            }
        }
        return successful;
    }

    /**
     * Rows stay in this result, oldest first and including those flagged toDelete, until
     * updateRowsToGesendet sets gesendet for their guid.
     */
    public ArrayList<Gepaeckerfassung> getDataForWsInsert(Database database){
        // get all where gesendet = false
        return query("select * from " + tablename
                + " where " + column_gesendet.getName() + " = " + BooleanColumn.where(false) + " "
                + " order by " + column_insertTs.getName() + " asc ", database);
    }
}
