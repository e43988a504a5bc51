/*
 * Walks a full checklist on one flight, from choosing the type through tapping statuses to saving
 * and sending. The save dialog refuses a missing grade first and a missing note second, and only
 * then sends. After the dialog closes, the test reads the body the console received and checks
 * both local capture tables. Finally it reopens the checklist to show that sent statuses are still
 * displayed but count as unchanged.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lavie2024.database.ErfassteKriteriaTable;
import at.dataphone.lavie2024.database.KopfErfassteKriteriaTable;

/**
 * The criteria of the flight are set by tap, graded with a note and sent to the console;
 * the grade and note rules stop the save first, and sent criteria are not offered again.
 */
public class ChecklistTest extends VtJobTest {

    @Test
    public void theCriteriaAreSetGradedAndSentToTheConsole() {
        loginVtToFlights("leitner");
        chooseFlight("OS123");
        device.tap("| Checklist}");
        await("ClActivity");
        // The type chooser offers incoming, outgoing and the combined type.
        assertScreenShows("| incoming}", "| outgoing}", "{incoming/outgoing}");

        device.tap("| incoming}");
        assertScreenShows("{Bremsklötze gesetzt |", "{Pylonen aufgestellt | OFFEN}", "{Vorfeld frei von Fremdkörpern | OFFEN}");
        // The incoming list holds only incoming criteria; the cargo-hold criterion belongs to
        // another type and must not appear.
        assertScreenLacks("Frachtraum");
        // One tap from OFFEN gives JA and two taps give NEIN, which the assertion below relies on.
        device.tap("Bremsklötze gesetzt");
        device.tap("Pylonen aufgestellt");
        device.tap("Pylonen aufgestellt");
        device.tap("Vorfeld frei");
        assertScreenShows("| JA}", "{Pylonen aufgestellt | NEIN}", "{Vorfeld frei von Fremdkörpern | JA}");
        device.tap("(fertig)");

        device.tap("(speichern)");
        // The grade check comes before the note check, so the first save fails on the grade even
        // though the note is also empty.
        assertScreenShows("Keine Benotung ausgewählt. [1-5]");
        device.tap("(0)"); // the grade button shows the grade
        device.tap("<3>");
        device.tap("(speichern)");
        assertScreenShows("Anmerkung fehlt.");
        device.type("etAnmerkung", "Pylonen fehlen");
        device.tap("(speichern)");
        // Waits up to 10 s for ClActivity to leave the back stack, which marks the end of the
        // send.
        device.waitFor(() -> !device.stackNames().contains("ClActivity"), 10000);
        assertToast("checkliste übertragen.");
        assertScreenShows("OS123/", "| Checklist}");

        List<JsonObject> received = standIns.console.received("criteria");
        assertEquals(1, received.size());
        assertEquals(Arrays.asList("leitner"), standIns.console.receivedUsers("criteria"));
        JsonObject body = received.get(0);
        assertEquals(1001, body.get("flight_oid").getAsLong());
        assertEquals("OS123", body.get("flightnumber").getAsString());
        assertEquals(3, body.get("grade").getAsInt());
        assertEquals("Pylonen fehlen", body.get("annotation").getAsString());
        assertEquals("leitner", body.get("benutzername").getAsString());
        // Only the three tapped criteria are sent, and the screen's JA/NEIN become YES/NO in the
        // body, for example criterion 2, tapped twice, gives "2=NO".
        assertEquals("1=YES 2=NO 5=YES", states(body.getAsJsonArray("criteria")));
        // Once the send succeeds, both the head table and the criteria table are emptied.
        assertEquals(0, new KopfErfassteKriteriaTable().get(Database.instance(device.app)).size());
        assertEquals(0, new ErfassteKriteriaTable().get(Database.instance(device.app)).size());

        // sent criteria are not sent again
        device.tap("| Checklist}");
        device.tap("| incoming}");
        assertScreenShows("{Pylonen aufgestellt | NEIN}");
        device.tap("(fertig)");
        // The statuses are shown again, but with no new tap "fertig" finds nothing changed to
        // send.
        assertScreenShows("Keine Kriterien verändert.");
    }

    /**
     * Joins each criterion as oid=state with single spaces; no space precedes the first because
     * the builder is still empty, and an empty array gives "".
     */
    private static String states(JsonArray criteria) {
        StringBuilder sb = new StringBuilder();
        criteria.forEach(c -> sb.append(sb.length() > 0 ? " " : "").append(c.getAsJsonObject().get("criteriaOid").getAsLong())
                .append('=').append(c.getAsJsonObject().get("state").getAsString()));
        return sb.toString();
    }
}
