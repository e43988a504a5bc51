package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import at.dataphone.lavie2024.database.Gepaeckerfassung;

public class GpDuplicateTagTest extends BaggageSteps {

    @Test
    public void aTagCapturedAgainCanBeUnloadedAndTheUnloadingIsSaved() throws Exception {
        loginGp("anna");
        openFlight("OS", "12");
        scan("ABC12345DE");
        scan("0123456789");
        scan("0123456790");
        assertTrue(screenHasLine("2"));
        String firstGuid = baggageRows().get(0).getGuid();

        // the same tag again on the same ULD: cancelled, nothing changes
        scan("0123456789");
        assertScreenShows("Bereits erfasst.", "Tag: 0123456789");
        device.tap("(abbrechen)");
        assertTrue(screenHasLine("2"));
        assertEquals(2, baggageRows().size());

        // unloaded: the row goes, a removal row names it, the ULD counts one less
        scan("0123456789");
        device.tap("(entladen)");
        assertTrue(screenHasLine("1"));
        List<Gepaeckerfassung> rows = baggageRows();
        assertEquals(2, rows.size());
        assertEquals("0123456790", rows.get(0).getTag());
        assertFalse(rows.get(0).isToDelete());
        assertEquals("0123456789", rows.get(1).getTag());
        assertEquals("ENTNAHME DER GUID " + firstGuid, rows.get(1).getAnmerkung());
        assertTrue(rows.get(1).isToDelete());

        // on another ULD the message names the ULD, and this ULD's count stays
        device.back();
        scan("XYZ1234AB");
        scan("0123456790");
        assertScreenShows("Bereits erfasst.", "Tag: 0123456790\nULD: ABC12345DE");
        device.tap("(entladen)");
        assertTrue(screenHasLine("0"));

        // leaving saves both removals to the file, then drops the removal rows
        device.back();
        String csv = savedCsv("gepaeckerfassung_l4", "anna");
        assertTrue(csv, csv.contains(";ABC12345DE;0123456789;ENTNAHME DER GUID " + firstGuid + "\n"));
        assertTrue(csv, csv.contains(";XYZ1234AB;0123456790;ENTNAHME DER GUID "));
        assertEquals(0, baggageRows().size());
    }
}
