/*
 * Types search text into the flight field and checks the messages and the result. One character
 * asks for more, an unknown number reports no flight, and a prefix lists every flight starting
 * with it. A flight chosen from the list, or a single match, becomes the selected flight, checked
 * by its oid in VtMainModel.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import at.dataphone.lavie2024.models.VtMainModel;

/** The flight search with its messages; several matches are listed, one match is chosen at once. */
public class FlightSearchTest extends VtJobTest {

    @Test
    public void theSearchListsSeveralMatchesAndChoosesASingleOne() {
        loginVtToFlights("leitner");

        device.type("etFlug", "O");
        assertScreenShows("Mindestens zwei Zeichen eingeben.");
        device.type("etFlug", "XY99");
        assertScreenShows("Flug nicht gefunden.");

        device.type("etFlug", "OS12");
        // "OS12" is a prefix of three flight numbers, so they are listed while LH1234 is not.
        assertScreenLacks("Flug nicht gefunden.");
        assertScreenShows("{OS123 |", "{OS1234 |", "{OS124 |");
        assertScreenLacks("LH1234");
        device.tap("{OS124 |");
        assertScreenShows("OS124/", "| Checklist}");
        assertEquals(1003, VtMainModel.instance(device.app).getFlugSelected().getOid());

        device.tap("(ic_airplanemode_active_white_36dp)");
        device.tap("(wechseln)");
        // The full number matches one flight only, so it is selected without a tap on the list.
        device.type("etFlug", "FR8520");
        assertScreenShows("FR8520/", "| Checklist}");
        assertEquals(1005, VtMainModel.instance(device.app).getFlugSelected().getOid());
    }
}
