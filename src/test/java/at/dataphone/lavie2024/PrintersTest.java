/*
 * Drives the printer list screen through the service menu. It adds two printers, checks that a
 * malformed IP and a duplicate name are refused both when adding and when editing, changes a port
 * and deletes one printer. It then reads the printer properties file to confirm that the list was
 * written in its final state. The helper enter fills the form and saves; each assertion checks the
 * result on screen.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

import at.dataphone.JobTest;

public class PrintersTest extends JobTest {

    @Test
    public void printersAreAddedEditedAndRemovedInThePrinterFile() throws IOException {
        startApp();
        openServiceMenu();
        device.tap("Drucker");
        // This is the entry the file should still start with: the printer the test setup provides,
        // written as name:ip:port.
        String drucker1 = "Drucker1:" + standIns.printer.getIp() + ":" + standIns.printer.getPort();

        device.tap("(ic_add_white_36dp)");
        // "10.0.0" has only three parts, so saving is refused with the IP format message. The form
        // stays open, so the next call retypes all three fields and saves again.
        enter("Lager", "10.0.0", "9100");
        assertScreenShows("Format Ip ungültig.");
        enter("Lager", "10.0.0.5", "9100");
        assertToast("erstellt.");
        device.tap("(ic_add_white_36dp)");
        enter("Halle", "10.0.0.6", "9101");
        assertToast("erstellt.");
        assertScreenShows("{Lager | Ip: 10.0.0.5 | Port: 9100}", "{Halle | Ip: 10.0.0.6 | Port: 9101}");

        device.tap("(ic_add_white_36dp)");
        // The name is refused even though the IP and port are new, so names must be unique. The
        // back icon then leaves the form without saving.
        enter("Lager", "10.0.0.7", "9102");
        assertScreenShows("Bezeichung existiert bereits.");
        device.tap("(ic_keyboard_backspace_white_36dp)");

        device.tap("{Halle");
        assertScreenShows("[etIp] \"10.0.0.6\"");
        // Renaming to the name of the existing printer is refused too, so the name check also runs
        // when a printer is edited.
        enter("Drucker1", "10.0.0.6", "9101");
        assertScreenShows("Bezeichung existiert bereits.");
        enter("Halle", "10.0.0.6", "9200");
        assertToast("gespeichert.");
        assertScreenShows("{Halle | Ip: 10.0.0.6 | Port: 9200}");

        device.tap("{Lager");
        device.tap("(ic_remove_white_36dp)");
        assertScreenShows("Drucker Lager löschen?");
        device.tap("(löschen)");
        assertToast("gelöscht.");
        // Checks the whole screen text, so no remaining row or label may mention the deleted
        // printer.
        assertFalse(screen().contains("Lager"));

        Properties file = new Properties();
        try (FileReader in = new FileReader(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dataphone/config/printer_l4.properties"))) {
            file.load(in);
        }
        assertEquals(drucker1 + ";Halle:10.0.0.6:9200", file.getProperty("IDENTITY_PRINTER"));
    }

    /**
     * Types name, IP and port into the printer form by field id and taps save. It checks nothing
     * itself; callers assert the message or toast that follows.
     */
    private void enter(String name, String ip, String port) {
        device.type("etBezeichung", name);
        device.type("etIp", ip);
        device.type("etPort", port);
        device.tap("(speichern)");
    }
}
