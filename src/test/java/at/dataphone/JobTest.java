package at.dataphone;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import host.Device;
import host.StandIns;

/**
 * Base of the job tests: the stand-in servers run, the app's settings point at them, and the
 * user granted the app's permissions at an earlier start. Each test class runs in its own JVM
 * (see the pom), because the app keeps its state in static fields.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected StandIns standIns;
    protected Device device;

    @Before
    public void startDevice() throws IOException {
        standIns = new StandIns();
        standIns.pointAppAtThem();
        device = new Device();
        if (grantedAtAnEarlierStart()) {
            device.grantAll();
        }
    }

    /** Whether the user granted the permissions at an earlier start; a test of the request says no. */
    protected boolean grantedAtAnEarlierStart() {
        return true;
    }

    @After
    public void stopStandIns() throws IOException {
        standIns.stop();
    }

    /** Starts the app from its launcher and enters MDE-ID 12, as on the first start. */
    protected void startApp() {
        device.launch();
        device.type("etMdeId", "12");
        device.tap("(weiter)");
    }

    /** From the program menu: the service icon, then the service password the app holds. */
    protected void openServiceMenu() {
        device.tap("(ic_settings_white_36dp)");
        device.type("etPasswort", at.dataphone.lakernel.configuration.KernelConfiguration.LA_PASSWORT);
        device.tap("(authentifizieren)");
    }

    /** Lets network answers arrive: waits until the main thread has been idle for a while. */
    protected void waitIdle() {
        device.waitIdle(300, 10000);
    }

    protected String screen() {
        return String.join("\n", device.screen());
    }

    protected void assertScreenShows(String... texts) {
        String screen = screen();
        for (String text : texts) {
            assertTrue("screen shows \"" + text + "\":\n" + screen, screen.contains(text));
        }
    }

    protected void assertToast(String text) {
        List<String> toasts = device.toasts();
        assertTrue("toast \"" + text + "\" in " + toasts, toasts.contains(text));
    }
}
