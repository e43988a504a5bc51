/*
 * Gives one SQLite file, placed on external storage through DatabaseContext, simple helpers for
 * counting, writing, deleting and querying rows. Callers normally share the lazily built instance
 * from instance(). Each helper takes its own database reference, does one statement and releases
 * the reference in finally, turning SQLiteException into a log entry and a false, -1 or null
 * result rather than a throw. The two cursor getters instead leave the database open for the
 * returned cursor, which the caller must close. Table schemas come from DatabaseTable, since
 * onCreate and onUpgrade do nothing.
 */
package at.dataphone.lakernel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import at.dataphone.lakernel.log.FLog;

import java.util.ArrayList;

/**
 * Provides an access to the underlying SQLite database.
 */
public class Database extends SQLiteOpenHelper {

    private static final String TAG = Database.class.getSimpleName();

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which is empty, so a version bump alone
     * changes no schema.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "database_l4.db";

    /**
     * Lazily created shared helper; see instance().
     */
    private static Database database = null;


    /**
     * Wrapping the context in DatabaseContext is what moves the file out of the app's private
     * database folder.
     */
    public Database(Context context) {
        super(
                new DatabaseContext(context),
                DATABASE_NAME,
                null,
                DATABASE_VERSION
        );
    }

    /**
     * Synchronized so two threads calling at once still get one helper; only the first caller's
     * Context is used, later ones are ignored.
     */
    public static synchronized Database instance(Context context)
    {
        if (database == null)
            database = new Database(context);

        return database;
    }

