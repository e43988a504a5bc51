/*
 * Writes an empty printer configuration file before sign-on. It then captures one tag and taps the
 * print icon. The dialog reports that no printer is configured, and after "weiter" the printer has
 * received nothing.
 */
package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import at.dataphone.lakernel.configuration.KernelConfiguration;

public class PrintNoPrinterTest extends BaggageSteps {

    @Test
    public void withoutAPrinterNothingIsPrinted() throws Exception {
        // the technician configured no printer: an empty printer_l4.properties
        new FileOutputStream(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                KernelConfiguration.DIRECTORY_CONFIGURATION + File.separator + "printer_l4.properties")).close();

        loginGp("anna");
        openFlight("OS", "12");
        scan("ABC12345DE");
        scan("0123456789");
        device.back();

        device.tap("ic_local_printshop_white_36dp");
        // With no printer configured, the dialog shows a message instead of a printer list.
        assertScreenShows("Drucker", "Keine Drucker konfiguriert.");
        device.tap("(weiter)");
        waitIdle();
        // An empty string means not a single byte reached the printer.
        assertEquals("", standIns.printer.received());
    }
}
