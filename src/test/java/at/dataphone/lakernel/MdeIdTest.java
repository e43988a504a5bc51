/*
 * Checks the first start: an empty or non-numeric MDE-ID is not stored, and a valid one is stored
 * and opens the program menu.
 */
package at.dataphone.lakernel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import at.dataphone.JobTest;
import at.dataphone.lakernel.identity.Identity;

public class MdeIdTest extends JobTest {

    @Test
    public void theFirstStartAsksForTheMdeIdAndStoresAValidOne() {
        device.launch();
        assertScreenShows("[etMdeId]");

        device.tap("(weiter)");
        // Index 1 is the activity above StartActivity, so an empty entry leaves the MDE-ID screen
        // open.
        assertEquals("KernelMdeIdActivity", device.stackNames().get(1));

        device.type("etMdeId", "abcd");
        device.tap("(weiter)");
        assertScreenShows("Format Mde-Id ungültig. [0-9]{1,3}");
        assertEquals("", Identity.getMdeId(device.app));

        device.type("etMdeId", "12");
        device.tap("(weiter)");
        assertEquals("12", Identity.getMdeId(device.app));
        assertScreenShows("== ProgramActivity", "MDE-ID: 12");
    }
}
