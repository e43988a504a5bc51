// The start command: runs the app in Robolectric the way a user uses the device. It starts the
// stand-in servers on loopback, points the app's settings at them, launches the manifest's
// launcher activity (or the activity named on the command line), prints each screen and reads
// the user's actions from standard input. Host's part only; the app does the rest.
package host;

import android.app.Activity;

import com.symbol.emdk.barcode.ScanDataCollection;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final String HELP = "Eingabe: N (antippen), hold N, type N TEXT, scan CODE [TYP], back, wait [SEKUNDEN], servers, offline, online, help, quit";

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("host.activity", args[0]);
        }
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        StandIns standIns = new StandIns();
        standIns.pointAppAtThem();
        System.out.println("Stand-ins: Konsole " + standIns.console.getUrl() + ", CDM " + standIns.cdm.getUrl()
                + ", Drucker " + standIns.printer.getIp() + ":" + standIns.printer.getPort());
        System.out.println(HELP);

        Device device = new Device();
        String activity = System.getProperty("host.activity");
        if (activity == null) {
            device.launch();
        } else {
            device.launch(Class.forName(activity).asSubclass(Activity.class));
        }
        device.waitIdle(500, 15000);
        System.out.print(device.show());
        int consolePort = standIns.console.getPort();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!device.ended() && (line = prompt(in)) != null) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "":
                        break;
                    case "hold":
                        device.hold(Integer.parseInt(words[1]));
                        break;
                    case "type":
                        device.type(Integer.parseInt(words[1]), words.length > 2 ? words[2] : "");
                        break;
                    case "scan":
                        device.scan(words[1], ScanDataCollection.LabelType.valueOf(words.length > 2 ? words[2] : "CODE128"));
                        break;
                    case "back":
                        device.back();
                        break;
                    case "wait":
                        Thread.sleep(1000L * (words.length > 1 ? Integer.parseInt(words[1]) : 1));
                        break;
                    case "servers":
                        System.out.println(standIns.describe());
                        continue;
                    case "offline":
                        standIns.console.stop();
                        System.out.println("Konsole offline.");
                        continue;
                    case "online":
                        try {
                            standIns.console.start(consolePort);
                            System.out.println("Konsole online: " + standIns.console.getUrl());
                        } catch (java.net.BindException e) {
                            System.out.println("Konsole ist schon online.");
                        }
                        continue;
                    case "help":
                        System.out.println(HELP);
                        continue;
                    case "quit":
                        standIns.stop();
                        return;
                    default:
                        device.tap(Integer.parseInt(words[0].equals("tap") ? words[1] : words[0]));
                }
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                System.out.println("? " + line + "  (" + HELP + ")");
            }
            device.waitIdle(500, 15000);
            System.out.print(device.show());
        }
        standIns.stop();
    }

    private static String prompt(BufferedReader in) throws java.io.IOException {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }
}
