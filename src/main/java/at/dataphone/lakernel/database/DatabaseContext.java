/*
 * Redirects where SQLiteOpenHelper looks for its database file: the path becomes the public
 * Downloads folder, then KernelConfiguration.DIRECTORY_DATABASE, then the file name, creating
 * missing parent folders on the way. Both openOrCreateDatabase overloads open that path directly,
 * so the database ends up on shared external storage instead of the app's private folder.
 */
package at.dataphone.lakernel.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.log.FLog;

import java.io.File;

/**
 * Context wrapper which places the database files in a custom directory
 * on the external storage.
 */
class DatabaseContext extends ContextWrapper {

    private static final String TAG = DatabaseContext.class.getSimpleName();


    public DatabaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name)
    {
        // For Database this yields <Downloads>/dataphone/db/database_l4.db.
        String dbfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                + File.separator
                + KernelConfiguration.DIRECTORY_DATABASE
                + File.separator
                + name;

        File result = new File(dbfile);

        if (!result.getParentFile().exists()) {
            // create all subdirectories if they dont exist
            result.getParentFile().mkdirs();

            FLog.i(TAG,
                    String.format(
                            "create directories [directories %s]",
                            result.getParentFile()
                    )
            );
        }

        // A missing file only logs a warning; openOrCreateDatabase creates it on first open.
        if (!result.exists()) {
            FLog.w(TAG,
                    String.format(
                            "unable to find [filepath %s]",
                            dbfile
                    )
            );
        }

        return result;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler)
    {
        // The error handler is not passed on, so both overloads behave the same.
        return openOrCreateDatabase(name, mode, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory)
    {
        // mode and factory are not used; the file is opened with the default cursor factory.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

}
