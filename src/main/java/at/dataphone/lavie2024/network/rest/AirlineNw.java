/*
 * Fetches the list of billable airlines from the configured console server and replaces the local
 * airline table with it. A GET request with a bearer token goes to a request queue, and Volley
 * parses the reply into an array. On a non-empty reply the table is cleared and refilled, and the
 * update record is marked. On an error the table is cleared and the record is reset to its
 * default. Either way the listener gets a main text and a detail text.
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
import at.dataphone.lakernel.util.NetworkUtil;
import at.dataphone.lavie2024.database.Airline;
import at.dataphone.lavie2024.database.AirlineTable;
import at.dataphone.lavie2024.database.UpdateTable;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkDatenuebertragung;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkListener;
import at.dataphone.lavie2024.network.rest.gson.response.WSAirline;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AirlineNw implements INetworkDatenuebertragung {
    private static final String TAG = "AirlineNw";

    /**
     * These tables are static, so every instance shares them.
     */
    private static AirlineTable airlineTable = new AirlineTable();
    private static UpdateTable updateTable = new UpdateTable();

    @Override
    public void download(final Context context, final INetworkListener iNetworkResponseListener) {
        // check for network connection
        if (!NetworkUtil.isNetworkAvailable(context)) {
            // Without a network the listener is called at once, before any request is built, and
            // the table is left untouched.
            iNetworkResponseListener.onFinish(false, "Airlines nicht geladen.", "Keine Netzwerkverbindung.");
            return;
        }

        String domain = ConfigMain.getDphUrlConsole();
        if(TextUtils.isEmpty(domain)) {
            // An empty server URL is thrown to the caller at once, and the listener is never
            // called in that case.
            throw new IllegalArgumentException("Server URL not set!");
        }

        final String callUrl = String.format("%s/apiv1/serviceAccounting/listBillableAirlines", domain);

        // set header
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + Identity.instance().getToken());

        VolleyGetRequest<WSAirline[]> volleyGetRequest = new VolleyGetRequest<>(callUrl, WSAirline[].class, header, new Response.Listener<WSAirline[]>() {
            @Override
            public void onResponse(WSAirline[] responseArr) {
                // A null or empty reply leaves the stored airlines as they are. Only a non-empty
                // reply clears and rewrites the table.
                if (responseArr != null && responseArr.length != 0) {
                    // empty table first
                    airlineTable.delete(Database.instance(context));

                    ArrayList<Airline> airlineList = new ArrayList<>();

                    for (final WSAirline airline : responseArr) {
                        // Only the IATA code and the billable flag of each response item are kept.
                        airlineList.add(new Airline(airline.codeIata, airline.billable));
                    }

                    for (final Airline airline : airlineList) {
                        airlineTable.replace(airline, Database.instance(context));
                    }

                    // update airline date
                    updateTable.updateAirline(Database.instance(context));

                    // callback
                    iNetworkResponseListener.onFinish(true, "Airlines geladen. (" + airlineList.size() + ")", null);
                } else {
                    // msg2 is an empty string here, so the sequential handler adds a single
                    // newline after the message.
                    iNetworkResponseListener.onFinish(false, "Keine Airlines vorhanden.", "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                FLog.e(TAG, String.format("downloadAirline [url %s...].", callUrl), error);

                // empty table
                airlineTable.delete(Database.instance(context));

                // reset airline date to default
                updateTable.updateAirlineDefault(Database.instance(context));

                String message = "";
                String message2 = "";
                // A response with an HTTP status picks the main text: 401 and 500 have their own
                // texts, and any other status gets the generic one. With no response at all, for
                // example on a timeout or when the host can't be reached, the text is
                // "Verbindungsfehler.".
                if (error.networkResponse != null) {
                    switch (error.networkResponse.statusCode) {
                        case 401:
                            message = "Nicht autorisiert.";
                            break;
                        case 500:
                            message = "Serverfehler.";
                            break;
                        default:
                            message = "Fehler.";
                    }
                } else {
                    message = "Verbindungsfehler.";
                }

                // In Volley NoConnectionError extends NetworkError, so it must be tested before
                // NetworkError to get its own label. A plain VolleyError matches no branch and
                // leaves message2 empty.
                if (error instanceof TimeoutError) {
                    message2 = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[Timeout]";
                } else if (error instanceof NoConnectionError) {
                    message2 = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[NoConnection]";
                } else if (error instanceof AuthFailureError) {
                    message2 = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[AuthFailure]";
                } else if (error instanceof ServerError) {
                    message2 = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[ServerError]";
                } else if (error instanceof NetworkError) {
                    message2 = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[NetworkError]";
                } else if (error instanceof ParseError) {
                    message2 = !TextUtils.isEmpty(error.getMessage()) ? "[" + error.getMessage() + "]" : "[ParseError]";
                }

                // For example, a timeout with no response and no error message gives the detail
                // "Verbindungsfehler. [Timeout]", and an auth failure with status 401 gives "Nicht
                // autorisiert. [AuthFailure]".
                iNetworkResponseListener.onFinish(false, "Airlines nicht geladen.", message + " " + message2);
            }
        });
        // The retry policy must be set before the request is enqueued, because the queue runs it
        // with whatever policy it has at that point.
        volleyGetRequest.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());
        Networking.getInstance(context).enqueueRequest(volleyGetRequest);
    }

    @Override
    public void upload(final Context context, final INetworkListener iNetworkResponseListener) {
        // nothing
    }
}
