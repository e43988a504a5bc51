package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Service capture rules: the service filter, the quantity checks, a change and a removal of a captured
 * service (from the list and from the review), and the name and signature checks before saving.
 */
public class ServiceCaptureRulesTest extends VtJobTest {

    @Test
    public void quantitiesNameAndSignatureAreChecked() {
        loginVtToFlights("wagner");
        chooseFlight("OS123");
        device.tap("| Leistungserfassung}");
        device.tap("(weiter)");
        assertToast("keine Leistungen erfasst.");

        device.type("etLeistung", "xyz");
        assertScreenShows("Leistung nicht gefunden.");
        device.type("etLeistung", "Wasser");
        assertScreenShows("{WAS Frischwasser Versorgung}");
        assertScreenLacks("GPU");
        device.type("etLeistung", "");

        device.tap("{GPU");
        device.tap("(erfassen)");
        assertScreenShows("Nicht gesetzt.");
        device.type("etMenge", "1.5");
        device.tap("(erfassen)");
        assertScreenShows("Format Menge ungültig.\n[0-9]{1,5}");
        device.type("etMenge", "30");
        device.tap("(erfassen)");

        // a captured service shows its quantity; 0 removes it
        device.tap("{GPU");
        assertScreenShows("[etMenge] \"30\"", "Bereits erfasst: 30 min.\n0 entfernt die Leistung.");
        device.type("etMenge", "0");
        device.tap("(erfassen)");
        assertScreenShows("{GPU Bodenstromaggregat Gerät}");
        device.tap("(weiter)");
        assertToast("keine Leistungen erfasst.");

        // changed from the review, the quantity screen returns to the review
        device.tap("{TRP");
        device.type("etMenge", "2");
        device.tap("(erfassen)");
        device.tap("(weiter)");
        device.tap("{TRP");
        device.type("etMenge", "3");
        device.tap("(erfassen)");
        assertScreenShows("Erfasste Leistungen (1)", "{TRP Passagiertreppe | 3 Stk}");

        device.tap("(bestätigen)");
        device.tap("(speichern)");
        assertScreenShows("Name fehlt.");
        device.type("etName", "  ");
        device.tap("(speichern)");
        assertScreenShows("Name fehlt.");
        device.type("etName", "Huber");
        device.tap("(speichern)");
        assertScreenShows("Unterschrift fehlt.");
        device.tap("[Zeichenfläche]");
        device.tap("(ic_remove_white_36dp)"); // clears the signature
        device.tap("(speichern)");
        assertScreenShows("Unterschrift fehlt.");
        assertEquals(0, standIns.console.received("invoice").size());
    }
}
