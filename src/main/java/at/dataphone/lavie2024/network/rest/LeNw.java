/*
 * Keeps the local service catalogue in step with the server and uploads recorded service headers
 * together with their items. download fetches the whole catalogue and rebuilds the local table
 * from it. If the request fails, download empties the local table and sets the default update
 * marker instead. upload loads every stored header, attaches its items and puts the list in the
 * static leListAbgabe. uploadLeRecursive then sends the head of that list. A successful send
 * deletes that header and its items locally, and the chain goes on from the response callback. The
 * first error stops the chain. Unlike the luggage upload, nothing here prevents two chains from
 * sharing leListAbgabe at the same time.
 */
package at.dataphone.lavie2024.network.rest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.transfer.network.Networking;
import at.dataphone.lakernel.transfer.network.volley.VolleyGetRequest;
import at.dataphone.lakernel.transfer.network.volley.VolleyPostRequest;
import at.dataphone.lakernel.transfer.network.volley.VolleyUtil;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.database.ErfassteLeistung;
import at.dataphone.lavie2024.database.ErfassteLeistungTable;
import at.dataphone.lavie2024.database.KopfErfassteLeistung;
import at.dataphone.lavie2024.database.KopfErfassteLeistungTable;
import at.dataphone.lavie2024.database.Leistung;
import at.dataphone.lavie2024.database.LeistungTable;
import at.dataphone.lavie2024.database.UpdateTable;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkDatenuebertragung;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkListener;
import at.dataphone.lavie2024.network.rest.gson.request.ServiceInvoice;
import at.dataphone.lavie2024.network.rest.gson.request.WsAccountedService;
import at.dataphone.lavie2024.network.rest.gson.response.WsService;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeNw implements INetworkDatenuebertragung {

	private static final String					TAG	= "LeNw";
	/**
	 * Table helpers are static, so all instances share them.
	 */
	static private LeistungTable				leistungTable				= new LeistungTable();
	static private KopfErfassteLeistungTable	kopfErfassteLeistungTable	= new KopfErfassteLeistungTable();
	static private ErfassteLeistungTable		erfassteLeistungTable		= new ErfassteLeistungTable();
	static private UpdateTable					updateTable					= new UpdateTable();

	/**
	 * Headers still to send; static and consumed from index 0 by uploadLeRecursive and its success
	 * callback.
	 */
	private static List<KopfErfassteLeistung>	leListAbgabe;

	public LeNw() {
	}

	/**
	 * Reports through the listener only; a missing server URL is thrown instead of reported.
	 */
	@Override
	public void download(final Context context, final INetworkListener iNetworkResponseListener) {
		if (!AndroidUtil.isNetworkAvailable(context)) {
			iNetworkResponseListener.onFinish(false, "Leistungen nicht geladen.", "Keine Netzwerkverbindung.");
			return;
		}

		String baseUrl = ConfigMain.getDphUrlConsole();
		if (TextUtils.isEmpty(baseUrl)) throw new IllegalArgumentException("Server URL not set!");
		final String url = String.format("%s" + "/apiv1/services/listServices", baseUrl);

		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", "Bearer " + Identity.instance().getToken());

		VolleyGetRequest<WsService[]> leistungenRequest = new VolleyGetRequest<>(
				url,
				WsService[].class,
				headers,
				new Response.Listener<WsService[]>() {
					@Override
					public void onResponse(WsService[] response) {
						// A null body is a failure and leaves the local catalogue untouched.
						if (response == null) {
							iNetworkResponseListener.onFinish(false, "Leistungen konnten nicht geladen werden.", "");
							return;
						}
						// An empty catalogue still counts as a success: the table is cleared and
						// marked updated, so services can be recorded with no predefined entries.
						if (response.length == 0) {
							FLog.w(TAG, "Keine Leistungen vom Server geliefert – Leistungserfassung wird trotzdem erlaubt.");
							leistungTable.delete(Database.instance(context));
							updateTable.updateLeistung(Database.instance(context));
							iNetworkResponseListener.onFinish(true, "Keine vordefinierten Leistungen vorhanden.", null);
							return;
						}

						// Clearing before inserting removes services the server no longer lists;
						// replace alone would keep them.
						leistungTable.delete(Database.instance(context));

						// Each response entry becomes one Leistung; for example, 3 entries give
						// the message "Leistungen geladen. (3)".
						ArrayList<Leistung> leistungen = new ArrayList<Leistung>();
						for (int i = 0; i < response.length; i++) {
							WsService response_i = response[i];
							leistungen.add(
									new Leistung(response_i.oid, response_i.key,
											response_i.name, response_i.type, response_i.einheit));
						}

						for (Leistung l : leistungen)
							leistungTable.replace(l, Database.instance(context));

						// The update marker is set only after every row has been written.
						updateTable.updateLeistung(Database.instance(context));
						iNetworkResponseListener.onFinish(true, "Leistungen geladen. (" + leistungen.size() + ")", null);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						FLog.e(TAG, String.format("download [url %s...].", url), error);
						// Any failed download also empties the catalogue and records the default
						// update marker, so stale services are not kept.
						leistungTable.delete(Database.instance(context));
						updateTable.updateLeistungDefault(Database.instance(context));
						String messageVerbindungsfehler = "Verbindungsfehler.";
						String messageFehler = "Fehler.";
						String messageServerfehler = "Serverfehler.";
						String messageNichtAutorisiert = "Nicht autorisiert.";
						String errorMessage = "";
						String responseError = "";
						// Same mapping as in the upload, with 500 additionally shown as a server
						// error.
						if (error.networkResponse != null) {
							switch (error.networkResponse.statusCode) {
								case 401:
									responseError = messageNichtAutorisiert;
									break;
								case 500:
									responseError = messageServerfehler;
									break;
								default:
									responseError = messageFehler;
							}
						} else {
							responseError = messageVerbindungsfehler;
						}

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

						iNetworkResponseListener.onFinish(false, "Leistungen nicht geladen.", responseError + " " + errorMessage);
					}
				}
		);

		leistungenRequest.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());

		Networking.getInstance(context).enqueueRequest(leistungenRequest);
	}

	/**
	 * Builds the whole upload list first and then starts the chain; the listener gets one final
	 * result.
	 */
	@Override
	public void upload(final Context context, final INetworkListener iNetworkResponseListener) {
		if (!AndroidUtil.isNetworkAvailable(context)) {
			iNetworkResponseListener.onFinish(false, "Leistungen nicht übertragen. Gespeichert.", "Keine Netzwerkverbindung.");
			return;
		}

		// Cleared first so that an early return below leaves no list from an earlier run for a
		// chain to pick up.
		leListAbgabe = null;

		List<KopfErfassteLeistung> leistungenKopfList = kopfErfassteLeistungTable.get(Database.instance(context));

		for (KopfErfassteLeistung leistungKopf : leistungenKopfList) {
			List<ErfassteLeistung> erfassteLeistungenList = erfassteLeistungTable.getByGuidKopf(leistungKopf.getGuid(), Database.instance(context));
			// A single header without items aborts the whole upload before anything is sent; its
			// data stays in the database.
			if (erfassteLeistungenList == null || erfassteLeistungenList.size() == 0) {
				iNetworkResponseListener.onFinish(false, "Fehler", null);
				return;
			}
			// Items are attached to the header object so that the send step does not query the
			// database again.
			leistungKopf.setDph_erfassteLeistungen(erfassteLeistungenList);
		}

		leListAbgabe = leistungenKopfList;

		uploadLeRecursive(context, iNetworkResponseListener);
	}

	private void uploadLeRecursive(final Context context, final INetworkListener iNetworkResponseListener) {
		final KopfErfassteLeistung kopfErfassteLeistung;

		// A null or empty list both mean nothing is left to send, which is reported as success
		// with an empty detail.
		if (leListAbgabe != null && leListAbgabe.size() > 0) {
			kopfErfassteLeistung = leListAbgabe.get(0);
		} else {
			kopfErfassteLeistung = null;
		}

		if (kopfErfassteLeistung == null) {
			iNetworkResponseListener.onFinish(true, "Leistungen übertragen.", "");
			return;
		}

		ServiceInvoice wsInvoice = new ServiceInvoice();
		wsInvoice.flight_oid = kopfErfassteLeistung.getFlug_oid();
		wsInvoice.erfassungid = kopfErfassteLeistung.getErfassungId();
		wsInvoice.name_function = kopfErfassteLeistung.getName();
		wsInvoice.mdeTimestamp = kopfErfassteLeistung.getInsertTs();

		// The photo is sent as Base64 only when present, but the MIME type is set in every case.
		if (kopfErfassteLeistung.getRes_foto() != null) {
			wsInvoice.idImageBase64 = Base64.encodeToString(kopfErfassteLeistung.getRes_foto(), Base64.DEFAULT);
		}
		wsInvoice.idImageMimeType = "image/jpeg";

		if (kopfErfassteLeistung.getRes_unterschrift() != null) {
			wsInvoice.signImageBase64 = Base64.encodeToString(kopfErfassteLeistung.getRes_unterschrift(), Base64.DEFAULT);
		}
		wsInvoice.signImageMimeType = "image/jpeg";

		// The list is attached to the invoice before it is filled; the loop below adds to the same
		// object.
		List<WsAccountedService> wsServiceList = new ArrayList<>();
		wsInvoice.services = wsServiceList;

		List<ErfassteLeistung> erfassteLeistungenList = kopfErfassteLeistung.getDph_erfassteLeistungen();
		// The header has already been taken from the list, but a failure here stops the chain and
		// leaves it there.
		if (erfassteLeistungenList == null || erfassteLeistungenList.size() == 0) {
			iNetworkResponseListener.onFinish(false, "Fehler", "");
			return;
		}

		// One accounted entry per recorded item: the catalogue oid plus the quantity converted to
		// BigDecimal.
		for (ErfassteLeistung erfassteLeistungRow : erfassteLeistungenList) {
			WsAccountedService s = new WsAccountedService();
			s.oid = erfassteLeistungRow.getOid();
			s.menge = new BigDecimal(erfassteLeistungRow.getMenge());
			wsServiceList.add(s);
		}

		String baseUrl = ConfigMain.getDphUrlConsole();
		// Thrown after the header is chosen; the header stays at the front of the list.
		if (TextUtils.isEmpty(baseUrl)) throw new IllegalArgumentException("Server URL not set!");
		final String url = String.format("%s" + "/apiv1/serviceAccounting/recordInvoice", baseUrl);

		Map<String, String> headers = new HashMap<>();
		headers.put("Authorization", "Bearer " + Identity.instance().getToken());

		VolleyPostRequest<String, ServiceInvoice> leistungenRequest = new VolleyPostRequest<>(
				url,
				String.class,
				headers,
				wsInvoice,
				ServiceInvoice.class,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// On success the header leaves the list and is deleted locally together
						// with its items, matched by its guid. The logs show the delete results,
						// and a later upload cannot resend the header.
						leListAbgabe.remove(kopfErfassteLeistung);

						FLog.d("Delete", "deleteKopf "
								+ kopfErfassteLeistungTable.deleteRow(kopfErfassteLeistung.getGuid(), Database.instance(context)));
						FLog.d("Delete", "deleteAllItems "
								+ erfassteLeistungTable.deleteByGuid_kopf(kopfErfassteLeistung.getGuid(), Database.instance(context)));

						uploadLeRecursive(context, iNetworkResponseListener);
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						FLog.e(TAG, String.format("uploadLeRecursive [url %s...].", url), error);
						String messageVerbindungsfehler = "Verbindungsfehler.";
						String messageFehler = "Fehler.";
						String messageServerfehler = "Serverfehler.";
						String messageNichtAutorisiert = "Nicht autorisiert.";
						String messageLeistungNichtGefunden = "Leistung nicht gefunden.";
						String messageFlugNichtGefunden = "Flug nicht gefunden.";
						String errorMessage = "";
						String responseError = "";
						// 400 is shown as an unknown service and 404 as an unknown flight; 401,
						// 500 and other codes are mapped as in download.
						if (error.networkResponse != null) {
							switch (error.networkResponse.statusCode) {
								case 400:
									responseError = messageLeistungNichtGefunden;
									break;
								case 401:
									responseError = messageNichtAutorisiert;
									break;
								case 404:
									responseError = messageFlugNichtGefunden;
									break;
								case 500:
									responseError = messageServerfehler;
									break;
								default:
									responseError = messageFehler;
							}
						} else {
							responseError = messageVerbindungsfehler;
						}

						// NoConnectionError is tested before its parent NetworkError so that it
						// gets its own label.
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

						// The chain stops here; the header that failed and all later headers stay
						// in the database and are read again by the next upload.
						iNetworkResponseListener.onFinish(false, "Leistungen nicht übertragen.", responseError + " " + errorMessage);
					}
				}
		);

		leistungenRequest.setRetryPolicy(VolleyUtil.getDefaultRetryPolicy());

		Networking.getInstance(context).enqueueRequest(leistungenRequest);
	}
}
