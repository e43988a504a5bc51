/*
 * Checks connectivity, then posts the login body with the default tenant and this device's MDE-ID
 * to the console URL on the shared Networking queue. The result always arrives through
 * listener.onFinish: success with the parsed WsAuthentication, or failure with a German title and
 * a detail text.
 */
package at.dataphone.lakernel.transfer.network.rest.auth;

import android.content.Context;
import android.text.TextUtils;

import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.transfer.network.INetworkResponseListener;
import at.dataphone.lakernel.transfer.network.Networking;
import at.dataphone.lakernel.transfer.network.rest.RestStaticConfiguration;
import at.dataphone.lakernel.transfer.network.rest.ws.WsAuthRequest;
import at.dataphone.lakernel.transfer.network.rest.ws.WsAuthentication;
import at.dataphone.lakernel.transfer.network.volley.VolleyPostRequest;
import at.dataphone.lakernel.util.AndroidUtil;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Signs in at the console: posts tenant, user, password and MDE-ID and hands the authentication
 * (token, user name, permissions, CDM user and password) to the listener on the main thread.
 */
public class AuthEndpoint {

	private static final String TAG = "AuthEndpoint";

	public AuthEndpoint() {
	}

	public void login(String username, String password, Context context, INetworkResponseListener<WsAuthentication> listener) {
		// Without network the listener is called at once on the caller's thread and no request is
		// queued.
		if (!AndroidUtil.isNetworkAvailable(context)) {
			listener.onFinish(false, "Anmeldung fehlgeschlagen.", "Keine Netzwerkverbindung.", null);
			return;
		}

		final String url = String.format("%s/apiv1/auth/login", ConfigMain.getDphUrlConsole());
		WsAuthRequest body = new WsAuthRequest(ConfigMain.DEFAULT_TENANT, username, password, Identity.getMdeId(context));

		VolleyPostRequest<WsAuthentication, WsAuthRequest> request = new VolleyPostRequest<>(url, WsAuthentication.class, null, body, WsAuthRequest.class,
				new Response.Listener<WsAuthentication>() {
					@Override
					public void onResponse(WsAuthentication response) {
						// Only the user name is logged, never the password.
						FLog.i(TAG, String.format("login [username %s].", username));
						listener.onFinish(true, null, null, response);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						FLog.e(TAG, String.format("login [url %s].", url), error);
						String responseError;
						// No networkResponse means no HTTP answer arrived at all, such as a
						// timeout or a refused connection. A 401 gives "Nicht autorisiert.", and
						// any other status gives "Fehler.".
						if (error.networkResponse == null) {
							responseError = "Verbindungsfehler.";
						} else if (error.networkResponse.statusCode == 401) {
							responseError = "Nicht autorisiert.";
						} else {
							responseError = "Fehler.";
						}
						// The error's message in brackets, or its class name when the message is
						// empty. For example, a message-less TimeoutError with no response gives
						// "Verbindungsfehler. [TimeoutError]".
						String errorMessage = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[" + error.getClass().getSimpleName() + "]";
						listener.onFinish(false, "Anmeldung fehlgeschlagen.", responseError + " " + errorMessage, null);
					}
				});
		// Zero retries, so a login is sent once and fails after the initial timeout instead of
		// being repeated; the backoff multiplier has no effect then.
		request.setRetryPolicy(new DefaultRetryPolicy(RestStaticConfiguration.initialTimeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		Networking.getInstance(context).enqueueRequest(request);
	}

}
