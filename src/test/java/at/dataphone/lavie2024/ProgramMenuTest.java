/*
 * Checks that the VT and GP rows of the program menu each push their login screen onto the
 * activity stack. Back pops the stack again to the menu.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import at.dataphone.JobTest;

/** The rows of the program menu open the VT and the GP login; back returns to the menu. */
public class ProgramMenuTest extends JobTest {

    @Test
    public void theRowsVtAndGpOpenTheirLogins() {
        startApp();
        assertEquals(Arrays.asList("StartActivity", "ProgramActivity"), device.stackNames());

        // Each row push must add exactly one activity on top of the menu, and back must remove it
        // again.
        device.tap("| VT}");
        assertEquals(Arrays.asList("StartActivity", "ProgramActivity", "VtMainActivity"), device.stackNames());
        assertScreenShows("Logis Android VIE - VT", "[etUser]");
        device.back();
        assertEquals(Arrays.asList("StartActivity", "ProgramActivity"), device.stackNames());

        device.tap("| GP}");
        assertEquals(Arrays.asList("StartActivity", "ProgramActivity", "GpMainActivity"), device.stackNames());
        assertScreenShows("Logis Android VIE - GP", "[etUser]");
        device.back();
        assertEquals(Arrays.asList("StartActivity", "ProgramActivity"), device.stackNames());
    }
}
