/*
 * Starts without granted permissions and checks the request shown at launch, that a grant moves on
 * to the MDE-ID screen, and that permissions withdrawn during the run are requested again, where a
 * denial leaves only ending the app.
 */
package at.dataphone.lakernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

import java.util.Arrays;

import at.dataphone.JobTest;
import at.dataphone.lakernel.activities.LaPermissionsActivity;
import at.dataphone.lakernel.activities.PageflowActivity;
import host.Device;

public class PermissionsTest extends JobTest {

    @Override
    protected boolean grantedAtAnEarlierStart() {
        // Returning false makes the base setup skip device.grantAll, so the launch finds the
        // permissions missing.
        return false;
    }

    @Test
    public void missingPermissionsAreAskedForAGrantGoesOnAndADenialEndsTheApp() {
        device.launch();
        assertTrue(device.permissionsPending());
        assertEquals(Arrays.asList("StartActivity", "LaPermissionsActivity"), device.stackNames());
        PageflowActivity top = device.top();
        assertTrue(top instanceof LaPermissionsActivity);
        assertEquals(R.layout.la_permissions0100_handling, top.currentScreen.getScreenId());

        device.answerPermissions(true);
        // After a grant, the permissions activity is removed from the stack rather than kept below
        // the next screen.
        assertFalse(device.stackNames().contains("LaPermissionsActivity"));
        assertScreenShows("== KernelMdeIdActivity", "[etMdeId]");

        // the user withdraws them in the system settings while the app runs
        shadowOf(device.app).denyPermissions(Device.PERMISSIONS);
        device.type("etMdeId", "12");
        device.tap("(weiter)");
        // The next step after the withdrawal finds the permissions missing again and raises a new
        // request.
        assertTrue(device.permissionsPending());

        device.answerPermissions(false);
        assertScreenShows("== LaPermissionsActivity", "Berechtigungen nicht erteilt.");
        device.tap("(beenden)");
        assertTrue(device.ended());
    }
}
