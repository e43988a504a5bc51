package at.dataphone.lavie2024;

import static org.junit.Assert.assertTrue;

import java.util.List;

import at.dataphone.JobTest;
import at.dataphone.lavie2024.models.VtMainModel;

/** The way into the VT part as a user goes it: program menu, VT login, flight, process. */
public abstract class VtJobTest extends JobTest {

    /** Starts the app, opens VT from the program menu and signs the user on. */
    protected void loginVt(String user) {
        startApp();
        device.tap("| VT}");
        device.type("etUser", user);
        device.tap("(weiter)");
    }

    /** Signs on and confirms the master-data dialog of the first arrival at the flight screen. */
    protected void loginVtToFlights(String user) {
        loginVt(user);
        await("Flüge geladen. (5)");
        device.tap("(weiter)");
        assertScreenShows("[etFlug]");
    }

    /** Types the flight number and picks its row when more flights match. */
    protected void chooseFlight(String flugnr) {
        device.type("etFlug", flugnr);
        if (screen().contains("{" + flugnr + " |")) {
            device.tap("{" + flugnr + " |");
        }
        assertScreenShows(flugnr + "/");
    }

    /** Waits for a text on the screen (network answers arrive asynchronously), then asserts it. */
    protected void await(String text) {
        device.waitFor(() -> screen().contains(text), 10000);
        assertScreenShows(text);
    }

    /** The open service capture (VtMainModel.erfLeistungen) holds nothing. */
    protected void assertNoCapture() {
        List<?> capture = VtMainModel.instance(device.app).getErfLeistungen();
        assertTrue("open capture " + capture, capture == null || capture.isEmpty());
    }

    protected void assertScreenLacks(String text) {
        String screen = screen();
        assertTrue("screen lacks \"" + text + "\":\n" + screen, !screen.contains(text));
    }
}
