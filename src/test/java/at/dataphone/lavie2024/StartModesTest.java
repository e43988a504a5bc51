package at.dataphone.lavie2024;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Properties;

import at.dataphone.JobTest;
import at.dataphone.lakernel.configuration.KernelConfiguration;
import host.Device;

/**
 * The program mode of config_l4.properties picks the first screen, and "beenden" ends
 * the app. Two starts in one test: a start after the end sets the app up again (appExit disposes
 * AppSingelton), so it reads the mode anew.
 */
public class StartModesTest extends JobTest {

    @Test
    public void modeGpOpensTheGpLoginAndModeVtTheVtLoginWithTheirExitDialogs() throws IOException {
        setProgModus("GP");
        startApp();
        assertEquals(Arrays.asList("StartActivity", "GpMainActivity"), device.stackNames());
        assertScreenShows("[etUser]", "(ic_settings_white_36dp)");
        device.back();
        assertScreenShows("Logis Android beenden?");
        device.tap("(beenden)");
        assertTrue(device.ended());

        // a new start after the end reads the settings again
        setProgModus("VT");
        device = new Device();
        device.launch();
        assertEquals(Arrays.asList("StartActivity", "VtMainActivity"), device.stackNames());
        assertScreenShows("[etUser]", "(ic_work_white_36dp)", "(ic_settings_white_36dp)");
        device.back();
        assertScreenShows("Logis Android beenden?");
        device.tap("(abbrechen)");
        assertEquals(Arrays.asList("StartActivity", "VtMainActivity"), device.stackNames());

        // the GP icon of the VT login hands over to the GP login, whose "beenden" ends the app too
        device.tap("(ic_work_white_36dp)");
        assertEquals(Arrays.asList("StartActivity", "GpMainActivity"), device.stackNames());
        device.back();
        assertScreenShows("Logis Android beenden?");
        device.tap("(beenden)");
        assertTrue(device.ended());
    }

    private static void setProgModus(String modus) throws IOException {
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                KernelConfiguration.DIRECTORY_CONFIGURATION), "config_l4.properties");
        Properties config = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            config.load(in);
        }
        config.setProperty("IDENTITY_VIE_PROG_MODUS", modus);
        try (OutputStream out = new FileOutputStream(file)) {
            config.store(out, null);
        }
    }
}
