/*
 * Sends captured special baggage to the console from the upload icon. It checks the count in the
 * confirm dialog, the sent fields and the sent flag on each row. With the console stopped, a newly
 * captured tag stays unsent and the error is shown.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import at.dataphone.lavie2024.database.Sondergepaeck;

public class SgUploadTest extends BaggageSteps {

    /**
     * Id of the upload icon, tapped three times.
     */
    private static final String UPLOAD = "ic_file_upload_white_36dp";

    @Test
    public void specialBaggageIsSentOnceAndStaysWhenTheConsoleIsDown() {
        loginGp("anna");
        device.tap("Sondergepäck");
        scan("ABC123456");
        scan("0123456789");
        scan("0123456790");
        device.back();

        device.tap(UPLOAD);
        // The dialog counts the rows still to send, here the two tags.
        assertScreenShows("Datenübertragung", "Daten übertragen? (2)");
        device.tap("(übertragen)");
        waitIdle();
        List<JsonObject> sent = standIns.console.received("luggageSpecial");
        // The console gets one message per tag, in capture order, with location, tag and the
        // recording user.
        assertEquals(2, sent.size());
        assertEquals("ABC123456", sent.get(0).get("standort").getAsString());
        assertEquals("0123456789", sent.get(0).get("tag").getAsString());
        assertEquals("anna", sent.get(0).get("benutzerRecorded").getAsString());
        assertEquals("0123456790", sent.get(1).get("tag").getAsString());
        for (Sondergepaeck row : specialRows()) {
            assertTrue(row.isGesendet());
        }

        // sent rows are not sent again
        device.tap(UPLOAD);
        // With every row flagged as sent, upload reports that there is nothing to send.
        assertScreenShows("Keine Daten zu übertragen.");
        device.tap("(ok)");

        // a tag captured afterwards, with the console down
        scan("ABC123456");
        scan("0123456791");
        device.back();
        // With the console stopped, the dialog counts only the new tag.
        standIns.console.stop();
        device.tap(UPLOAD);
        assertScreenShows("Daten übertragen? (1)");
        device.tap("(übertragen)");
        waitIdle();
        assertScreenShows("Datenübertragung", "Verbindungsfehler.");
        // The console still holds only the first two messages, and the third row keeps its unsent
        // flag.
        assertEquals(2, standIns.console.received("luggageSpecial").size());
        Sondergepaeck unsent = specialRows().get(2);
        assertEquals("0123456791", unsent.getTag());
        assertFalse(unsent.isGesendet());
    }
}
