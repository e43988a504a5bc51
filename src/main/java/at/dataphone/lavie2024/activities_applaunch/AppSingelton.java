/*
 * Builds one app-wide instance on first launch and, in its constructor, runs the startup work in a
 * fixed order. It sets up file logging, loads the main and printer configuration, ensures every
 * database table exists, fills the kernel service menu, logs device, app and identity details, and
 * then deletes sent records and saved files older than 30 days. The logger is set up first so that
 * each later step can log to the file. init() constructs the instance only while none exists.
 * dispose() clears it, so the next init() runs the whole sequence again. Setup failures appear as
 * toasts rather than exceptions.
 */
package at.dataphone.lavie2024.activities_applaunch;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import at.dataphone.lakernel.activities.KernelServiceActivity;
import at.dataphone.lakernel.activities_applaunch.KernelSingelton;
import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.log.FLogLevel;
import at.dataphone.lakernel.log.FileLogger;
import at.dataphone.lakernel.pageflow.ILaActionHandler;
import at.dataphone.lakernel.util.FileUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.ClearActivity;
import at.dataphone.lavie2024.activities.ConfigMainActivity;
import at.dataphone.lavie2024.activities.ConfigPrinterActivity;
import at.dataphone.lavie2024.configproperties.ConfigPrinter;
import at.dataphone.lavie2024.database.AirlineTable;
import at.dataphone.lavie2024.database.ErfassteKriteriaTable;
import at.dataphone.lavie2024.database.ErfassteLeistungTable;
import at.dataphone.lavie2024.database.FlugTable;
import at.dataphone.lavie2024.database.GepaeckerfassungTable;
import at.dataphone.lavie2024.database.KopfErfassteKriteriaTable;
import at.dataphone.lavie2024.database.KopfErfassteLeistungTable;
import at.dataphone.lavie2024.database.LeistungTable;
import at.dataphone.lavie2024.database.SondergepaeckTable;
import at.dataphone.lavie2024.database.UpdateTable;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class AppSingelton extends KernelSingelton {
    private static String TAG = "AppSingelton";

    /**
     * Used for database access, toasts and building intents; a later init() replaces it.
     */
    private Context context;
    private Activity activity;

    /**
     * Null before the first init() and after dispose(); init() only runs the constructor while it
     * is null.
     */
    private static AppSingelton appSingelton;
    /**
     * Read only by initLogger to decide whether FLog also writes to the Android log.
     */
    private static boolean debug;


    // ********************************************************************************************
    // Constructor
    // ********************************************************************************************

    private AppSingelton(Activity activity, Context context) {
        // Both references are kept until a later init() replaces them: the service menu handlers
        // start activities through this activity.
        this.context = context;
        this.activity = activity;

        // logging

        initLogger();

        FLog.i(TAG, "********** APP-INIT **********");

        // init

        initConfiguration();
        // Every table call uses Database.instance with the context stored at the top of the
        // constructor, so that assignment must stay before this step.
        initDbTables();
        initServicMenu();
        initAppInformation();

        // Runs after initDbTables so that the Gepaeckerfassung and Sondergepaeck tables exist
        // before rows are deleted from them.
        initAufraumen();
    }


    // ********************************************************************************************
    // singelton stuff
    // ********************************************************************************************

    public static void init(Activity activity, Context context) {
        // Only the first call builds the instance; later calls only replace the stored activity
        // and context until dispose() runs.
        if (appSingelton == null) {
            // All initialization happens here, once for each dispose/init cycle.
            appSingelton = new AppSingelton(activity, context);
        } else {
            appSingelton.activity = activity;
            appSingelton.context = context;
        }
    }

    /**
     * Only drops the reference; the next init() rebuilds the instance and repeats logging setup,
     * table checks, menu filling and cleanup.
     */
    public static void dispose() {
        if(appSingelton != null) {
            appSingelton = null;
        }
    }

    // ********************************************************************************************
    // Logger
    // ********************************************************************************************

    private void initLogger() {
        FileLogger fileLogger;
        try {
            // Log files go into a subdirectory of the public Downloads directory, named by
            // KernelConfiguration.DIRECTORY_LOG.
            File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File logDir = new File(downloadDir, KernelConfiguration.DIRECTORY_LOG);
            fileLogger = new FileLogger(logDir);
        } catch (IOException e) {
            // If creating the logger throws IOException, the user sees a toast and FLog receives
            // null as its file logger.
            Toast.makeText(context, "loggerfehler.", Toast.LENGTH_LONG).show();
            fileLogger = null;
        }
        FLog.setFileLogger(fileLogger);
        // FLog and FileLogger both get level I, so the APP-INIT and info lines logged during
        // startup pass the filter.
        FLog.setLogLevel(FLogLevel.I);
        FileLogger.setLogLevel(FLogLevel.I);

        if (debug) {
            FLog.enableAndroidLogging(true);
        }
    }

    // ********************************************************************************************
    // Configuration
    // ********************************************************************************************

    private void initConfiguration() {
        // init 'ConfigMain' config-management
        ConfigMain.initProperties();

        // init 'ConfigPrinter' config-management
        ConfigPrinter.initProperties();
    }

    // ********************************************************************************************
    // DbTables
    // ********************************************************************************************
    private void initDbTables() {
        // alle Tabellen anlegen, auch wenn eine davor fehlschlägt
        boolean bSuccess =
                new AirlineTable().ensureCreated(Database.instance(context))
                        & new ErfassteKriteriaTable().ensureCreated(Database.instance(context))
                        & new ErfassteLeistungTable().ensureCreated(Database.instance(context))
                        & new FlugTable().ensureCreated(Database.instance(context))
                        & new GepaeckerfassungTable().ensureCreated(Database.instance(context))
                        & new KopfErfassteKriteriaTable().ensureCreated(Database.instance(context))
                        & new KopfErfassteLeistungTable().ensureCreated(Database.instance(context))
                        & new LeistungTable().ensureCreated(Database.instance(context))
                        & new SondergepaeckTable().ensureCreated(Database.instance(context))
                        & new UpdateTable().ensureCreated(Database.instance(context))
        ;

        // One toast covers any number of failed tables; it does not say which table failed.
        if (!bSuccess) {
            Toast.makeText(context, "datenbankfehler.", Toast.LENGTH_SHORT).show();
        }
    }


    // ********************************************************************************************
    // Service-Menu
    // ********************************************************************************************

    private void initServicMenu() {
        // config-activity
        ConfigMainActivity.showConfigMain10 = false;

        // drucker-activity
        ConfigPrinterActivity.ShowConfigPrinter10 = false;

        // clear - daten löschen
        ClearActivity.showClear10 = false;

        // service-activity
        KernelServiceActivity.showKernelService10 = true;
        KernelServiceActivity.kernelServiceShowMdeId = true;
        KernelServiceActivity.kernelServiceShowScantest = false;
        KernelServiceActivity.kernelServiceShowDateTime = false;
        KernelServiceActivity.kernelServiceShowInfo = true;
        KernelServiceActivity.kernelServiceShowSoftwareupdate = false;

        // The list is static and is filled again on every construction, so it is cleared first to
        // avoid duplicate entries after dispose() and init(). If the list is null, no entries are
        // added at all.
        if (KernelServiceActivity.kernelServiceListItems != null) {
            KernelServiceActivity.kernelServiceListItems.clear();
        }

        if (KernelServiceActivity.kernelServiceListItems != null) {
            // einstellungen
            ILaActionHandler actionHandler = new ILaActionHandler() {
                // The anonymous handler reads the outer instance's activity and context fields
                // when it runs, not when it is created.
                @Override
                public void onAction() {
                    // The activity last handed to init() is used.
                    activity.startActivity(ConfigMainActivity.createIntent(context));
                }
            };
            // Each entry pairs its click handler with a label and an icon; entries appear in the
            // order they are added.
            LaListItem1 item = new LaListItem1(actionHandler, "Einstellungen", R.mipmap.ic_phonelink_setup_black_36dp);
            KernelServiceActivity.kernelServiceListItems.add(item);
        }

        if (KernelServiceActivity.kernelServiceListItems != null) {
            // drucker einstellungen
            ILaActionHandler actionHandler = new ILaActionHandler() {
                @Override
                public void onAction() {
                    activity.startActivity(ConfigPrinterActivity.createIntent(context));
                }
            };
            LaListItem1 item = new LaListItem1(actionHandler, "Drucker", R.mipmap.ic_local_printshop_black_36dp);
            KernelServiceActivity.kernelServiceListItems.add(item);
        }

        if (KernelServiceActivity.kernelServiceListItems != null) {
            // löschen
            ILaActionHandler actionHandler = new ILaActionHandler() {
                @Override
                public void onAction() {
                    activity.startActivity(ClearActivity.createIntent(context));
                }
            };
            LaListItem1 item = new LaListItem1(actionHandler, "Daten leeren", R.mipmap.ic_phonelink_erase_black_36dp);
            KernelServiceActivity.kernelServiceListItems.add(item);
        }
    }

    // ********************************************************************************************
    // ApplicationInformation
    // ********************************************************************************************

    private void initAppInformation() {
        try {
            String strData;

            // Info Android
            strData = String.format("android device [version %s, sdk %s].", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
            FLog.i(TAG, strData);

            // Info App
            PackageManager packageManager = context.getPackageManager();

            // getPackageInfo can throw NameNotFoundException. The catch below logs any exception
            // from this block, and the identity lookup after the block still runs.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String packageName = packageInfo.packageName;

            // The logged version name and code are fixed literals, not values read from
            // packageInfo.
            String versionName = "lavie2024 0.50";
            int versionCode = 50;
            strData = String.format("app la... [packageName %s, versionName %s, versionCode %s].", packageName, versionName, versionCode);
            FLog.i(TAG, strData);
        } catch (Exception ex) {
            FLog.e(TAG, "initAppInformation.", ex);
        }

        // Outside the try, so an exception here is not caught by this method.
        String strMdeId = Identity.instance().getMdeId(context);
        FLog.i(TAG, String.format("identity [mdeId %s]", strMdeId));

        initKenelInformation(context);
    }

    private void initAufraumen() {
        // gesendete Einträge älter als 30 Tage löschen
        Date d = new Date();
        // Adding -30 to DAY_OF_MONTH lets the calendar roll back across month and year boundaries.
        // For example, day 10 of a month becomes day 10 minus 30 counted back through the previous
        // month's length; the time of day stays the same.
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, -30);
        d = c.getTime();


        // The non-short-circuit & runs all four deletions even after one returns false. The table
        // deletions take the cutoff Date, while the file deletions take it as epoch milliseconds
        // through getTime().
        boolean bSuccess = new GepaeckerfassungTable().deleteGesendetOlderThen(d, Database.instance(context))
                        & new SondergepaeckTable().deleteGesendetOlderThen(d, Database.instance(context))
                        & FileUtil.deleteSavedFiles(d.getTime(), GepaeckerfassungTable.tablename, GepaeckerfassungTable.endFileWith)
                        & FileUtil.deleteSavedFiles(d.getTime(), SondergepaeckTable.tablename, SondergepaeckTable.endFileWith)
        ;

        // A single toast covers any failed cleanup step.
        if (!bSuccess) {
            Toast.makeText(context, "aufräumfehler.", Toast.LENGTH_SHORT).show();
        }
    }


}
