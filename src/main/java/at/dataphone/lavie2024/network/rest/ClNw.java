/*
 * Sends recorded checklist results to the server and fetches checklist criteria and images for a
 * flight, each through a Volley request that carries the identity token as a bearer header. An
 * upload reads each stored header with its recorded items into the shared static queue, then posts
 * one header at a time. Each success removes that header from the queue and the database and
 * triggers the next post, so the requests run strictly one after another. The static busy flag
 * blocks a second run, and a run that succeeds, fails or finds no server URL clears it. Results go
 * back to the caller through listener onFinish calls with German status and detail texts.
 */
package at.dataphone.lavie2024.network.rest;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.transfer.network.Networking;
import at.dataphone.lakernel.transfer.network.volley.VolleyGetRequest;
import at.dataphone.lakernel.transfer.network.volley.VolleyPostRequest;
import at.dataphone.lakernel.transfer.network.volley.VolleyUtil;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.database.ErfassteKriteria;
import at.dataphone.lavie2024.database.ErfassteKriteriaTable;
import at.dataphone.lavie2024.database.KopfErfassteKriteria;
import at.dataphone.lavie2024.database.KopfErfassteKriteriaTable;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkDatenuebertragung;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkListener;
import at.dataphone.lavie2024.network.rest.gson.GsonImageRequest;
import at.dataphone.lavie2024.network.rest.gson.request.CommitCLCriteriaCommand;
import at.dataphone.lavie2024.network.rest.gson.request.WsRecordedCLCriteria;
import at.dataphone.lavie2024.network.rest.gson.response.WsCLCriteria;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListenerBitmap;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListenerWsCLCriteria;
import at.dataphone.lavie2024.vie.Kriteria;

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
import java.util.List;
import java.util.Map;

/**
 * Implements the transfer interface for upload only; its download is empty, and the criteria and
 * image fetches are static methods called directly with their own listener types.
 */
public class ClNw implements INetworkDatenuebertragung{

    /**
     * Log tag used by the error handlers when they log the failed URL together with the Volley
     * error.
     */
    private static final String TAG = ClNw.class.getSimpleName();
    /**
     * The table helpers are static and shared by all instances and by the request callbacks, which
     * read and delete rows after the calling method has already returned.
     */
    private static KopfErfassteKriteriaTable kopfErfassteKriteriaTable = new KopfErfassteKriteriaTable();
    private static ErfassteKriteriaTable erfassteKriteriaTable = new ErfassteKriteriaTable();
    /**
     * Queue of headers still to send in the current run; index 0 is the one being posted, and a
     * success removes it. Null or empty means nothing is left, which ends the run with success.
     */
    private static List<KopfErfassteKriteria> clListAbgabe;
    /**
     * True while an upload run is sending headers; a further upload is refused until it ends.
     */
    private static volatile boolean uploadLaeuft;

    /**
     * Implementation in INetworkDatenuebertragung
     */
    @Override
    public void download(Context context, INetworkListener iNetworkListener) { }

    /**
     * Checks connectivity and the busy flag, then loads every header and attaches its recorded
     * items before any request is made. If any header has no items, the run is refused with
     * "Fehler" and nothing is sent, so no header goes out while a stored header lacks items. With
     * no headers at all, the run starts and reports success at once.
     */
    @Override
    public void upload(final Context context, final INetworkListener iNetworkListener) {
        // Network check
        if (!AndroidUtil.isNetworkAvailable(context)) {
            // Nothing is deleted on this path, so the stored checklists stay in the database for a
            // later upload.
            iNetworkListener.onFinish(false, "Checkliste nicht übertragen. Gespeichert.", "Keine Netzwerkverbindung.");
            return;
        }
        // A second run would reset the shared queue underneath the run still walking it, so it is
        // turned away here.
        if (uploadLaeuft) {
            iNetworkListener.onFinish(false, "Checkliste nicht übertragen. Gespeichert.", "Übertragung läuft bereits.");
            return;
        }

        // Cleared first so that a refused preparation below leaves no queue from an earlier run
        // behind.
        clListAbgabe = null;
        List<KopfErfassteKriteria> list = kopfErfassteKriteriaTable.get(Database.instance(context));
        for (KopfErfassteKriteria kopfErfassteKriteria:list) {
            // Items are matched to their header by the header's guid.
            List<ErfassteKriteria> erfassteKriteriaList = erfassteKriteriaTable.getByGuidKopf(kopfErfassteKriteria.getGuid(), Database.instance(context));
            if (erfassteKriteriaList == null || erfassteKriteriaList.size() == 0) {
                iNetworkListener.onFinish(false, "Fehler", null);
                return;
            }
            // The items are kept on the header object itself, and uploadClRecursive later reads
            // them from there to build the criteria list.
            kopfErfassteKriteria.setDph_erfassteKriteria(erfassteKriteriaList);
        }
        // Assigned only after every header has its items, so the queue never holds a header that
        // is only half prepared.
        clListAbgabe = list;

        // Upload aufrufen
        uploadLaeuft = true;
        // Starts the chain; from here the run ends only inside uploadClRecursive or its callbacks,
        // which report the final result.
        uploadClRecursive(context,iNetworkListener);
    }

