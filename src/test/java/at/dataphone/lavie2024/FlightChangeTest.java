/*
 * Checks the flight-change dialog on the flight screen. Cancelling keeps the current flight. With
 * a service capture left unsaved, the dialog warns and confirming discards it. The search field
 * then comes back empty with the same user, and the next flight shows the service without the
 * discarded capture.
 */
package at.dataphone.lavie2024;

import org.junit.Test;

/** "Flug wechslen" returns to the flight search; with an open capture it warns and discards it. */
public class FlightChangeTest extends VtJobTest {

    @Test
    public void changingTheFlightWarnsAboutAndDiscardsAnOpenCapture() {
        loginVtToFlights("wagner");
        chooseFlight("OS123");
        device.tap("(ic_airplanemode_active_white_36dp)");
        assertScreenShows("Flug wechslen", "Diesen Flug wechseln?");
        device.tap("(abbrechen)");
        assertScreenShows("OS123/");

        // A GPU quantity of 30 is captured but left unsent via the home icon, which triggers the
        // longer warning.
        device.tap("| Leistungserfassung}");
        device.tap("{GPU");
        device.type("etMenge", "30");
        device.tap("(erfassen)");
        device.tap("(ic_home_white_36dp)");
        device.tap("(ic_airplanemode_active_white_36dp)");
        assertScreenShows("Nicht gesendete Daten vorhanden.\n\nTrotztem wechseln und Daten verwerfen?");
        device.tap("(wechseln)");
        // The search field is empty while the user stays signed on.
        assertScreenShows("[etFlug] \"\"", "Benutzer: wagner");
        assertNoCapture();

        chooseFlight("OS124");
        device.tap("| Leistungserfassung}");
        assertScreenShows("{GPU Bodenstromaggregat Gerät}");
    }
}
