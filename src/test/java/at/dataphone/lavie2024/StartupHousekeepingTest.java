/*
 * Prepares state before the first start and checks what start-up does with it. It writes a service
 * password and a CDM interval into the config file. It stores old and recent, sent and unsent rows
 * in both baggage tables, and CSV files with backdated modification times in the save directory.
 * After startApp it checks the start-up results: one log with the init marker, the full set of
 * tables, only old sent rows and old baggage CSV files removed, and the service menu opened by the
 * password from the file. It also checks that the settings and printer screens show the values
 * from the file.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import at.dataphone.JobTest;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lavie2024.database.Gepaeckerfassung;
import at.dataphone.lavie2024.database.GepaeckerfassungTable;
import at.dataphone.lavie2024.database.Sondergepaeck;
import at.dataphone.lavie2024.database.SondergepaeckTable;

public class StartupHousekeepingTest extends JobTest {

    /**
     * One day in milliseconds, used to date rows and files 40 and 10 days back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Root folder in the public Downloads directory holding the config, log and save directories.
     */
    private final File dataphone = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dataphone");

    @Test
    public void theStartLogsReadsTheSettingsCreatesTheTablesAndClearsOldSentData() throws IOException {
        // settings a technician left in the file
        File configFile = new File(dataphone, "config/config_l4.properties");
        Properties config = new Properties();
        try (FileReader in = new FileReader(configFile)) {
            config.load(in);
        }
        // Written before start-up, so the app must read the password and interval from the file
        // rather than keep defaults.
        config.setProperty("IDENTITY_DPH_SERVICE_PW", "4711");
        config.setProperty("IDENTITY_VIE_CDM_UPDATETIME_SEC", "45");
        try (FileWriter out = new FileWriter(configFile)) {
            config.store(out, null);
        }

        // data of earlier days: sent and unsent rows, saved files
        Database db = Database.instance(device.app);
        GepaeckerfassungTable gepaeck = new GepaeckerfassungTable();
        SondergepaeckTable sonder = new SondergepaeckTable();
        // The tables are created here before the app starts, so the rows can be stored first.
        gepaeck.ensureCreated(db);
        sonder.ensureCreated(db);
        Date old = new Date(System.currentTimeMillis() - 40 * DAY);
        Date recent = new Date(System.currentTimeMillis() - 10 * DAY);
        // The constructor's last three booleans are sent, saved and to-delete. Each table gets an
        // old sent row, an old unsent row and a recent sent row.
        gepaeck.replace(new Gepaeckerfassung("alt-gesendet", "berger", old, "OS123", old, "AKE1", "0257111111", null, true, true, false), db);
        gepaeck.replace(new Gepaeckerfassung("alt-offen", "berger", old, "OS123", old, "AKE1", "0257222222", null, false, true, false), db);
        gepaeck.replace(new Gepaeckerfassung("neu-gesendet", "berger", recent, "OS123", recent, "AKE1", "0257333333", null, true, true, false), db);
        sonder.replace(new Sondergepaeck("alt-gesendet", "berger", old, "Halle 3", old, "0257444444", null, true, true, false), db);
        sonder.replace(new Sondergepaeck("alt-offen", "berger", old, "Halle 3", old, "0257555555", null, false, true, false), db);
        sonder.replace(new Sondergepaeck("neu-gesendet", "berger", recent, "Halle 3", recent, "0257666666", null, true, true, false), db);
        File save = new File(dataphone, "save");
        File oldGepaeck = savedFile(save, "gepaeckerfassung_l4_berger_old.csv", old);
        File newGepaeck = savedFile(save, "gepaeckerfassung_l4_berger_new.csv", recent);
        File oldSonder = savedFile(save, "sondergepaeck_l4_berger_old.csv", old);
        File newSonder = savedFile(save, "sondergepaeck_l4_berger_new.csv", recent);
        // An old file whose name matches neither baggage prefix; it must survive the cleanup.
        File otherFile = savedFile(save, "notiz_old.txt", old);

        startApp();

        File[] logs = new File(dataphone, "log").listFiles();
        // Start-up leaves exactly one log file, and that file has the init marker.
        assertEquals(1, logs.length);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath())).contains("APP-INIT"));

        // Every table the app creates, sorted by name. SQLite's android_metadata table is left out
        // by the query.
        assertEquals(Arrays.asList("airline_l4", "erfasste_kriteria_l4", "erfasste_leistung_l4", "flug_l4",
                "gepaeckerfassung_l4", "kopf_erfasste_kriteria_l4", "kopf_erfasste_leistung_l4", "leistung_l4",
                "sondergepaeck_l4", "updateTable_l4"), tables(db));

        // Only the old sent row is deleted: unsent rows stay whatever their age, and recent rows
        // stay even when sent.
        List<String> kept = Arrays.asList("alt-offen", "neu-gesendet");
        assertEquals(kept, guids(db, "gepaeckerfassung_l4"));
        assertEquals(kept, guids(db, "sondergepaeck_l4"));
        // Old baggage CSV files are deleted, while the recent ones and the file with another name
        // remain.
        assertFalse(oldGepaeck.exists());
        assertFalse(oldSonder.exists());
        assertTrue(newGepaeck.exists());
        assertTrue(newSonder.exists());
        assertTrue(otherFile.exists());

        // the password from the file opens the service menu, with the app's rows
        device.tap("(ic_settings_white_36dp)");
        // The password written into the file before start-up opens the service menu.
        device.type("etPasswort", "4711");
        device.tap("(authentifizieren)");
        assertScreenShows("| Einstellungen}", "| Drucker}", "| Daten leeren}");
        device.tap("Einstellungen");
        // The CDM interval shows 45 from the file, and the console URL keeps the value the file
        // already held.
        assertScreenShows("[etVieCdmUpdatetimeSec] \"45\"", "[etDphUrlConsole] \"" + standIns.console.getUrl() + "\"");
        device.back();
        device.tap("Drucker");
        assertScreenShows("{Drucker1 | Ip: " + standIns.printer.getIp() + " | Port: " + standIns.printer.getPort() + "}");
    }

    /**
     * Creates the directory if needed, writes a one-line CSV header and backdates the file. It
     * asserts that the date was set, because the cleanup decides by file age.
     */
    private static File savedFile(File dir, String name, Date modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), "guid;benutzer\n".getBytes());
        assertTrue(file.setLastModified(modified.getTime()));
        return file;
    }

    private static List<String> tables(Database db) {
        // Reads the table names from sqlite_master, sorted so the list compares directly with the
        // expected one.
        return column(db, "select name from sqlite_master where type = 'table' and name <> 'android_metadata' order by name");
    }

    private static List<String> guids(Database db, String table) {
        // The table name is joined into the SQL, so it must be a plain table name. The guids are
        // sorted, so "alt-offen" comes before "neu-gesendet".
        return column(db, "select guid from " + table + " order by guid");
    }

    /**
     * Collects the first column of every result row as a string. The cursor is closed by
     * try-with-resources even if a read fails.
     */
    private static List<String> column(Database db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.getCursorRawSql(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
