/*
 * Feeds invalid airline, flight number, ULD and tag values and checks each refusal. Each refusal
 * names the field and its pattern and returns the focus to the field at fault. No row is stored
 * while an input is refused. A ULD typed in lower case is stored in upper case and counts as the
 * same ULD when scanned again.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GpFormatTest extends BaggageSteps {

    @Test
    public void badFlightUldAndTagAreRefusedWithTheirMessage() {
        loginGp("anna");
        device.tap("Gepäckerfassung");

        device.type("etFlugnummer", "12");
        device.tap("(weiter)");
        // An empty airline is reported before the typed number is checked.
        assertScreenShows("Nicht gesetzt.", "[etAirline]");

        device.type("etAirline", "O");
        device.tap("(weiter)");
        assertScreenShows("Format Airline ungültig.\n[a-zA-Z0-9]{2,3}", "[etAirline]");

        device.type("etAirline", "os");
        device.type("etFlugnummer", "12345");
        device.tap("(weiter)");
        assertScreenShows("Format Flugnummer ungültig.\n[0-9]{1,4}([a-zA-Z])", "[etFlugnummer]");

        // a letter suffix is kept behind the padded number
        device.type("etFlugnummer", "12a");
        device.tap("(weiter)");
        // "12a" is padded to 0012 and the suffix is upper-cased, giving OS0012A.
        assertScreenShows("OS0012A", "[etUld]");

        scan("AB12345DE");
        // A ULD with only two leading letters fails the pattern, and the text stays in the field.
        assertScreenShows("[etUld] \"AB12345DE\"", "Format Uld ungültig.\n[a-zA-Z]{3}[0-9]{4,5}[a-zA-Z]{2,3}");

        scan("ABC12345DE");
        scan("12345");
        assertScreenShows("[etTag] \"12345\"", "Format Tag ungültig.\n[0-9]{10}");

        assertEquals(0, baggageRows().size());

        // a ULD typed in small letters counts as the same ULD
        device.back();
        device.type("etUld", "abc12345de");
        device.tap("(weiter)");
        scan("0123456789");
        device.back();
        scan("ABC12345DE");
        // The count of 1 shows that the upper-case scan found the row captured under the
        // lower-case input.
        assertTrue(screenHasLine("1"));
        assertEquals("ABC12345DE", baggageRows().get(0).getUld());
    }
}
