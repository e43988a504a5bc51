package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

import at.dataphone.JobTest;

/** In mode GP-VT (the default): MDE-ID first, then the program menu, its service icon and the exit dialog. */
public class StartRoutingTest extends JobTest {

    @Test
    public void theMdeIdComesFirstThenTheProgramMenuLeadsToTheServiceMenuAndBeendenEndsTheApp() {
        device.launch();
        assertEquals(Arrays.asList("StartActivity", "KernelMdeIdActivity"), device.stackNames());

        device.type("etMdeId", "12");
        device.tap("(weiter)");
        assertEquals(Arrays.asList("StartActivity", "ProgramActivity"), device.stackNames());

        device.tap("(ic_settings_white_36dp)");
        assertEquals(Arrays.asList("StartActivity", "KernelServiceActivity"), device.stackNames());
        assertScreenShows("[etPasswort]");

        // leaving the service menu routes to the program menu again
        device.back();
        assertEquals(Arrays.asList("StartActivity", "ProgramActivity"), device.stackNames());

        device.back();
        assertScreenShows("Logis Android beenden?");
        device.tap("(abbrechen)");
        assertEquals(Arrays.asList("StartActivity", "ProgramActivity"), device.stackNames());

        device.back();
        device.tap("(beenden)");
        assertTrue(device.ended());
    }
}
