/*
 * Checks that the Informationen screen of the service menu shows the Android release, the SDK
 * level, the address of the emulated Wi-Fi connection and the app's name and version.
 */
package at.dataphone.lakernel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import org.junit.Test;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import at.dataphone.JobTest;

public class InfoTest extends JobTest {

    @Test
    public void informationenShowsTheAndroidVersionTheWlanIpAndTheAppVersion() throws Exception {
        // The connection info is set before startApp, so it is already in place when the info
        // screen opens.
        WifiManager wifi = (WifiManager) device.app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setInetAddress(InetAddress.getByName("192.168.17.42"));
        shadowOf(wifi).setConnectionInfo(connection);

        startApp();
        openServiceMenu();
        device.tap("Informationen");

        // The SDK level is wrapped in newlines so it matches a whole screen line and not digits
        // inside another number.
        assertScreenShows("== KernelInfoActivity", Build.VERSION.RELEASE, "\n" + Build.VERSION.SDK_INT + "\n",
                "192.168.17.42", "lavie2024 0.50");
    }
}
