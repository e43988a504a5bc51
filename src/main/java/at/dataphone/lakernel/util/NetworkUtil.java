/*
 * Wraps ConnectivityManager and WifiManager for connectivity checks, binding the process to a
 * network of a given transport type, network callbacks and the WLAN address. Each method fetches
 * the system service itself and returns false, null or 0 when it is missing. Binding is
 * asynchronous: bindProcessToNetwork only files a request, and the bind happens in the callback
 * when a matching network appears. isProcessBoundToNetwork reads the result back through
 * getBoundNetworkForProcess, and unbindProcessFromNetwork undoes it. hasInternetAccess first
 * checks isNetworkAvailable, then confirms real access with an HTTP probe.
 */
package at.dataphone.lakernel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ConnectivityManager.NetworkCallback;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import at.dataphone.lakernel.log.FLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtil {

    private static final String TAG = AndroidUtil.class.getSimpleName();


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connec == null) {
            return false;
        }
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();

        // True only when an active network exists and reports itself connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isNetworkPresent(Context context, int transportType) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connec == null) {
            return false;
        }

        final Network network = connec.getActiveNetwork();
        final NetworkCapabilities capabilities = connec.getNetworkCapabilities(network);

        // Only the active network is checked, so this is false when another network of that
        // transport exists but is not the default.
        return capabilities != null && capabilities.hasTransport(transportType);
    }

    /**
     * transportType is one of the NetworkCapabilities TRANSPORT_ constants.
     */
    public static boolean bindProcessToNetwork(Context context, int transportType) throws IllegalArgumentException {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkRequest.Builder request;
        request = new NetworkRequest.Builder();
        request.addTransportType(transportType);
        // the process is bound asynchronously once the requested network becomes available
        connectivityManager.requestNetwork(request.build(), new NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                // Binding routes all of this process's sockets through the given network until
                // unbindProcessFromNetwork is called.
                connectivityManager.bindProcessToNetwork(network);
            }
        });

        // The return value is false in every case; whether the bind took effect can only be seen
        // later through isProcessBoundToNetwork.
        return false;
    }

    public static boolean unbindProcessFromNetwork(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        // Binding to null removes the process binding, so traffic follows the default network
        // again.
        return connectivityManager.bindProcessToNetwork(null);
    }

    public static boolean isProcessBoundToNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        // Any bound network counts, whatever its transport.
        return getBoundNetworkForProcess(context) != null;
    }

    public static boolean isProcessBoundToNetwork(Context context, int transportType) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        final Network network = getBoundNetworkForProcess(context);
        // When the process is not bound, the capabilities are null and the result is false.
        final NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

        return capabilities != null && capabilities.hasTransport(transportType);
    }

    /**
     * Returns the {@link Network} the process is bound to, see {@link ConnectivityManager#getBoundNetworkForProcess()}.
     *
     * @param context The context used to obtain the {@link ConnectivityManager}.
     * @return A {@link Network} object or null if the process is not bound or there is no {@link ConnectivityManager}.
     */
    private static Network getBoundNetworkForProcess(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return null;
        }

        return connectivityManager.getBoundNetworkForProcess();
    }

    /**
     * Checks internet access with a request to google's generate_204 endpoint. <br>
     * Must be called off the main thread.
     *
     * @param ctx
     * @return true if the endpoint answered with HTTP 204 and an empty body
     */
    public static boolean hasInternetAccess(Context ctx) {
        // Skipping the HTTP probe when no network is connected avoids waiting for a connection
        // attempt that cannot succeed.
        if (!isNetworkAvailable(ctx)) {
            FLog.d(TAG, "No network available!");

            return false;

        } else {
            HttpURLConnection urlc = null;
            boolean found = false;

            try {
                URL url = new URL("http://clients3.google.com/generate_204");
                urlc = (HttpURLConnection) url.openConnection();
                urlc.setRequestProperty("User-Agent", "Android");
                urlc.setRequestProperty("Connection", "close");
                // Only connecting is bounded at 1500 ms; no read timeout is set.
                urlc.setConnectTimeout(1500);
                urlc.connect();

                // getContentLength gives -1 when the length is unknown, so the server must send an
                // explicit zero length; a portal that answers 200 with a page fails this check.
                found = (urlc.getResponseCode() == 204 &&
                        urlc.getContentLength() == 0);
            } catch (IOException e) {
                FLog.e(TAG, "Error checking internet connection", e);
            } finally {
                // urlc stays null if openConnection threw, so the disconnect is guarded.
                if (urlc != null) {
                    urlc.disconnect();
                }
            }

            return found;
        }
    }

    /**
     * @param capabilities benötigte network capabilities
     * @param transportTypes benötigte tranport types
     * @param callback the callback called when the prefered interface is available
     * @return true on success
     */
    public static boolean registerToPreferedNetworksWith(Context context, int[] capabilities, int[] transportTypes, NetworkCallback callback) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // All given capabilities and transports go into one request, so the callback fires only
        // for a network that matches the request.
        for (int capability : capabilities) {
            builder.addCapability(capability);
        }

        for (int transportType : transportTypes) {
            builder.addTransportType(transportType);
        }

        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;

        }
        else {
            // The callback stays registered until unregisterFromPreferedNetwork is called with the
            // same instance.
            cm.requestNetwork(builder.build(), callback);

            return true;
        }
    }

    public static boolean unregisterFromPreferedNetwork(Context context, NetworkCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;

        }
        else {
            cm.unregisterNetworkCallback(callback);

            return true;
        }
    }

    /**
     * Return the WLAN IP in lower byte as it is received from {@see WifiManager#getConnectionInfo}.
     * Return 0 if there is no {@link WifiManager}.
     */
    public static int getCurrentWlanIp(Context context) {
        // WIFI CONNECTION INFO

        WifiManager wlanManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wlanManager == null) {
            return 0;
        }

        WifiInfo wlanInfo = wlanManager.getConnectionInfo();

        // The address is packed with the first octet in the lowest byte; 0 also comes back when
        // WLAN is not connected.
        return wlanInfo.getIpAddress();
    }

    /**
     * Returns the current wlan ip as formatted string.
     * Returns '0.0.0.0' if there is no wlan connection.
     */
    public static String getCurrentWlanIpFormated(Context context) {
        int wlanIP = getCurrentWlanIp(context);

        // 0 is treated as no connection.
        if (wlanIP == 0) {
            return "0.0.0.0";
        } else {
            try {
                return String.format("%d.%d.%d.%d",
                        (wlanIP & 0xff),
                        (wlanIP >> 8 & 0xff),
                        (wlanIP >> 16 & 0xff),
                        (wlanIP >> 24 & 0xff));
            } catch (Exception e) {
                FLog.e(TAG, String.format("unable to format ip into string [wlanIP %s].", wlanIP), e);
                return "0.0.0.0";
            }
        }
    }
}
