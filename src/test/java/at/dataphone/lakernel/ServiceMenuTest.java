/*
 * Walks through the service menu: the password check before the settings are read, wrong and
 * correct passwords, changing the MDE-ID from the menu, the info screen and back, and an empty
 * password field on the next visit.
 */
package at.dataphone.lakernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import at.dataphone.JobTest;
import at.dataphone.lakernel.activities.KernelServiceActivity;
import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.identity.Identity;
import host.Device;

public class ServiceMenuTest extends JobTest {

    @Test
    public void theServiceIconAsksForThePasswordAndTheMenuOpensItsScreens() {
        // the system brings the service screen back after the process ended, before the start has
        // read the settings: no password opens the menu yet
        device.launch(KernelServiceActivity.class);
        device.type("etPasswort", "2003");
        device.tap("(authentifizieren)");
        assertScreenShows("Passwort ungültig.");

        // The first device started straight at the service screen, so a new one with all
        // permissions granted begins a normal launch.
        device = new Device();
        device.grantAll();
        startApp();
        device.tap("(ic_settings_white_36dp)");
        assertEquals("KernelServiceActivity", device.stackNames().get(1));

        device.type("etPasswort", "falsch");
        device.tap("(authentifizieren)");
        assertScreenShows("Passwort ungültig.");
        // After a wrong password the menu stays locked, so its Informationen row must not appear.
        assertFalse(screen().contains("Informationen"));

        device.type("etPasswort", KernelConfiguration.LA_PASSWORT);
        device.tap("(authentifizieren)");
        assertScreenShows("{<ic_perm_identity_black_36dp> | MDE-ID}", "Informationen");

        device.tap("MDE-ID");
        device.type("etMdeId", "34");
        device.tap("(weiter)");
        assertEquals("34", Identity.getMdeId(device.app));
        // An MDE-ID changed from the menu is stored, and the app returns to the service screen
        // instead of the program menu.
        assertScreenShows("== KernelServiceActivity", "Informationen");

        device.tap("Informationen");
        assertScreenShows("== KernelInfoActivity");
        device.back();
        assertScreenShows("== KernelServiceActivity", "Informationen");

        device.tap("(ic_home_white_36dp)");
        assertScreenShows("== ProgramActivity", "MDE-ID: 34");
        device.tap("(ic_settings_white_36dp)");
        // The password field is empty after returning from the program menu, so the menu must be
        // unlocked again.
        assertScreenShows("[etPasswort] \"\"");
    }
}
