/*
 * Checks the baggage sign-on. An empty name is ignored, and a name is normalised and stored in
 * Identity. Both menu entries open their screens, and logging out returns to the empty name field
 * with the username cleared.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import at.dataphone.lakernel.identity.Identity;

public class GpLoginTest extends BaggageSteps {

    @Test
    public void aUserNameLeadsToTheBaggageMenuAndLogoutForgetsIt() {
        startApp();
        device.tap("GP");

        // without a name nothing happens
        device.tap("(weiter)");
        assertScreenShows("[etUser]");

        // Outer spaces are trimmed and the inner space becomes an underscore, both on screen and
        // in Identity.
        device.type("etUser", " anna maier ");
        device.tap("(weiter)");
        assertScreenShows("Benutzer: anna_maier", "Gepäckerfassung", "Sondergepäck");
        assertEquals("anna_maier", Identity.instance().getUsername());

        device.tap("Gepäckerfassung");
        assertScreenShows("== GpActivity", "[etAirline]", "[etFlugnummer]");
        device.back();
        device.tap("Sondergepäck");
        assertScreenShows("== SgActivity", "[etStandort]");
        device.back();

        // The exit icon asks first; only "abmelden" clears the stored name.
        device.tap("dph_modified_ic_exit_to_app_white_36dp");
        assertScreenShows("Abmelden?");
        device.tap("(abmelden)");
        assertScreenShows("== GpMainActivity", "[etUser] \"\"");
        assertNull(Identity.instance().getUsername());
    }
}
