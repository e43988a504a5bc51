package at.dataphone.lavie2024;

import android.os.Environment;

import com.symbol.emdk.barcode.ScanDataCollection;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;

import at.dataphone.JobTest;
import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lavie2024.database.Gepaeckerfassung;
import at.dataphone.lavie2024.database.GepaeckerfassungTable;
import at.dataphone.lavie2024.database.Sondergepaeck;
import at.dataphone.lavie2024.database.SondergepaeckTable;

/** The steps of the baggage jobs as the user takes them, and what the app keeps on the device. */
abstract class BaggageSteps extends JobTest {

    /** Starts the app and signs in to GP (program menu row "GP") with the user name. */
    protected void loginGp(String user) {
        startApp();
        device.tap("GP");
        device.type("etUser", user);
        device.tap("(weiter)");
    }

    /** From the GP menu: baggage capture for the flight, up to the ULD screen. */
    protected void openFlight(String airline, String number) {
        device.tap("Gepäckerfassung");
        enterFlight(airline, number);
    }

    /** On the flight screen: airline and number, up to the ULD screen. */
    protected void enterFlight(String airline, String number) {
        device.type("etAirline", airline);
        device.type("etFlugnummer", number);
        device.tap("(weiter)");
    }

    protected void scan(String barcode) {
        device.scan(barcode, ScanDataCollection.LabelType.CODE128);
    }

    /** Whether the screen has a line that is exactly this text, e.g. a counter. */
    protected boolean screenHasLine(String line) {
        return device.screen().contains(line);
    }

    protected List<Gepaeckerfassung> baggageRows() {
        return new GepaeckerfassungTable().query("select * from " + GepaeckerfassungTable.tablename
                + " order by insertTs", Database.instance(device.app));
    }

    protected List<Sondergepaeck> specialRows() {
        return new SondergepaeckTable().query("select * from " + SondergepaeckTable.tablename
                + " order by insertTs", Database.instance(device.app));
    }

    /** The day's CSV export, e.g. gepaeckerfassung_l4_anna_20261217.csv in Download/dataphone/save. */
    protected String savedCsv(String table, String user) throws IOException {
        String day = LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd"));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                KernelConfiguration.DIRECTORY_SAVE + File.separator + table + "_" + user + "_" + day + ".csv");
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }
}
