/*
 * Captures special baggage tags for the GP user "anna" at a scanned location. It checks the
 * location and tag format rules, the handling of a tag scanned twice and the message for a tag
 * held at another location. Rows are read back through specialRows, and savedCsv reads the file
 * written when the screen is left.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import at.dataphone.lavie2024.database.Sondergepaeck;

public class SgCaptureTest extends BaggageSteps {

    @Test
    public void tagsAreStoredAtTheirLocationAndADuplicateCanBeUnloaded() throws Exception {
        loginGp("anna");
        device.tap("Sondergepäck");

        // Eight characters are refused; a location needs exactly nine letters or digits.
        device.type("etStandort", "ABC12345");
        device.tap("(weiter)");
        assertScreenShows("Format Standort ungültig.\n[a-zA-Z0-9]{9}", "[etStandort]");

        // A scan is trimmed and upper-cased: " abc123456 " becomes "ABC123456", and the screen
        // moves on to the tag field.
        scan(" abc123456 ");
        assertScreenShows("ABC123456", "[etTag]");
        // A short tag stays in the field with the ten-digit rule shown.
        scan("12345");
        assertScreenShows("[etTag] \"12345\"", "Format Tag ungültig.\n[0-9]{10}");
        // A valid scanned tag is captured at once, while a typed tag needs "erfassen". After both,
        // the count line shows 2.
        scan("0123456789");
        device.type("etTag", "0123456790");
        device.tap("(erfassen)");
        assertTrue(screenHasLine("2"));

        List<Sondergepaeck> rows = specialRows();
        assertEquals(2, rows.size());
        // Each row stores the location, the tag and the logged-in user.
        assertEquals("ABC123456 0123456789 anna", rows.get(0).getStandort() + " " + rows.get(0).getTag() + " " + rows.get(0).getBenutzer());
        assertEquals("ABC123456 0123456790 anna", rows.get(1).getStandort() + " " + rows.get(1).getTag() + " " + rows.get(1).getBenutzer());
        String firstGuid = rows.get(0).getGuid();

        // the same tag again: "abbrechen" keeps it, "entladen" takes it off
        scan("0123456789");
        // Scanning a stored tag opens a dialog that names the tag.
        assertScreenShows("Bereits erfasst.", "Tag: 0123456789");
        device.tap("(abbrechen)");
        assertTrue(screenHasLine("2"));
        scan("0123456789");
        device.tap("(entladen)");
        // Unloading leaves one visible tag. The stored rows then hold the other tag plus a removal
        // row whose note names the first row's guid.
        assertTrue(screenHasLine("1"));
        rows = specialRows();
        assertEquals("0123456790", rows.get(0).getTag());
        assertEquals("ENTNAHME DER GUID " + firstGuid, rows.get(1).getAnmerkung());

        // at another location the message names the tag's location
        device.back();
        scan("XYZ987654");
        scan("0123456790");
        // At another location the dialog also names the location that holds the tag.
        assertScreenShows("Bereits erfasst.", "Tag: 0123456790\nStandort: ABC123456");
        device.tap("(abbrechen)");

        // leaving saves the rows and the removal to the day's file, then drops the removal row
        device.back();
        // The saved CSV holds user, location and tag per row. The removal row ends with its note,
        // and the plain row ends with an empty note.
        String csv = savedCsv("sondergepaeck_l4", "anna");
        assertTrue(csv, csv.contains(";anna;"));
        assertTrue(csv, csv.contains(";ABC123456;"));
        assertTrue(csv, csv.contains(";0123456789;ENTNAHME DER GUID " + firstGuid + "\n"));
        assertTrue(csv, csv.contains(";0123456790;\n"));
        // After saving, only the remaining tag's row is left, because the removal row is dropped.
        assertEquals(1, specialRows().size());
    }
}
