package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.TextUtils;

import org.junit.Test;

import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lavie2024.vie.IdentityCdm;

/** A typed CDM user is signed on at the console and at the CDM service and reaches the flight screen. */
public class VtLoginTest extends VtJobTest {

    @Test
    public void aTypedUserWithAllRightsIsSignedOnAtConsoleAndCdmAndReachesTheFlightScreen() {
        loginVtToFlights("leitner");

        assertScreenShows("Benutzer: leitner");
        assertEquals("leitner", Identity.instance().getUsername());
        assertFalse(TextUtils.isEmpty(Identity.instance().getToken()));
        assertEquals(36986, IdentityCdm.Instance().getUser());
        assertEquals("cdm.leitner", IdentityCdm.Instance().getUsername());
    }
}
