/*
 * Edits the settings screen, checking that an empty URL and out-of-range or non-numeric intervals
 * are refused. It picks a log level and a program mode from their dialogs and saves. It then reads
 * the config properties file for the saved values, ends the app, clears the static ConfigMain
 * values and launches a new device. This proves that the next start takes the mode, log level and
 * fields from the file alone.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;

import at.dataphone.JobTest;
import at.dataphone.lakernel.configproperties.ConfigMain;
import host.Device;

public class SettingsTest extends JobTest {

    @Test
    public void theSettingsAreCheckedSavedToTheFileAndReadAtTheNextStart() throws IOException {
        startApp();
        openServiceMenu();
        device.tap("Einstellungen");

        // An empty console URL blocks saving, and the screen stays on ConfigMainActivity.
        device.type("etDphUrlConsole", "");
        device.tap("(speichern)");
        assertScreenShows("== ConfigMainActivity", "Nicht gesetzt.");

        device.type("etDphUrlConsole", "http://127.0.0.1:1/console");
        device.type("etVieUrlService", "http://127.0.0.1:2/cdm");
        // 0 seconds is refused as a format error, so the CDM interval must be positive.
        device.type("etVieCdmUpdatetimeSec", "0");
        device.tap("(speichern)");
        assertScreenShows("== ConfigMainActivity", "Format ungültig.");

        device.type("etVieCdmUpdatetimeSec", "15");
        // A non-numeric minute value is refused the same way.
        device.type("etVieFlightUpdatetimeMin", "x");
        device.tap("(speichern)");
        assertScreenShows("== ConfigMainActivity", "Format ungültig.");

        device.type("etVieFlightUpdatetimeMin", "20");
        // The level button is labelled with the current level, INFO, and opens the level choice;
        // the mode button below is labelled GP-VT.
        device.tap("(INFO)");
        assertScreenShows("Auswahl Loglevel");
        device.tap("<DEBUG>");
        device.tap("(GP-VT)");
        assertScreenShows("Auswahl Status");
        device.tap("<GP>");
        // Takes the first file of the log directory; the later checks reread this same file.
        File log = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dataphone/log").listFiles()[0];
        // Before saving, the log holds no debug lines, so choosing DEBUG alone does not change the
        // logging.
        assertFalse(new String(Files.readAllBytes(log.toPath())).contains(" D/"));
        device.tap("(speichern)");
        // A valid save returns to the service menu.
        assertScreenShows("== KernelServiceActivity");

        Properties saved = new Properties();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dataphone/config/config_l4.properties");
        try (FileReader in = new FileReader(file)) {
            saved.load(in);
        }
        assertEquals("http://127.0.0.1:1/console", saved.getProperty("IDENTITY_DPH_URL_CONSOLE"));
        assertEquals("http://127.0.0.1:2/cdm", saved.getProperty("IDENTITY_VIE_URL_SERVICE"));
        assertEquals("15", saved.getProperty("IDENTITY_VIE_CDM_UPDATETIME_SEC"));
        assertEquals("20", saved.getProperty("IDENTITY_VIE_FLUG_UPDATETIME_MIN"));
        assertEquals("DEBUG", saved.getProperty("IDENTITY_DPH_LOG_LEVEL"));
        // Each screen field has its own key in the file; the minute interval is stored under a key
        // spelled FLUG.
        assertEquals("GP", saved.getProperty("IDENTITY_VIE_PROG_MODUS"));

        // the user leaves the app; a new process starts with the defaults and reads the file
        device.tap("(ic_home_white_36dp)");
        // Back from the home screen opens the exit dialog, and "beenden" ends the app.
        device.back();
        device.tap("(beenden)");
        assertTrue(device.ended());
        // Resets the static settings so that the new process can only get them from the file.
        ConfigMain.setDphUrlConsole(null);
        ConfigMain.setVieUrlService(null);
        ConfigMain.setVieCdmUpdatetimeSec(0);
        ConfigMain.setVieFlightUpdatetimeMin(0);
        ConfigMain.setDphLogLevel(null);
        ConfigMain.setVieProgModus(null);
        device = new Device();
        device.launch();
        // Mode GP from the file opens the GP login directly, without the program menu.
        assertScreenShows("== GpMainActivity");
        // the log level DEBUG from the file: the tables' debug lines at start-up
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains(" D/DatabaseTable: about to create table"));
        openServiceMenu();
        device.tap("Einstellungen");
        // The dialog buttons now show the saved level and mode, and every field shows its saved
        // value.
        assertScreenShows("(DEBUG)", "(GP)", "[etDphUrlConsole] \"http://127.0.0.1:1/console\"",
                "[etVieUrlService] \"http://127.0.0.1:2/cdm\"", "[etVieCdmUpdatetimeSec] \"15\"",
                "[etVieFlightUpdatetimeMin] \"20\"");
    }
}
