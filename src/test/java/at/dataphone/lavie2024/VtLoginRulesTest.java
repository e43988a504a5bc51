/*
 * Drives one login screen through five refused users, checking each time that the user field is
 * back and no username is set, then lets a scanned user reach the flight screen.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.symbol.emdk.barcode.ScanDataCollection;

import org.junit.Test;

import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lavie2024.vie.IdentityCdm;

/**
 * Login refusals: each stays on the login with its message and signs nobody on; then a scanned
 * user gets in, without the rights of the users before.
 */
public class VtLoginRulesTest extends VtJobTest {

    @Test
    public void refusedUsersStayOnTheLoginAndAScannedUserGetsIn() {
        // The first refusal goes through loginVt, which also starts the app; the later ones reuse
        // the open login.
        loginVt("gast");
        await("Anmeldung fehlgeschlagen.\n\nKeine Rechte.");
        device.tap("(weiter)");
        assertScreenShows("[etUser]");
        assertNull(Identity.instance().getUsername());

        refused("gruber", "Benutzer nicht Vollständig.");
        refused("hofer", "Cdm Benutzer ohne cdm Daten.");
        refused("pichler", "Anmeldung am Vie-Scanner-Service fehlgeschlagen.");
        refused("maier", "Nicht autorisiert.");

        // The scanned user signs on without typing into etUser.
        device.scan("berger", ScanDataCollection.LabelType.CODE128);
        await("Flüge geladen. (5)");
        device.tap("(weiter)");
        assertScreenShows("[etFlug]", "Benutzer: berger");
        assertEquals("berger", Identity.instance().getUsername());
        // The CDM user number for berger is 0.
        assertEquals(0, IdentityCdm.Instance().getUser());
    }

    /**
     * Every refusal after the first goes through the same steps: type, submit, wait for the
     * message, dismiss it, and check the login again.
     */
    private void refused(String user, String message) {
        device.type("etUser", user);
        device.tap("(weiter)");
        await(message);
        device.tap("(weiter)");
        assertScreenShows("[etUser]");
        assertNull(Identity.instance().getUsername());
    }
}
