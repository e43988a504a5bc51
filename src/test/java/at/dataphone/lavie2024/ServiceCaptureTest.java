/*
 * Captures quantities for two services on flight OS123, reviews and confirms them with a name and
 * a signature, and saves. It then checks the invoice the console received: its user, name, flight,
 * services and the JPEG signature. Finally it checks that the local capture tables were emptied
 * after the send.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lavie2024.database.ErfassteLeistungTable;
import at.dataphone.lavie2024.database.KopfErfassteLeistungTable;

/** Two services with quantities, reviewed, confirmed with name and signature, and sent as an invoice. */
public class ServiceCaptureTest extends VtJobTest {

    @Test
    public void twoServicesAreCapturedSignedAndSentToTheConsole() throws IOException {
        loginVtToFlights("wagner");
        chooseFlight("OS123");
        device.tap("| Leistungserfassung}");
        // All four services of the flight are listed with code, name and kind before anything is
        // captured.
        assertScreenShows("== LeActivity", "{GPU Bodenstromaggregat Gerät}", "{TRP Passagiertreppe Gerät}",
                "{WAS Frischwasser Versorgung}", "{ENT Enteisung Dienst}");

        device.tap("{GPU");
        assertScreenShows("GPU Bodenstromaggregat", "min", "[etMenge]");
        device.type("etMenge", "30");
        device.tap("(erfassen)");
        device.tap("{WAS");
        device.type("etMenge", "200");
        device.tap("(erfassen)");
        // Captured rows gain "| quantity unit", with the unit taken from the service, here min and
        // l.
        assertScreenShows("{GPU Bodenstromaggregat Gerät | 30 min}", "{WAS Frischwasser Versorgung | 200 l}");

        device.tap("(weiter)");
        // The review screen shows the count of captured services and drops the kind from each row.
        assertScreenShows("Erfasste Leistungen (2)", "{GPU Bodenstromaggregat | 30 min}", "{WAS Frischwasser | 200 l}");
        device.tap("(bestätigen)");
        assertScreenShows("Leistungen bestätigen(2)");
        device.type("etName", "Huber");
        device.tap("[Zeichenfläche]");
        device.tap("(speichern)");
        // Saving sends in the background, so the test polls until LeActivity has left the stack,
        // with a limit of 10000, before checking the toast.
        device.waitFor(() -> !device.stackNames().contains("LeActivity"), 10000);
        assertToast("leistungen übertragen.");
        assertScreenShows("OS123/", "| Leistungserfassung}");

        List<JsonObject> received = standIns.console.received("invoice");
        assertEquals(1, received.size());
        assertEquals(Arrays.asList("wagner"), standIns.console.receivedUsers("invoice"));
        JsonObject invoice = received.get(0);
        assertEquals("Huber", invoice.get("name_function").getAsString());
        // The flight is sent as its oid, 1001 for OS123, and not as the flight number.
        assertEquals(1001, invoice.get("flight_oid").getAsLong());
        // Services are sent in capture order as oid and quantity pairs: GPU with 30 first, then
        // WAS with 200.
        assertEquals("[{\"oid\":501,\"menge\":30},{\"oid\":503,\"menge\":200}]", invoice.get("services").toString());
        assertFalse(invoice.get("erfassungid").getAsString().isEmpty());
        assertEquals("image/jpeg", invoice.get("signImageMimeType").getAsString());
        // The MIME decoder tolerates line breaks in the base64 text. The first two bytes must be
        // FF D8, the JPEG start marker.
        byte[] jpeg = Base64.getMimeDecoder().decode(invoice.get("signImageBase64").getAsString());
        assertTrue("the signature is a JPEG", jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);

        Database db = Database.instance(device.app);
        // Both the header table and the line table are empty after a successful send.
        assertEquals(0, new KopfErfassteLeistungTable().get(db).size());
        assertEquals(0, new ErfassteLeistungTable().get(db).size());
    }
}
