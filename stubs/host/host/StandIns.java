// The stand-in servers of stubs/ together, on free loopback ports, and the app's settings that
// point at them (config_l4.properties and printer_l4.properties in the device's external storage).
// Used by the start command and the tests; host's part only.
package host;

import android.os.Environment;

import at.dataphone.lakernel.configuration.KernelConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class StandIns {

    public final ConsoleServer console = new ConsoleServer();
    public final CdmServer cdm = new CdmServer();
    public final PrinterServer printer = new PrinterServer();

    public StandIns() throws IOException {
        console.start();
        cdm.start();
        printer.start();
    }

    /** Writes the settings a technician would enter: the two server URLs and one printer. */
    public void pointAppAtThem() throws IOException {
        Properties config = new Properties();
        config.setProperty("IDENTITY_DPH_URL_CONSOLE", console.getUrl());
        config.setProperty("IDENTITY_VIE_URL_SERVICE", cdm.getUrl());
        write(config, "config_l4.properties");
        Properties printers = new Properties();
        printers.setProperty("IDENTITY_PRINTER", "Drucker1:" + printer.getIp() + ":" + printer.getPort());
        write(printers, "printer_l4.properties");
    }

    private static void write(Properties properties, String name) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), KernelConfiguration.DIRECTORY_CONFIGURATION);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            properties.store(out, null);
        }
    }

    public String describe() {
        return console.describe() + "\n" + cdm.describe() + "\n" + printer.describe();
    }

    public void stop() throws IOException {
        console.stop();
        cdm.stop();
        printer.stop();
    }
}
