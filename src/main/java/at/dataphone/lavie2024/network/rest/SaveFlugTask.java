/*
 * Replaces the stored flight list with the flights from a server response, on a background thread,
 * while a progress dialog that cannot be cancelled is shown. The table is emptied first, and only
 * flights with a schedule date are written back. The flight update marker is set once all flights
 * are written.
 */
package at.dataphone.lavie2024.network.rest;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.util.DateUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.database.Flug;
import at.dataphone.lavie2024.database.FlugTable;
import at.dataphone.lavie2024.database.UpdateTable;
import at.dataphone.lavie2024.network.rest.gson.response.WsFlight;

import java.util.ArrayList;

public class SaveFlugTask extends AsyncTask<Void, Void, Void> {

    private ProgressDialog progressDialog;
    private Context context;
	private WsFlight[] response;
	private FlugTable flugTable;
	private UpdateTable updateTable;

    public SaveFlugTask(Context context, WsFlight[] response, FlugTable flugTable, UpdateTable updateTable){
        this.context = context;
        this.response = response;
        this.flugTable = flugTable;
        this.updateTable = updateTable;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Created and shown on the UI thread before doInBackground starts; onPostExecute closes
        // it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setIcon(R.mipmap.ic_file_download_black_36dp);
        progressDialog.setTitle("Flüge auf dem Gerät speichern");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The table is cleared before the new rows are written, so flights missing from the
        // response disappear.
        flugTable.delete(Database.instance(context));

        ArrayList<Flug> flugs = new ArrayList<>();
		for (int i = 0; i < response.length; i++) {
			WsFlight response_i = response[i];

			// Flights without a schedule date are not stored
			if (response_i.scheduleDate != null) {
				flugs.add(
						new Flug(
								response_i.oid,
								response_i.aurlineCode + response_i.flightnumber,
								response_i.scheduleDate,
								DateUtil.utcToformat(response_i.scheduleDate.getTime(), "HHmm"),
								DateUtil.utcToformat(response_i.scheduleDate.getTime(), "HHmm")
						));
			}
		}

		for (Flug f : flugs)
			flugTable.replace(f, Database.instance(context));

        // The marker is set only after every flight has been written.
        updateTable.updateFlight(Database.instance(context));

        return null;
    }

    @Override
    protected void onPostExecute(Void v){
        super.onPostExecute(v);

	    // The dialog is closed only if it exists and is still showing.
	    if(progressDialog != null && progressDialog.isShowing()){
		    progressDialog.dismiss();
	    }
    }

}
