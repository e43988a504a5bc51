/*
 * Uploads pending luggage records to the server one at a time, each as its own authorised JSON
 * POST. uploadGp checks the network and the running flag, loads the pending rows into the shared
 * static list, then starts uploadGpRecursive. That method sends the head of the list; on success
 * the row is marked as sent, dropped from the list and the method runs again from the response
 * callback. The chain ends with a success report when the list is empty, or with a failure report
 * on the first error response. The running flag is cleared when the chain ends, including when the
 * server URL is missing.
 */
package at.dataphone.lavie2024.network.rest;

import android.content.Context;
import android.text.TextUtils;

import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.transfer.network.Networking;
import at.dataphone.lakernel.transfer.network.volley.VolleyPostRequest;
import at.dataphone.lakernel.transfer.network.volley.VolleyUtil;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.database.Gepaeckerfassung;
import at.dataphone.lavie2024.database.GepaeckerfassungTable;
import at.dataphone.lavie2024.network.rest.gson.request.Luggage;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListener;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GpNw {
	private static final String TAG = "GpNw";

	/**
	 * Shared by every run and used both for loading pending rows and for marking a row as sent.
	 */
	public static GepaeckerfassungTable	gepaeckerfassungTable = new GepaeckerfassungTable();
	/**
	 * Rows still to send in the current run, always consumed from index 0; it is static and shared
	 * with the callbacks, so it belongs to whichever chain is running.
	 */
	private static List<Gepaeckerfassung>	gpListAbgabeFromDb;
	/** Set while a run is in progress, so that only one chain uses the queue at a time. */
	private static volatile boolean	gpUploadRunning;

	/**
	 * Reports its result only through the listener, either at once (no network, already running)
	 * or later from the request callbacks.
	 */
	public static void uploadGp(final Context context, final INetworkRestListener iNetworkResponseListener) {
		if (!AndroidUtil.isNetworkAvailable(context)) {
			iNetworkResponseListener.onFinish(false, "Nicht übertragen.", "Keine Netzwerkverbindung.");
			return;
		}

		if (gpUploadRunning) {
			iNetworkResponseListener.onFinish(false, "Nicht übertragen.", "Übertragung läuft bereits.");
			return;
		}
		gpUploadRunning = true;

		// Taken once per run and replacing any earlier list, so rows stored while a run is in
		// progress are only picked up by the next call.
		gpListAbgabeFromDb = gepaeckerfassungTable.getDataForWsInsert(Database.instance(context));

		uploadGpRecursive(context, iNetworkResponseListener);
	}


	/**
	 * Each step enqueues one request and returns; the next step starts from the success callback,
	 * not from a loop.
	 */
	private static void uploadGpRecursive(final Context context, final INetworkRestListener iNetworkResponseListener) {
		String baseUrl = ConfigMain.getDphUrlConsole();
		// The flag is cleared before throwing so that later calls are not rejected as already
		// running.
		if (TextUtils.isEmpty(baseUrl)) {
			gpUploadRunning = false;
			throw new IllegalArgumentException("Server URL not set!");
		}
		// The path is appended without checking for a slash, so a base URL ending in "/" yields a
		// double slash.
		final String url = String.format("%s" + "/apiv1/luggage/insert", baseUrl);

		// Also covers a run that starts with no pending rows, which is reported as a success.
		if (gpListAbgabeFromDb == null || gpListAbgabeFromDb.size() == 0) {
			gpUploadRunning = false;
			iNetworkResponseListener.onFinish(true, "Daten übertragen.", null);
			return;
		}

		Gepaeckerfassung gp = gpListAbgabeFromDb.get(0);
		// Captured as final because the response callback needs it to mark the same row after the
		// request completes.
		final String guid = gp.getGuid();

		Luggage gepaeckerfassungGson = new Luggage();
		gepaeckerfassungGson.flightNumber = gp.getFlug();
		gepaeckerfassungGson.scheduleDate = gp.getDate();
		gepaeckerfassungGson.tag = gp.getTag();
		gepaeckerfassungGson.uld = gp.getUld();
		gepaeckerfassungGson.benutzerRecorded = gp.getBenutzer();

		Map<String, String> headers = new HashMap<>();
		// The token is read again for each request, so every step of the chain uses the current
		// token.
		headers.put("Authorization", "Bearer " + Identity.instance().getToken());

		VolleyPostRequest<String, Luggage> gpRequest = new VolleyPostRequest<>(
				url,
				String.class,
				headers,
				gepaeckerfassungGson,
				Luggage.class,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The row is marked in the database before it is removed from the list and
						// the next step starts.
						gepaeckerfassungTable.updateRowsToGesendet(guid, Database.instance(context));
						gpListAbgabeFromDb.remove(gp);
						uploadGpRecursive(context, iNetworkResponseListener);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						FLog.e(TAG, String.format("uploadGpRecursive [url %s...].", url), error);
						String messageVerbindungsfehler = "Verbindungsfehler.";
						String messageFehler = "Fehler.";
						String messageNichtAutorisiert = "Nicht autorisiert.";
						String errorMessage = "";
						String responseError = "";
						// A response with status 401 maps to "not authorised" and any other status
						// to a generic error; no response at all (for example a timeout) maps to a
						// connection error.
						if (error.networkResponse != null) {
							switch (error.networkResponse.statusCode) {
								case 401:
									responseError = messageNichtAutorisiert;
									break;
								default:
									responseError = messageFehler;
							}
						} else {
							responseError = messageVerbindungsfehler;
						}

						// Volley's NoConnectionError is a subclass of NetworkError, so it must be
						// tested first. Example: a TimeoutError with no response and no message
						// gives the detail "Verbindungsfehler. [Timeout]".
						if (error instanceof TimeoutError) {
							errorMessage = !TextUtils.isEmpty(error.getMessage()) ? "[" + (error.getMessage()) + "]" : "[Timeout]";
						} else if (error instanceof NoConnectionError) {
							errorMessage = !TextUtils.isEmpty(error.getMessage()) ? "[" + (error.getMessage()) + "]" : "[NoConnection]";
						} else if (error instanceof AuthFailureError) {
							errorMessage = !TextUtils.isEmpty(error.getMessage()) ? "[" + (error.getMessage()) + "]" : "[AuthFailure]";
						} else if (error instanceof ServerError) {
							errorMessage = !TextUtils.isEmpty(error.getMessage()) ? "[" + (error.getMessage()) + "]" : "[ServerError]";
						} else if (error instanceof NetworkError) {
							errorMessage = !TextUtils.isEmpty(error.getMessage()) ? "[" + (error.getMessage()) + "]" : "[NetworkError]";
						} else if (error instanceof ParseError) {
							errorMessage = !TextUtils.isEmpty(error.getMessage()) ? "[" + (error.getMessage()) + "]" : "[ParseError]";
						}
						// The chain stops at the first failure; the remaining entries stay in the
						// list until the next uploadGp replaces it.
						gpUploadRunning = false;
						iNetworkResponseListener.onFinish(false, "Nicht übertragen.", responseError + " " + errorMessage);
					}
				}
		);

		gpRequest.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());

		Networking.getInstance(context).enqueueRequest(gpRequest);
	}

}
