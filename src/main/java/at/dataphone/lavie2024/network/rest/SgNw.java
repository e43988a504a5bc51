/*
 * Uploads special-luggage rows from the local database to the server, one HTTP POST at a time.
 * uploadSg checks the network and loads the rows into the static list sgListAbgabeFromDb.
 * uploadSgRecursive then posts the head of that list. On success it marks the row as sent, drops
 * it from the list and starts the next step from the Volley callback. The run ends with
 * onFinish(true) once the list is empty, or onFinish(false) at the first error.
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
import at.dataphone.lavie2024.database.Sondergepaeck;
import at.dataphone.lavie2024.database.SondergepaeckTable;
import at.dataphone.lavie2024.network.rest.gson.request.LuggageSpecial;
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

public class SgNw {
    private static final String TAG = SgNw.class.getSimpleName();

    /**
     * One table helper is shared by every call and callback; it both loads the pending rows and
     * marks them as sent.
     */
    private static SondergepaeckTable sondergepaeckTable = new SondergepaeckTable();
    /**
     * Holds the rows of the current run; element 0 is always the one being posted, and each
     * successful post shrinks the list by one.
     */
    private static List<Sondergepaeck> sgListAbgabeFromDb;

    /**
     * Entry point for a run; without a network it reports failure and does not touch the database.
     */
    public static void uploadSg(final Context context, final INetworkRestListener listener) {
        if (!AndroidUtil.isNetworkAvailable(context)) {
            listener.onFinish(false, "Nicht \u00fcbertragen.", "Keine Netzwerkverbindung.");
            return;
        }

        // Replaces the list with whatever getDataForWsInsert returns; a null or empty result ends
        // the run at once as a success.
        sgListAbgabeFromDb = sondergepaeckTable.getDataForWsInsert(Database.instance(context));
        uploadSgRecursive(context, listener);
    }

    /**
     * Each call handles at most one row; the next call starts only from the response callback, so
     * the posts never overlap.
     */
    private static void uploadSgRecursive(final Context context, final INetworkRestListener iNetworkRestListener) {
        String dphUrlConsole = ConfigMain.getDphUrlConsole();
        // The URL is checked on every step; an empty URL throws instead of notifying the listener,
        // including from inside a response callback.
        if (TextUtils.isEmpty(dphUrlConsole))
            throw new IllegalArgumentException("Server URL not set!");
        // A base of X gives X/apiv1/luggage/insertSpecial.
        final String callUrl = String.format("%s/apiv1/luggage/insertSpecial", dphUrlConsole);

        // This is both the empty-input case and the normal end: with three rows, three posts
        // succeed, then this branch reports success.
        if (sgListAbgabeFromDb == null || sgListAbgabeFromDb.size() == 0) {
            iNetworkRestListener.onFinish(true, "\u00dcbertragen.", null);

        } else {
            // The row and its guid are captured as finals so the callback marks and removes
            // exactly this record.
            final Sondergepaeck sg = sgListAbgabeFromDb.get(0);
            final String guid = sg.getGuid();
            LuggageSpecial payload = new LuggageSpecial();
            payload.tag = sg.getTag();
            payload.standort = sg.getStandort();
            payload.benutzerRecorded = sg.getBenutzer();

            Map<String, String> headers = new HashMap<>();
            // The token is read for each row, so a token changed during the run is used from the
            // next post on.
            headers.put("Authorization", "Bearer " + Identity.instance().getToken());

            VolleyPostRequest request = new VolleyPostRequest<String, LuggageSpecial>(callUrl, String.class, headers, payload, LuggageSpecial.class, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {
                    // Marks the row in the database first, then removes it from the list; if it
                    // were not removed, the same row would be posted again without end.
                    sondergepaeckTable.updateRowsToGesendet(guid, Database.instance(context));
                    sgListAbgabeFromDb.remove(sg);    // "lokalen" Datensatz loeschen ... =>
                    uploadSgRecursive(context, iNetworkRestListener); // .. und rekursiv den naechst "lokalen" Datensatz abgeben.
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    // Any error ends the run; the failed row and all later ones stay in the list
                    // and in the database unchanged.
                    FLog.e(TAG, String.format("uploadSgRecursive [url %s...].", callUrl), error);
                    String errorMsg = "";
                    // HTTP 401 gives "Nicht autorisiert.", any other status gives "Fehler.", and
                    // no response at all gives "Verbindungsfehler.".
                    if (error.networkResponse != null) {
                        if (error.networkResponse.statusCode == 401)
                            errorMsg = "Nicht autorisiert.";
                        else
                            errorMsg = "Fehler.";
                    } else
                        errorMsg = "Verbindungsfehler.";

                    String errorMessage = "";
                    // NoConnectionError is a subclass of NetworkError, so it must be tested first.
                    // Error types not listed leave the detail empty. For example, a TimeoutError
                    // with no message gives "Verbindungsfehler. [Timeout]".
                    if (error instanceof TimeoutError)
                        errorMessage = !TextUtils.isEmpty(error.getMessage()) ? String.format("[%s]", error.getMessage()) : "[Timeout]";
                    else if (error instanceof NoConnectionError)
                        errorMessage = !TextUtils.isEmpty(error.getMessage()) ? String.format("[%s]", error.getMessage()) : "[NoConnection]";
                    else if (error instanceof AuthFailureError)
                        errorMessage = !TextUtils.isEmpty(error.getMessage()) ? String.format("[%s]", error.getMessage()) : "[AuthFailure]";
                    else if (error instanceof ServerError)
                        errorMessage = !TextUtils.isEmpty(error.getMessage()) ? String.format("[%s]", error.getMessage()) : "[ServerError]";
                    else if (error instanceof NetworkError)
                        errorMessage = !TextUtils.isEmpty(error.getMessage()) ? String.format("[%s]", error.getMessage()) : "[NetworkError]";
                    else if (error instanceof ParseError)
                        errorMessage = !TextUtils.isEmpty(error.getMessage()) ? String.format("[%s]", error.getMessage()) : "[ParseError]";

                    iNetworkRestListener.onFinish(false, "Nicht \u00fcbertragen.", errorMsg + " " + errorMessage);
                }
            });

            // The retry policy must be set before the request is enqueued; Volley retries on its
            // own before the error listener runs.
            request.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());
            Networking.getInstance(context).enqueueRequest(request);
        }
    }
}
