package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lavie2024.vie.IdentityCdm;

/**
 * Logout from the flight screen (at once) and from the process screen (after "Abmelden",
 * which warns about an open capture and discards it) clears the signed-on user.
 */
public class LogoutTest extends VtJobTest {

    @Test
    public void logoutClearsTheUserAndWarnsAboutAnOpenCapture() {
        loginVtToFlights("leitner");
        device.tap("(dph_modified_ic_exit_to_app_white_36dp)");
        assertScreenShows("[etUser]");
        assertLoggedOut();

        device.type("etUser", "wagner");
        device.tap("(weiter)");
        await("[etFlug]");
        chooseFlight("OS123");
        device.back();
        assertScreenShows("Abmelden");
        device.tap("(abbrechen)");
        assertScreenShows("OS123/");

        // an open capture: left service capture without saving
        device.tap("| Leistungserfassung}");
        device.tap("{GPU");
        device.type("etMenge", "30");
        device.tap("(erfassen)");
        device.tap("(ic_home_white_36dp)");
        device.back();
        assertScreenShows("Nicht gesendete Daten vorhanden.\n\nTrotztem ausloggen und Daten verwerfen?");
        device.tap("(abmelden)");
        assertScreenShows("[etUser]");
        assertLoggedOut();
        assertNoCapture();
    }

    private void assertLoggedOut() {
        assertNull(Identity.instance().getUsername());
        assertNull(Identity.instance().getToken());
        assertEquals(0, IdentityCdm.Instance().getUser());
        assertScreenLacks("Benutzer:");
    }
}
