/*
 * Checks which process rows the flight screen lists for three users and two flights. signOnAgain
 * logs out and back in between the cases, and processes() reads the row names from the screen
 * labels.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The process rows follow the user's rights; service capture refuses an airline that is not billable. */
public class ProcessListTest extends VtJobTest {

    @Test
    public void theProcessRowsFollowTheRightsAndTheAirline() {
        loginVtToFlights("leitner");
        chooseFlight("OS123");
        // The first user sees all three processes for OS123, the second only Checklist, and the
        // third on FR8520 only service capture.
        assertEquals(Arrays.asList("CDM", "Checklist", "Leistungserfassung"), processes());

        signOnAgain("berger");
        chooseFlight("OS123");
        assertEquals(Arrays.asList("Checklist"), processes());

        signOnAgain("wagner");
        chooseFlight("FR8520");
        assertEquals(Arrays.asList("Leistungserfassung"), processes());
        device.tap("| Leistungserfassung}");
        assertToast("nicht Verrechenbar.");
        // The last entry of the activity stack is still the VT main screen, so the refused capture
        // opens no new screen.
        assertEquals("VtMainActivity", device.stackNames().get(device.stackNames().size() - 1));
    }

    /**
     * Goes back from the process list, logs out and logs in as the given user. It waits until the
     * flight field appears so that chooseFlight finds it.
     */
    private void signOnAgain(String user) {
        device.back();
        device.tap("(abmelden)");
        device.type("etUser", user);
        device.tap("(weiter)");
        await("[etFlug]");
    }

    private List<String> processes() {
        device.screen();
        List<String> names = new ArrayList<>();
        for (String label : device.labels()) {
            // Rows are the labels starting with "{". The name is the text after the last "| " up
            // to the closing brace, so a label "{x | Checklist}" yields "Checklist".
            if (label.startsWith("{")) names.add(label.substring(label.lastIndexOf("| ") + 2, label.length() - 1));
        }
        return names;
    }
}
