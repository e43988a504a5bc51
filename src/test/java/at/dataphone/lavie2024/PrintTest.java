/*
 * Checks what is sent to the printer for one flight. The flight has tags on two ULDs, one tag on
 * the first ULD is unloaded, and another flight also holds tags. The printout lists each ULD of
 * the flight once with its remaining tags. When the printer is stopped, a connection error is
 * shown and no toast appears.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrintTest extends BaggageSteps {

    private static final String PRINTER = "ic_local_printshop_white_36dp";

    @Test
    public void theFlightsUldsAndTagsReachThePrinter() throws Exception {
        loginGp("anna");
        openFlight("OS", "12");

        device.tap(PRINTER);
        // A flight with no captured tags gives "Nichts zu drucken." instead of a printer list.
        assertScreenShows("Nichts zu drucken.");
        device.tap("(weiter)");

        scan("ABC12345DE");
        scan("0123456789");
        scan("0123456790");
        scan("0123456791");
        // an unloaded tag is not on the list
        scan("0123456790");
        device.tap("(entladen)");
        device.back();
        scan("XYZ1234AB");
        scan("0123456792");
        device.back();
        device.back();
        // another flight's tag is not on the list
        enterFlight("LH", "1234");
        scan("ABC12345DE");
        scan("0123456793");
        device.back();
        device.back();
        enterFlight("OS", "12");

        device.tap(PRINTER);
        assertScreenShows("Drucker", "<Drucker1>");
        device.tap("<Drucker1>");
        assertTrue(device.waitFor(() -> device.toasts().contains("gedruckt."), 10000));
        // Each ULD page ends with a form feed; the flight count of 3 spans both ULDs, 2 on
        // ABC12345DE and 1 on XYZ1234AB, and the tags unloaded or captured on LH1234 are left out.
        String printed = standIns.printer.received();
        // each ULD once
        assertEquals("FLUG: OS0012 (3 STK)\tULD: ABC12345DE\t(2 STK)\r\n\nTAGS:\r\n"
                + "0123456789\r\n\n0123456791\r\n\n\f"
                + "FLUG: OS0012 (3 STK)\tULD: XYZ1234AB\t(1 STK)\r\n\nTAGS:\r\n"
                + "0123456792\r\n\n\f\n", printed);

        // the printer is off
        standIns.printer.stop();
        device.tap(PRINTER);
        device.tap("<Drucker1>");
        assertTrue(device.waitFor(() -> screen().contains("Druck nicht möglich."), 10000));
        assertScreenShows("Verbindungsfehler.");
        // A failed print shows the error in the dialog and raises no toast.
        assertEquals(0, device.toasts().size());
    }
}