    /**
     * Posts the head of the queue and, on success, calls itself from the response callback for the
     * next head, so the posts are chained through Volley callbacks rather than nested on the
     * stack. Example: with headers A, B and C, it posts A; A's success deletes A and posts B; B's
     * success deletes B and posts C; C's success leaves the queue empty, and the next call reports
     * "Checkliste übertragen.". If B fails, B and C stay stored and the run stops with the error
     * text. Expects upload to have set uploadLaeuft; the empty-queue end and each failure path
     * clear it.
     */
    private static void uploadClRecursive(final Context context,final INetworkListener iNetworkRestListener) {
        KopfErfassteKriteria kopfErfassteKriteriaNextItem = clListAbgabe != null && clListAbgabe.size() > 0 ? clListAbgabe.get(0) : null;

        // An empty or null queue is the normal end of a run; the flag is cleared before reporting,
        // so the listener may start a new upload at once.
        if (kopfErfassteKriteriaNextItem == null) {
            uploadLaeuft = false;
            iNetworkRestListener.onFinish(true, "Checkliste übertragen.", "");
        } else {

            // Create Request Object
            CommitCLCriteriaCommand commitCLCriteriaCommand = new CommitCLCriteriaCommand();
            commitCLCriteriaCommand.flight_oid = kopfErfassteKriteriaNextItem.getFlug_oid();
            commitCLCriteriaCommand.flightnumber = kopfErfassteKriteriaNextItem.getFlug_flugnr();
            commitCLCriteriaCommand.scheduleDate = kopfErfassteKriteriaNextItem.getFlug_scheduleDate();
            commitCLCriteriaCommand.annotation = kopfErfassteKriteriaNextItem.getAnmerkung();
            commitCLCriteriaCommand.grade = kopfErfassteKriteriaNextItem.getBenotung();
            commitCLCriteriaCommand.benutzername = Identity.instance().getUsername();
            // client_rowid is sent as 0 for every header. Flight fields, annotation and grade come
            // from the stored header, and the user name comes from the current identity.
            commitCLCriteriaCommand.client_rowid = 0;
            commitCLCriteriaCommand.criteria = new ArrayList<>();

            List<ErfassteKriteria> erfassteKriteriaList = kopfErfassteKriteriaNextItem.getDph_erfassteKriteria();

            // upload has already refused headers without items, so this is a guard: it clears the
            // flag and stops the run, leaving the remaining headers stored.
            if (erfassteKriteriaList == null || erfassteKriteriaList.size() == 0) {
                uploadLaeuft = false;
                iNetworkRestListener.onFinish(false,"Fehler.", "");
                return;
            }

            for (ErfassteKriteria erfassteKriteriumItem:erfassteKriteriaList) {
                WsRecordedCLCriteria wsRecordedCLCriteria = new WsRecordedCLCriteria();
                wsRecordedCLCriteria.criteria_oid = erfassteKriteriumItem.getOid();
                wsRecordedCLCriteria.recordedts = erfassteKriteriumItem.getInsertTs();
                // Each item's stored status is mapped by Kriteria.getStatusToUpload before
                // sending, while its oid and insert timestamp are copied as they are.
                wsRecordedCLCriteria.status = Kriteria.getStatusToUpload(erfassteKriteriumItem.getStatus());
                commitCLCriteriaCommand.criteria.add(wsRecordedCLCriteria);
            }

            // Url check...
            String dphUrlConsole = ConfigMain.getDphUrlConsole();
            // The flag is cleared before throwing, so a missing URL does not leave later uploads
            // refused as already running.
            if(TextUtils.isEmpty(dphUrlConsole)) {
                uploadLaeuft = false;
                throw new IllegalArgumentException("Server URL not set!");
            }
            // Create URL...
            final String callUrl = String.format("%s/apiv1/checklist/recordCriteria", dphUrlConsole);

            // Set Headers...
            Map<String, String> headers = new HashMap<>();
            // The token is read once per header, so each post in the chain uses whatever token the
            // identity holds at that moment.
            headers.put("Authorization", "Bearer " + Identity.instance().getToken());

            // Send PostRequest
            VolleyPostRequest<String, CommitCLCriteriaCommand> request = new VolleyPostRequest<String, CommitCLCriteriaCommand> (
                    callUrl,
                    String.class,
                    headers,
                    commitCLCriteriaCommand,
                    CommitCLCriteriaCommand.class,
                    new Response.Listener<String>() {
                        // The response body is not inspected; any success response counts as
                        // accepted.
                        @Override
                        public void onResponse(String response) {

                            // delete Kopf and items
                            clListAbgabe.remove(kopfErfassteKriteriaNextItem);
                            // The header was removed from the queue just above, and that is what
                            // advances the run; without it the next call would post the same
                            // header again. The header row and its item rows are then deleted by
                            // guid, and their results are only logged, so a failed delete does not
                            // stop the chain.
                            FLog.d("Delete", "deleteKopf " + kopfErfassteKriteriaTable.deleteRow(kopfErfassteKriteriaNextItem.getGuid(), Database.instance(context)));
                            FLog.d("Delete", "deleteAllItems " + erfassteKriteriaTable.deleteByGuid_kopf(kopfErfassteKriteriaNextItem.getGuid(), Database.instance(context)));

                            // Recursive call uploadCl
                            uploadClRecursive(context,iNetworkRestListener);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The header that failed and all later ones stay in the database for
                            // the next run.
                            FLog.e(TAG, String.format("uploadClRecursive [url %s...].", callUrl), error);
                            // Fehlerfälle checken
                            String statusTxt = "Fehler.";
                            String detailTxt = "";
                            // A timeout or a failed connection has no response object and so gets
                            // "Verbindungsfehler."; only a server answer yields a status code to
                            // map.
                            if (error.networkResponse != null) {
                                int statusCode = error.networkResponse.statusCode;
                                switch (statusCode) {
                                    case 401:
                                        statusTxt = "Nicht autorisiert.";
                                        break;
                                    case 404:
                                        statusTxt = "Flug nicht gefunden.";
                                        break;

                                    default:
                                        statusTxt = "Fehler.";
                                }
                            } else {
                                statusTxt = "Verbindungsfehler.";
                            }
                            // The detail tag is picked by error class, and an error message
                            // replaces the tag when it has one. NoConnectionError is tested before
                            // NetworkError because it is its subclass in Volley; otherwise it
                            // would be reported as "[NetworkError]". Example: a 404 ServerError
                            // without a message yields "Flug nicht gefunden. [ServerError]".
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
                            // Clearing the flag ends the run, so a later upload can retry the
                            // headers still stored.
                            uploadLaeuft = false;
                            iNetworkRestListener.onFinish(false, "Checkliste nicht übertragen. Gespeichert.", statusTxt + " " + detailTxt);
                        }
                    });
            // VolleyPolicy
            request.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());

            // Enqueue
            Networking.getInstance(context).enqueueRequest(request);

        }



    }

    /**
     * Fetches the criteria for one flight by appending the flight oid to the path; for example,
     * oid 42 gives ".../apiv1/checklist/getCriteria/42". The parsed array goes to the listener as
     * it is, and on failure the listener gets null data. There is no busy flag here, so several
     * fetches can run at once.
     */
    public static void downloadCl(final long flug_oid, final Context context, final INetworkRestListenerWsCLCriteria iNetworkRestListenerWsCLCriteria) {
        // Shown on every call, even when the fetch is then refused for lack of a network.
        Toast.makeText(context, "LeNw.download() START", Toast.LENGTH_SHORT).show();

        // Network check
        if (!AndroidUtil.isNetworkAvailable(context)) {
            iNetworkRestListenerWsCLCriteria.onFinish(false, "Nicht geladen.", "Keine Netzwerkverbindung.", null);
            return;
        }

        String dphUrlConsole = ConfigMain.getDphUrlConsole();
        // A missing server URL throws to the caller instead of calling the listener.
        if(TextUtils.isEmpty(dphUrlConsole)) {
            throw new IllegalArgumentException("Server URL not set!");
        }
        final String callUrl = String.format("%s/apiv1/checklist/getCriteria/", dphUrlConsole);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + Identity.instance().getToken());

        VolleyGetRequest<WsCLCriteria[]> request = new VolleyGetRequest<WsCLCriteria[]> (
                callUrl + flug_oid,
                WsCLCriteria[].class,
                headers,
                new Response.Listener<WsCLCriteria[]>() {
                    @Override
                    public void onResponse(WsCLCriteria[] response) {
                        iNetworkRestListenerWsCLCriteria.onFinish(true, null, null, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        FLog.e(TAG, String.format("downloadCl [url %s...].", callUrl), error);
                        // Fehlerfälle checken
                        String statusTxt = "Fehler.";
                        String detailTxt = "";
                        // Same mapping as in uploadClRecursive, except that 401 reads
                        // "Unautorisiert."; the detail tag follows the same class order.
                        if (error.networkResponse != null) {
                            int statusCode = error.networkResponse.statusCode;
                            switch (statusCode) {
                                case 401:
                                    statusTxt = "Unautorisiert.";
                                    break;
                                case 404:
                                    statusTxt = "Flug nicht gefunden.";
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
                        // For example, a timeout without a message ends as "Verbindungsfehler.
                        // [Timeout]" with null data.
                        iNetworkRestListenerWsCLCriteria.onFinish(false, "Nicht geladen.", statusTxt + " " + detailTxt, null);
                    }
                });
        // VolleyPolicy
        request.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());

        // Enqueue
        Networking.getInstance(context).enqueueRequest(request);

    }

    /**
     * Loads an image whose path, given as url, is appended to the getImage endpoint, and hands the
     * decoded bitmap to the listener.
     */
    public static void downloadImage(String url, final Context context, final INetworkRestListenerBitmap iNetworkRestListenerBitmap) {

        // Network check
        if (!AndroidUtil.isNetworkAvailable(context)) {
            iNetworkRestListenerBitmap.onFinish(false, "Nicht geladen.", "Keine Netzwerkverbindung.", null);
            return;
        }

        String dphUrlConsole = ConfigMain.getDphUrlConsole();
        if(TextUtils.isEmpty(dphUrlConsole)) {
            throw new IllegalArgumentException("Server URL not set!");
        }

        final String callUrl = String.format("%s/apiv1/checklist/getImage/", dphUrlConsole);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + Identity.instance().getToken());

        GsonImageRequest request = new GsonImageRequest(
                callUrl + url,
                headers,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // A success without a bitmap is turned into a failure, so listeners only
                        // get true with a bitmap in hand.
                        if(bitmap != null) {
                            iNetworkRestListenerBitmap.onFinish(true, null, null, bitmap);
                        } else {
                            iNetworkRestListenerBitmap.onFinish(false, "Nicht geladen.", "Kein Bild vom Server übermittelt.", bitmap);
                        }
                    }
                }, 0, 0, ImageView.ScaleType.FIT_CENTER, null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        FLog.e(TAG, String.format("downloadImage [url %s...].", callUrl), error);

                        // Fehlerfälle checken
                        String statusTxt = "Fehler.";
                        String detailTxt = "";
                        if (error.networkResponse != null) {
                            int statusCode = error.networkResponse.statusCode;
                            switch (statusCode) {
                                case 401:
                                    statusTxt = "Nicht autorisiert.";
                                    break;
                                // Here 404 refers to the image file, so its text differs from the
                                // criteria calls.
                                case 404:
                                    statusTxt = "Bilddatei nicht gefunden.";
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
                        iNetworkRestListenerBitmap.onFinish(false, "Nicht geladen.", statusTxt + " " + detailTxt, null);
                    }

                }

        );

        // VolleyPolicy
        request.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());

        // Enqueue
        Networking.getInstance(context).enqueueRequest(request);

    }

}
