package at.dataphone.lakernel.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;

import at.dataphone.lakernel.log.FLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AndroidUtil {
	
	private static final String TAG = "AndroidUtil";

	/**
	 * Reports only that some network is active, not that it reaches the internet;
	 * hasInternetAccess adds that check.
	 */
	public static boolean isNetworkAvailable( final Context context ) {
		final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo networkInfo = manager.getActiveNetworkInfo();

		// networkInfo is null if no network is available
		return networkInfo != null;
	}
	
	/**
	 * Does blocking HTTP I/O, so it should not run on the main thread. It returns true only for an
	 * HTTP 204 with zero content length. Any other code, such as a 200 from a captive portal,
	 * gives false, as does any IOException. Only the connect timeout (1500 ms) is set.
	 */
	public static boolean hasInternetAccess(Context context) {
		if (isNetworkAvailable(context)) {
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL("http://clients3.google.com/generate_204")
						.openConnection();
				connection.setRequestProperty("User-Agent", "Android");
				connection.setRequestProperty("Connection", "close");
				connection.setConnectTimeout(1500);
				connection.connect();
				return (connection.getResponseCode() == 204 &&
						connection.getContentLength() == 0);
			} catch (IOException e) {
				FLog.e(TAG, "Error checking internet connection", e);
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		} else {
			FLog.d(TAG, "No network available!");
		}
		return false;
	}
	
	/**
	 * Returns the WLAN address as a raw int, or 0 if the service or connection info cannot be
	 * read.
	 */
	public static int currentWlanIp(Context context) {
		try {
			return ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
		} catch (Exception e) {
			FLog.e(TAG, String.format("unable to read wlanIp"), e);
			return 0;
		}
	}
	
	public static String currentWlanIpFormated(Context context) {
		int wlanIp = currentWlanIp(context);
		if (wlanIp != 0) {
			try {
				return String.format("%d.%d.%d.%d", (wlanIp & 0xff), (wlanIp >> 8 & 0xff), (wlanIp >> 16 & 0xff), (wlanIp >> 24 & 0xff));
			} catch (Exception e) {
				FLog.e(TAG, String.format("unable to format ip into string [wlanIP %s].", wlanIp), e);
			}
		}
		return "0.0.0.0";
	}
	
	/**
	 * Vibrates for duration milliseconds when the device has a vibrator; otherwise it only logs.
	 * Errors are logged, not thrown.
	 */
	public static void vibrate(Context context, long duration) {
		try {
			Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			if (vibrator.hasVibrator()) {
				vibrator.vibrate(duration);
			} else {
				FLog.i(TAG, String.format("unable to vibrate. no device vibrator."));
			}
		} catch (Exception e1) {
			FLog.e(TAG, String.format("unable to vibrate."), e1);
		}
	}
	
	public static void toneSuccess() {
	}
	
	public static void toneWarn() {
	}
	
	/**
	 * Plays ToneGenerator.TONE_PROP_PROMPT through the shared generator.
	 */
	public static void toneError() {
		tone(ToneGenerator.TONE_PROP_PROMPT);
	}

	/**
	 * Plays the default notification ringtone. If getRingtone returns null, the resulting
	 * exception is caught and logged.
	 */
	public static void toneNotification(Context context) {
		try {
			RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).play();
		} catch (Exception e2) {
			FLog.e(TAG, String.format("toneNotification. ringtoneManager."), e2);
		}
	}
	
	/**
	 * Created on first use by tone and then reused, on the system stream at volume 100.
	 */
	private static ToneGenerator toneGenerator;

	/**
	 * The lock ensures that concurrent callers create only one generator. If construction fails,
	 * the field stays null and the next call tries again.
	 */
	public static synchronized void tone(int tone) {
		try {
			if (toneGenerator == null) {
				toneGenerator = new ToneGenerator(AudioManager.STREAM_SYSTEM, 100);
			}
			toneGenerator.startTone(tone);
		} catch (Exception e) {
			FLog.e(TAG, String.format("tone. toneGenerator."), e);
		}
	}
	
}
