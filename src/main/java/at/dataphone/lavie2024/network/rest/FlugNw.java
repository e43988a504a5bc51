/*
 * Fetches the scheduled flight list from the server, hands it to a SaveFlugTask for storing and
 * reports the result to an INetworkListener. A non-empty list is reported as success right after
 * the task is started, with the number of flights received. An empty or null list is reported as
 * failure and leaves local data alone. On a request error the stored flights are deleted and
 * updateTable.updateFlightDefault is applied before the error text is built; upload does nothing.
 */
package at.dataphone.lavie2024.network.rest;

import android.content.Context;
import android.text.TextUtils;

import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.transfer.network.Networking;
import at.dataphone.lakernel.transfer.network.volley.VolleyGetRequest;
import at.dataphone.lakernel.transfer.network.volley.VolleyUtil;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.database.FlugTable;
import at.dataphone.lavie2024.database.UpdateTable;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkDatenuebertragung;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkListener;
import at.dataphone.lavie2024.network.rest.gson.response.WsFlight;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the transfer interface for download only; its upload is empty and calls no listener.
 */
public class FlugNw implements INetworkDatenuebertragung{

    private static final String TAG = FlugNw.class.getSimpleName();

    /**
     * Static table helpers shared with the response callbacks, which run after download has
     * returned; the same instances are handed to SaveFlugTask.
     */
    private static FlugTable flugTable = new FlugTable();
    private static UpdateTable updateTable = new UpdateTable();

    /**
     * Implementation in INetworkDatenuebertragung
     */
    @Override
    public void download(final Context context, final INetworkListener iNetworkResponseListener) {

        // Network check
        if (!AndroidUtil.isNetworkAvailable(context)) {
            iNetworkResponseListener.onFinish(false, "Flüge nicht geladen.", "Keine Netzwerkverbindung.");
            return;
        }

        // Url check...
        String dphUrlConsole = ConfigMain.getDphUrlConsole();
        // A missing server URL throws to the caller; the listener is not called on this path.
        if (TextUtils.isEmpty(dphUrlConsole)) {
            throw new IllegalArgumentException("Server URL not set!");
        }

        // Create URL...
        final String callUrl = String.format("%s/apiv1/flights/listScheduled", dphUrlConsole);

        // Set Headers...
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + Identity.instance().getToken());

        VolleyGetRequest<WsFlight[]> request = new VolleyGetRequest<WsFlight[]>(
                callUrl,
                WsFlight[].class,
                headers,
                new Response.Listener<WsFlight[]>() {
                    // Success is reported right after execute() returns, without waiting on
                    // SaveFlugTask, and the count given is response.length, the number received
                    // rather than the number stored.
                    @Override
                    public void onResponse(WsFlight[] response) {

                        //Response ok?
                        if (response == null || response.length == 0) {

                            // no flights found
                            iNetworkResponseListener.onFinish(false, "Keine Flüge vorhanden.", "");

                        } else {

                            // Als AsyncTask ausführen
                            new SaveFlugTask(context, response, flugTable, updateTable).execute();
                            // Fertig
                            iNetworkResponseListener.onFinish(true, "Flüge geladen. (" + response.length + ")", null);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Logged before the local flight data is cleared below.
                        FLog.e(TAG, String.format("download [url %s...].", callUrl), error);

                        // Flugtabelle und updates löschen
                        flugTable.delete(Database.instance(context));
                        // Any failure, including a timeout or a missing connection, empties the
                        // flight table and applies updateFlightDefault, so after an error no old
                        // flight list remains locally.
                        updateTable.updateFlightDefault(Database.instance(context));

                        // Fehlerfälle checken
                        String statusTxt = "Fehler.";
                        String detailTxt = "";
                        // The status mapping differs from the checklist calls: 500 gets its own
                        // text, and 404 falls to "Fehler.". For example, a 500 ServerError without
                        // a message yields "Serverfehler. [ServerError]". Detail tags follow the
                        // same class order, with NoConnectionError tested before its superclass
                        // NetworkError.
                        if (error.networkResponse != null) {
                            int statusCode = error.networkResponse.statusCode;
                            switch (statusCode) {
                                case 401:
                                    statusTxt = "Nicht autorisiert.";
                                    break;
                                case 500:
                                    statusTxt = "Serverfehler.";
                                    break;
                                default:
                                    statusTxt = "Fehler.";
                            }
                        } else {
                            statusTxt = "Verbindungsfehler.";
                        }
                        if (error instanceof TimeoutError) {
                            detailTxt = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[Timeout]";

                        } else if (error instanceof NoConnectionError) {
                            detailTxt = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[NoConnection]";

                        } else if (error instanceof AuthFailureError) {
                            detailTxt = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[AuthFailure]";

                        } else if (error instanceof ServerError) {
                            detailTxt = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[ServerError]";

                        } else if (error instanceof NetworkError) {
                            detailTxt = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[NetworkError]";

                        } else if (error instanceof ParseError) {
                            detailTxt = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[ParseError]";

                        }
                        iNetworkResponseListener.onFinish(false, "Flüge nicht geladen.", statusTxt + " " + detailTxt);
                    }

                }

        );

        // VolleyPolicy
        request.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());

        // Enqueue
        Networking.getInstance(context).enqueueRequest(request);

    }

    /**
     * Implementation in INetworkDatenuebertragung
     */
    @Override
    public void upload(Context context, INetworkListener iNetworkResponseListener) {

    }
}
