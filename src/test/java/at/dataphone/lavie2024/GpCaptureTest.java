/*
 * Signs on to baggage capture, opens a flight and scans a ULD and two tags. It checks the rows
 * stored in the database and that no CSV is written while the tag screen is open. Leaving the tag
 * screen writes the day's CSV with a header and one line per tag.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import at.dataphone.lavie2024.database.Gepaeckerfassung;

public class GpCaptureTest extends BaggageSteps {

    @Test
    public void flightUldAndTwoTagsAreStoredAndExportedOnLeaving() throws Exception {
        loginGp("anna");
        openFlight("os", "12");
        // Lower-case "os" and "12" become OS0012, with the airline upper-cased and the number
        // padded to four digits.
        assertScreenShows("OS0012", "[etUld]");

        scan("ABC12345DE");
        assertScreenShows("OS0012", "ABC12345DE", "[etTag]");
        // The lone "0" line is the tag count for the ULD, which rises to 2 after the next two
        // captures.
        assertTrue(screenHasLine("0"));

        scan("0123456789");
        // A typed tag needs "erfassen", whereas a scan is taken directly.
        device.type("etTag", "0123456790");
        device.tap("(erfassen)");
        assertTrue(screenHasLine("2"));

        List<Gepaeckerfassung> rows = baggageRows();
        assertEquals(2, rows.size());
        for (Gepaeckerfassung row : rows) {
            assertEquals("OS0012", row.getFlug());
            assertEquals("ABC12345DE", row.getUld());
            assertEquals("anna", row.getBenutzer());
        }
        // Rows come back in capture order.
        assertEquals("0123456789 0123456790", rows.get(0).getTag() + " " + rows.get(1).getTag());
        assertNull(savedCsv("gepaeckerfassung_l4", "anna"));

        // leaving the tag screen saves the rows to the day's file
        device.back();
        assertScreenShows("[etUld]");
        String csv = savedCsv("gepaeckerfassung_l4", "anna");
        assertNotNull(csv);
        assertTrue(csv, csv.startsWith("guid;benutzer;insertTs;flug;date;uld;tag;anmerkung\n"));
        assertTrue(csv, csv.contains(";anna;"));
        assertTrue(csv, csv.contains(";OS0012;"));
        // The trailing ";" before the newline is the empty note column.
        assertTrue(csv, csv.contains(";ABC12345DE;0123456789;\n"));
        assertTrue(csv, csv.contains(";ABC12345DE;0123456790;\n"));
    }
}