    /**
     * All callers share one open database. Each call takes a reference of its own, which the
     * caller's close() gives back, so a helper that closes it leaves it open under a cursor still
     * in use.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = super.getWritableDatabase();
        db.acquireReference();
        return db;
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Same extra reference as getWritableDatabase, released by the caller's close().
        SQLiteDatabase db = super.getReadableDatabase();
        db.acquireReference();
        return db;
    }

    /**
     * Returns the number of rows matching condition, or -1 when the table does not exist or the
     * query fails. The condition is pasted verbatim after "where", e.g. "status = 1"; null or ""
     * counts every row.
     */
    public int sizeOfTable(String tableName, String condition) {
        // sqlite_master stores exact names, so " orders " would not be found without trimming.
        tableName = tableName.trim();

        SQLiteDatabase db = null;
        Cursor cursor = null;
        Cursor fullCursor = null;
        int size = 0;

        try{
            db = this.getReadableDatabase();

            // The table name is bound as a parameter here, so this existence check needs no
            // quoting.
            cursor = db.rawQuery(
                    "select name from sqlite_master where type='table' and name=?",
                    new String[]{tableName}
            );

            cursor.moveToFirst();
            // A non-empty result means a table of that name exists; otherwise the method answers
            // -1 without querying it.
            if (cursor.getColumnCount() > 0 && cursor.getCount() > 0){
                if (condition != null && !condition.equals(""))
                    fullCursor = db.rawQuery(String.format("select * from %s where %s", tableName, condition), null);
                else
                    fullCursor = db.rawQuery(String.format("select * from %s ", tableName), null);

                // getCount runs the whole select, so size is the count of matching rows.
                size = fullCursor.getCount();

                return size;
            }
            else {
                return -1;
            }
        }
        catch(SQLiteException e){
            FLog.e(TAG, "sizeOfTable.", e);
            return -1;
        }
        finally{
            // Runs on every return path, closing both cursors before giving back the database
            // reference.
            if (fullCursor != null) {
                fullCursor.close();
            }

            if (cursor != null) {
                cursor.close();
            }

            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * For statements that return no rows; true means only that no SQLiteException was thrown.
     */
    public boolean executeSQL(String sql){
        SQLiteDatabase db = null;
        try{
            db = this.getWritableDatabase();
            db.execSQL(sql);
            return true;
        }
        catch(SQLiteException e){
            FLog.e(TAG, "executeSQL.", e);
            return false;
        }
        finally{
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Each row is an insert-or-replace, so a row clashing on a key overwrites the existing one. A
     * failed row is logged and the loop continues, so other rows are still written but the result
     * is false; an empty list returns true. Rows are written one at a time, not in a transaction.
     */
    public boolean replaceRow(String tablename, ArrayList<ContentValues>  values){
        SQLiteDatabase db = null;
        try{
            db = this.getWritableDatabase();
            boolean ok = true;
            long erg = 0;
            for (ContentValues value : values) {
                erg = db.replace(tablename, null, value);
                if (erg == -1) {
                    FLog.e(TAG, String.format("ERROR replaceRow erg = %s , tabelle = %s , values = %s", erg, tablename, value));
                    ok = false;
                }
            }
            return ok;
        }
        catch(SQLiteException e){
            FLog.e(TAG, "replaceRow.", e);
            return false;
        }
        finally{
            if (db != null) {
                db.close();
            }
        }
    }

    public boolean replaceRow(String tablename, ContentValues values){
        SQLiteDatabase db = null;
        try{
            db = this.getWritableDatabase();
            long  erg = db.replace(tablename, null, values);
            if (erg == -1) {
                FLog.e(TAG, String.format("ERROR replaceRow erg = %s , tabelle = %s , values = %s", erg, tablename, values));
                return false;
            }
            else {
                return true;
            }
        }
        catch(SQLiteException e){
            FLog.e(TAG, "replaceRow.", e);
            return false;
        }
        finally{
            if (db != null) {
                db.close();
            }
        }
    }


    /**
     * Unlike delete(), this returns false when no row matched; whereArgs fill the "?" placeholders
     * in whereClause.
     */
    public boolean deleteRow(String tablename, String whereClause, String[] whereArgs){
        SQLiteDatabase db = null;
        try{
            db = this.getWritableDatabase();
            long  erg =db.delete(tablename, whereClause, whereArgs);
            if (erg == 0) {
                FLog.e(TAG, String.format("ERROR deleteRow erg = %s ", erg));
                return false;
            }
            else
                return true;
        }
        catch(SQLiteException e){
            FLog.e(TAG, "deleteRow.", e);
            return false;
        }
        finally{
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns true whenever no exception occurs, even if zero rows were removed.
     */
    public boolean delete(String tablename, String whereClause, String[] whereArgs){
        SQLiteDatabase db = null;
        try{
            db = this.getWritableDatabase();
            db.delete(tablename, whereClause, whereArgs);
            return true;
        }
        catch(SQLiteException e){
            FLog.e(TAG, "delete.", e);
            return false;
        }
        finally{
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * No where arguments are passed, so any values in queryClause are written inline; true only
     * when at least one row changed.
     */
    public boolean updateRow(String tablename, ContentValues values, String queryClause){
        SQLiteDatabase db = null;
        long  erg = 0;
        try{
            db = this.getWritableDatabase();
            erg =db.update(tablename, values, queryClause, null);
            return erg > 0;
        }
        catch(SQLiteException e){
            FLog.e(TAG, "updateRow.", e);
            return false;
        }
        finally{
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Picks one of four select forms by which of condition and order are non-empty; e.g. condition
     * "" and order "name" gives "select * from t order by name". The database reference taken here
     * is released only on error, so it stays held while the caller uses the cursor.
     */
    public Cursor getCursorFromTable(String tablename, String condition, String order){
        SQLiteDatabase db = null;
        try{
            db = this.getReadableDatabase();
            if (
                    (condition != null && !condition.equals("")) ||
                            (order != null && !order.equals(""))
                    ){
                if ((condition == null || condition.equals("")) && (order != null && !order.equals(""))) {
                    return db.rawQuery(String.format("select * from %s order by %s ", tablename, order), null);
                }
                else if ((condition != null && !condition.equals("")) && (order == null || order.equals(""))) {
                    return db.rawQuery(String.format("select * from %s where %s ", tablename, condition), null);
                }
                else {
                    return db.rawQuery(String.format("select * from %s where %s order by %s ", tablename, condition, order), null);
                }
            }
            else
            {
                return db.rawQuery(String.format("select * from %s ", tablename), null);
            }
        }
        catch (SQLiteException e){
            FLog.e(TAG, "getCursorFromTable.", e);
            if (db != null) {
                db.close();
            }
            return null;
        }
    }

    /**
     * Like getCursorFromTable, the caller owns the returned cursor and the database stays
     * referenced on success.
     */
    public Cursor getCursorRawSql(String sql){
        SQLiteDatabase db = null;
        try{
            db = this.getReadableDatabase();
            return db.rawQuery(sql, null);
        }
        catch(SQLiteException e){
            FLog.e(TAG, "getCursorRawSql.", e);
            if (db != null) {
                db.close();
            }
            return null;
        }
    }


    /**
     * Runs a statement through rawQuery instead of execSQL; a cursor is lazy, so moveToFirst is
     * what makes SQLite actually execute it.
     */
    public boolean rawSql(String sql){
        SQLiteDatabase db = null;
        Cursor mCursor = null;
        try{
            db = this.getWritableDatabase();
            mCursor = db.rawQuery(sql, null);
            mCursor.moveToFirst();
            return true;
        }
        catch(SQLiteException e){
            FLog.e(TAG, "rawSql.", e);
            return false;
        }
        finally{
            if (mCursor!=null)
                mCursor.close();
            if (db != null) {
                db.close();
            }
        }
    }


    /**
     * Tables are made by DatabaseTable.ensureCreated, not here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
