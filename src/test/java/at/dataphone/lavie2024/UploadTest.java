/*
 * Drives one flight through a checklist and a service capture while the console is stopped, checks
 * that each capture leaves one header row in the local database, then restarts the console and
 * checks that a single transfer delivers both captures and empties the header and detail tables.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lavie2024.database.ErfassteKriteriaTable;
import at.dataphone.lavie2024.database.ErfassteLeistungTable;
import at.dataphone.lavie2024.database.KopfErfassteKriteriaTable;
import at.dataphone.lavie2024.database.KopfErfassteLeistungTable;

/**
 * A checklist and a service capture saved while the console is away stay on the device;
 * the process row "Datenübertragung" sends both once it is back, and then disappears.
 */
public class UploadTest extends VtJobTest {

    @Test
    public void capturesSavedWhileTheConsoleIsAwayAreSentByDatenuebertragung() throws IOException {
        loginVtToFlights("leitner");
        chooseFlight("OS123");
        // The port is kept so that the console can be started again on the same port further down.
        int port = standIns.console.getPort();

        device.tap("| Checklist}");
        await("ClActivity");
        device.tap("| incoming}");
        device.tap("Bremsklötze gesetzt");
        device.tap("Pylonen aufgestellt");
        device.tap("Vorfeld frei");
        device.tap("(fertig)");
        device.tap("(0)");
        device.tap("<1>");
        // The console is stopped after the checklist is filled but before it is saved, so the save
        // itself cannot reach the console.
        standIns.console.stop();
        device.tap("(speichern)");
        await("Checkliste nicht übertragen. Gespeichert.");
        device.tap("(weiter)");

        device.tap("| Leistungserfassung}");
        device.tap("{GPU");
        device.type("etMenge", "30");
        device.tap("(erfassen)");
        device.tap("(weiter)");
        device.tap("(bestätigen)");
        device.type("etName", "Huber");
        device.tap("[Zeichenfläche]");
        device.tap("(speichern)");
        await("Leistungen nicht übertragen.");
        device.tap("(weiter)");
        assertScreenShows("OS123/", "| Datenübertragung}");
        // Each capture that could not be sent leaves exactly one header row.
        assertEquals(1, new KopfErfassteKriteriaTable().get(db()).size());
        assertEquals(1, new KopfErfassteLeistungTable().get(db()).size());

        standIns.console.start(port);
        device.tap("| Datenübertragung}");
        // Only the service message is awaited; the checklist message is then expected on the same
        // screen without further waiting.
        await("Leistungen übertragen.");
        assertScreenShows("Checkliste übertragen.");
        device.tap("(weiter)");
        assertScreenLacks("| Datenübertragung}");
        // One transfer sends each capture exactly once.
        assertEquals(1, standIns.console.received("criteria").size());
        assertEquals(1, standIns.console.received("invoice").size());
        // Both the header rows and the detail rows are removed after sending.
        assertEquals(0, new KopfErfassteKriteriaTable().get(db()).size());
        assertEquals(0, new ErfassteKriteriaTable().get(db()).size());
        assertEquals(0, new KopfErfassteLeistungTable().get(db()).size());
        assertEquals(0, new ErfassteLeistungTable().get(db()).size());
    }

    private Database db() {
        return Database.instance(device.app);
    }
}
