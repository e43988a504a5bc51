/*
 * Captures two tags, uploads them through the upload icon and checks the JSON the console received
 * for each tag and the sent flags on the rows. A second upload finds nothing to send. A later tag
 * uploaded while the console is stopped reports a connection error. That row then stays unsent and
 * the console count stays at two.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import at.dataphone.lavie2024.database.Gepaeckerfassung;

public class GpUploadTest extends BaggageSteps {

    private static final String UPLOAD = "ic_file_upload_white_36dp";

    @Test
    public void capturedBaggageIsSentOnceAndStaysWhenTheConsoleIsDown() {
        loginGp("anna");
        openFlight("OS", "12");
        scan("ABC12345DE");
        scan("0123456789");
        scan("0123456790");
        device.back();

        device.tap(UPLOAD);
        // The number in the question is the count of unsent rows, 2 here.
        assertScreenShows("Datenübertragung", "Daten übertragen? (2)");
        device.tap("(übertragen)");
        waitIdle();
        List<JsonObject> sent = standIns.console.received("luggage");
        assertEquals(2, sent.size());
        JsonObject first = sent.get(0);
        assertEquals("OS0012", first.get("flightNumber").getAsString());
        // scheduleDate is today's UTC date at midnight, written without a zone suffix.
        assertEquals(LocalDate.now(ZoneOffset.UTC) + "T00:00:00", first.get("scheduleDate").getAsString());
        assertEquals("ABC12345DE", first.get("uld").getAsString());
        assertEquals("0123456789", first.get("tag").getAsString());
        assertEquals("anna", first.get("benutzerRecorded").getAsString());
        assertEquals("0123456790", sent.get(1).get("tag").getAsString());
        for (Gepaeckerfassung row : baggageRows()) {
            // Each row is flagged as sent after a successful upload, which is why the next upload
            // finds nothing.
            assertTrue(row.isGesendet());
        }

        // sent rows are not sent again
        device.tap(UPLOAD);
        assertScreenShows("Keine Daten zu übertragen.");
        device.tap("(ok)");

        // a tag captured afterwards, with the console down
        scan("ABC12345DE");
        scan("0123456791");
        device.back();
        standIns.console.stop();
        device.tap(UPLOAD);
        assertScreenShows("Daten übertragen? (1)");
        device.tap("(übertragen)");
        waitIdle();
        assertScreenShows("Datenübertragung", "Verbindungsfehler.");
        // The row stays unsent because the flag is set only after a successful transfer.
        assertEquals(2, standIns.console.received("luggage").size());
        Gepaeckerfassung unsent = baggageRows().get(2);
        assertEquals("0123456791", unsent.getTag());
        assertTrue(!unsent.isGesendet());
    }
}
