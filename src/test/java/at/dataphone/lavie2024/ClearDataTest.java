/*
 * Fills every capture and master table with one row and places two CSV files in the save folder.
 * It then clears the data from the service menu. Cancelling the confirmation keeps both the rows
 * and the files. Confirming empties every listed table, deletes both files and returns to
 * KernelServiceActivity.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import at.dataphone.JobTest;
import at.dataphone.lakernel.database.Database;

public class ClearDataTest extends JobTest {

    /**
     * Both the seeding loop and the final check iterate this list, so a table that is not listed
     * here is neither filled nor checked.
     */
    private static final List<String> TABLES = Arrays.asList("airline_l4", "erfasste_kriteria_l4",
            "erfasste_leistung_l4", "flug_l4", "gepaeckerfassung_l4", "kopf_erfasste_kriteria_l4",
            "kopf_erfasste_leistung_l4", "leistung_l4", "sondergepaeck_l4", "updateTable_l4");

    @Test
    public void clearingDataEmptiesEveryTableAndDeletesTheSavedFiles() throws IOException {
        startApp();
        Database db = Database.instance(device.app);
        for (String table : TABLES) {
            // "default values" inserts one row per table, which requires every column of these
            // tables to accept its default.
            db.executeSQL("insert into " + table + " default values");
        }
        // The files follow the table_user_date naming used for saved CSVs, in the save folder
        // under the public Downloads directory.
        File save = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "dataphone/save");
        save.mkdirs();
        File gepaeck = new File(save, "gepaeckerfassung_l4_berger_20250101.csv");
        File sonder = new File(save, "sondergepaeck_l4_berger_20250101.csv");
        assertTrue(gepaeck.createNewFile() && sonder.createNewFile());

        openServiceMenu();
        device.tap("Daten leeren");
        device.tap("(Daten leeren)");
        assertScreenShows("Alle erfassten Daten leeren?");
        device.tap("(abbrechen)");
        // After the cancel, a table and a file are sampled to show that nothing was cleared.
        assertEquals(1, db.sizeOfTable("gepaeckerfassung_l4", null));
        assertTrue(gepaeck.exists());

        device.tap("(Daten leeren)");
        device.tap("(leeren)");
        assertToast("geleert.");
        assertScreenShows("== KernelServiceActivity");
        for (String table : TABLES) {
            assertEquals(table, 0, db.sizeOfTable(table, null));
        }
        assertFalse(gepaeck.exists());
        assertFalse(sonder.exists());
    }
}
