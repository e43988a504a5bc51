/*
 * Drives the CDM screen of the VT job for flight OS124. It waits for the polled TOBT and TSAT and
 * checks that a malformed TOBT is rejected without a send. It then sends a manual TOBT, checks the
 * time and status the server received, and waits for the next poll to show the new TSAT.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Properties;

import at.dataphone.JobTest;
import at.dataphone.lakernel.configuration.KernelConfiguration;

public class CdmTest extends JobTest {

    @Test
    public void theServiceShowsTobtAndTsatAndANewTobtIsSentWithItsStatus() throws Exception {
        // The config file is written before the app starts, so the one-second poll interval is
        // there when the app reads its configuration.
        pollEverySecond();
        String today = LocalDate.now().toString();

        startApp();
        device.tap("VT");
        device.type("etUser", "leitner");
        device.tap("(weiter)");
        waitIdle();
        device.tap("(weiter)");
        device.type("etFlug", "OS124");
        waitIdle();
        device.tap("CDM");
        // The first poll must fill the screen within 10 s. On the screen 14:45 is the TOBT and
        // 15:00 the TSAT, 15 minutes later.
        assertTrue(device.waitFor(() -> screen().contains(today + "T14:45:00"), 10000));
        assertScreenShows("== CdmActivity", "OS124", today + "T15:00:00");

        device.type("etTobt", "2460");
        device.tap("(setzen)");
        assertScreenShows("Format Tobt ungültig.");
        // The device rejects the invalid TOBT, so the server still holds no status for the flight.
        assertNull(standIns.cdm.tobtStatus("OS124", today));

        device.tap("(confirmed)");
        assertScreenShows("Auswahl Status", "<confirmed>", "<manual>");
        device.tap("<manual>");
        device.type("etTobt", "1230");
        device.tap("(setzen)");
        assertTrue(device.waitFor(() -> device.toasts().contains("TOBT erfolgreich übertragen."), 10000));

        // 12:30 UTC, tomorrow once that time has passed today
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        LocalDateTime tobt = now.toLocalDate().atTime(12, 30);
        // Worked example: at 14:00 UTC the expected TOBT is 12:30 on the next day, and at 09:00
        // UTC it is 12:30 today.
        if (tobt.isBefore(now)) {
            tobt = tobt.plusDays(1);
        }
        assertEquals(tobt + ":00", standIns.cdm.tobt("OS124", today));
        // The status value 2 is what the server holds after <manual> was chosen.
        assertEquals(Integer.valueOf(2), standIns.cdm.tobtStatus("OS124", today));

        // the next poll brings the new TOBT and its TSAT
        String tsat = tobt.plusMinutes(15) + ":00";
        // TSAT is TOBT plus 15 minutes, so 12:30 gives 12:45. The screen text is the failure
        // message, so a timeout shows what was displayed.
        assertTrue(screen(), device.waitFor(() -> screen().contains(tsat), 10000));
        assertScreenShows(tobt + ":00");
    }

    /** The technician's setting IDENTITY_VIE_CDM_UPDATETIME_SEC = 1 beside the server addresses. */
    private void pollEverySecond() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                KernelConfiguration.DIRECTORY_CONFIGURATION + File.separator + "config_l4.properties");
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            config.load(in);
        }
        // The whole file is loaded and written back, so the server addresses and other keys stay
        // as they were.
        config.setProperty("IDENTITY_VIE_CDM_UPDATETIME_SEC", "1");
        try (OutputStream out = new FileOutputStream(file)) {
            config.store(out, null);
        }
    }
}
