/*
 * Lets the user enter a TOBT as a four-digit HHMM time for the currently selected flight and send
 * it, with a status, through VieServiceNw.setTobt. onCreate registers the bars, the single screen
 * and the paths that map event ids to handlers. navigate builds the data binding and keeps the
 * TOBT field and CdmModel in step. The NEXT handler validates the input, turns it into the next
 * UTC occurrence of that time and starts the send; the network callback then fires the NEXTNw
 * path. The static lastScreen lets a recreated activity show the screen again, and exit clears it
 * and disposes CdmModel.
 */
package at.dataphone.lavie2024.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.database.Flug;
import at.dataphone.lavie2024.database.Leistung;
import at.dataphone.lavie2024.databinding.Cdm10TsatBinding;
import at.dataphone.lavie2024.models.CdmModel;
import at.dataphone.lavie2024.models.VtMainModel;
import at.dataphone.lavie2024.network.soap.VieServiceNw;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListener;
import at.dataphone.lavie2024.vie.IdentityCdm;
import at.dataphone.lavie2024.vie.Kriteria;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class CdmActivity extends PageflowActivity {
    private static String TAG = "CdmActivity";
    /**
     * Labels shown in the status dialog and their numeric codes for the service: "confirmed" is
     * sent as 3, and any other selected label is sent as 2.
     */
    private static final String STATUSLIST_CONFIRMED = "confirmed";
    private static final int STATUSLIST_CONFIRMED_VALUE = 3;
    private static final String STATUSLIST_MANUAL = "manual";
    private static final int STATUSLIST_MANUAL_VALUE = 2;


    // letzter bekannter screen
    // dient zur wiederanzeige vom letzten screen ohne den Menu-Stack ueber einen android intent neu aufbauen zu muessen.
    private static LaScreen lastScreen = null;

    /**
     * Rebuilt on every navigate; on10BtnStatus maps a clicked position back to a label by index,
     * so the dialog items must stay in this list's order.
     */
    final ArrayList<String> statusList = new ArrayList<>();

    /*******************************************************************************************************************
     * attr.
     ******************************************************************************************************************/
    private CdmModel model;
    /**
     * Both models are looked up in onResume, and navigate and the event handlers read them from
     * these fields.
     */
    private VtMainModel vtMainModel;


    /*******************************************************************************************************************
     * returns a intent for this activity.
     ******************************************************************************************************************/
    public static Intent createIntent(Context context) {
        Intent i = new Intent(context, CdmActivity.class);
        return i;
    }

    /*******************************************************************************************************************
     * lifecycle
     ******************************************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG_PAGEFLOWACTIVITY += "-CdmActivity";
        super.onCreate(savedInstanceState);
        isScanActivity = false;

        // Falls back to the screen last stored by navigate when the activity is created again with
        // no current screen of its own.
        if ((currentScreen == null) && (lastScreen != null)) {
            currentScreen = lastScreen;
        }

        // Each bar type is bound to a container view id, and the paths below name the bar their
        // button is placed in.
        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        // The screen id is the layout id, which is what navigate switches on.
        screens.add(new LaScreen(R.layout.cdm10_tsat, 5, false, "notset"));

        // Each path ties an event id on this screen to a handler and a button in a bar; EXIT runs
        // onExit.
        paths.add(new LaPath(R.layout.cdm10_tsat, "EXIT", R.layout.cdm10_tsat, onExit, 0, R.mipmap.ic_home_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.cdm10_tsat, "eventId_changeFlight", R.layout.cdm10_tsat, onChangeFlight, 4, R.mipmap.ic_airplanemode_active_white_36dp, null, LaBar.Bar.NAVIGATION));
        // This path has no event id and no handler, only the label "Cdm" in the navigation bar.
        paths.add(new LaPath(R.layout.cdm10_tsat, null, R.layout.cdm10_tsat, null, 1, 0, "Cdm", LaBar.Bar.NAVIGATION));

        paths.add(new LaPath(R.layout.cdm10_tsat, "eventId_btnStatus", R.layout.cdm10_tsat, on10BtnStatus, 0, R.mipmap.ic_home_white_36dp, null, LaBar.Bar.NAVIGATION));

        // NEXT runs on10Next, which starts the network send.
        paths.add(new LaPath(R.layout.cdm10_tsat, "NEXT", R.layout.cdm10_tsat, on10Next, 0, 0, "setzen", LaBar.Bar.BUTTON));
        // Fired by the setTobt callback after success or after the failure dialog; it has no
        // handler and sits in the OTHER bar.
        paths.add(new LaPath(R.layout.cdm10_tsat, "NEXT" + "Nw", R.layout.cdm10_tsat, null, 0, 0, null, LaBar.Bar.OTHER));

    }

    @Override
    protected void onResume() {
        model = CdmModel.instance(context);
        vtMainModel = VtMainModel.instance(context);

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void navigate(LaScreen laScreen) {
        Cdm10TsatBinding binding = null;

        switch (laScreen.getScreenId()) {
            case R.layout.cdm10_tsat:
                lastScreen = laScreen;

                // The layout and binding are created anew on every navigation to this screen.
                binding = DataBindingUtil.setContentView(this, R.layout.cdm10_tsat);
                binding.setModel(model);
                binding.setVtMainModel(vtMainModel);
                binding.setActivity(this);

                binding.etTobt.setText(model.getTobt());

                // Puts the cursor after the restored text; a null TOBT gives position 0.
                binding.etTobt.setSelection(model.getTobt() != null ? model.getTobt().length() : 0);

                // Added after setText, so the initial fill does not write back. From then on every
                // edit is copied into the model, and on10Next reads the value from the model, not
                // from the view.
                binding.etTobt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        model.setTobt(s.toString());
                    }
                });

                // The list is refilled and the shown status reset to confirmed each time the
                // screen is built, so an earlier manual choice does not carry over.
                statusList.clear();
                statusList.add(STATUSLIST_CONFIRMED);
                statusList.add(STATUSLIST_MANUAL);
                model.setAnzeigeStatus(STATUSLIST_CONFIRMED);

                break;

            default:
                // Unknown screen ids are only logged; super.navigate is still called.
                FLog.e(TAG, String.format("screen not found."));
        }
        super.navigate(laScreen);
    }

    /*******************************************************************************************************************
     * pageflow.
     ******************************************************************************************************************/
    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // Reports RESULT_OK with screen path value 30 to the calling activity before closing
            // through exit.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("RESULT_EXTRA_SCREENPATH", "RESULT_VALUE_SCREENPATH_30");
            setResult(Activity.RESULT_OK, returnIntent);
            exit();
            return "BREAK_PAGEFLOW";
        }
    };

    private ILaEventHandler onChangeFlight = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.mipmap.ic_airplanemode_active_black_36dp);
            builder.setTitle("Flug wechslen");

            // The warning about unsent data depends on hasOffeneErf, which looks only at areas the
            // user has rights for.
            if (hasOffeneErf()) {
                builder.setMessage("Nicht gesendete Daten vorhanden.\n\nTrotztem wechseln und Daten verwerfen?");
            } else {
                builder.setMessage("Diesen Flug wechseln?");
            }

            builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.setPositiveButton("wechseln", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Clears the flight data first, then returns screen path value 20 to the
                    // caller and closes.
                    vtMainModel.clearFlugdata();

                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("RESULT_EXTRA_SCREENPATH", "RESULT_VALUE_SCREENPATH_20");
                    setResult(Activity.RESULT_OK, returnIntent);
                    exit();
                    dialog.cancel();
                }
            });
            builder.show();
            return "BREAK_PAGEFLOW";
        }
    };

    private ILaEventHandler on10BtnStatus = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Auswahl Status");

            // Items are added in statusList order, so the index "which" in the click listener
            // points to the same label.
            final ArrayAdapter<String> itemsAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
            for (String status : statusList) {
                itemsAdapter.add(status);
            }

            builder.setAdapter(itemsAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    model.setAnzeigeStatus(statusList.get(which));
                }
            });
            builder.setPositiveButton("abbrechen", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return "BREAK_PAGEFLOW";
        }
    };


    private ILaEventHandler on10Next = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // Old error state is cleared, and the TOBT is taken out of the model and reset to null
            // before validation. An empty entry returns null without any error shown.
            model.setShowErrorTobt(false);
            model.setErrorTobt(null);

            String tobt = model.getTobt();
            model.setTobt(null);

            if (TextUtils.isEmpty(tobt)) {
                return null;
            }

            tobt = tobt.trim();
            // Accepts exactly four digits from 0000 to 2359 after trimming: "0930" passes, while
            // "2400", "930" and "09:30" fail.
            if (!Pattern.matches("^(([0][0-9])|([1][0-9])|([2][0-3]))[0-5][0-9]$", tobt)) {
                model.setShowErrorTobt(true);
                model.setErrorTobt("Format Tobt ungültig. ([0][0-9])|([1][0-9])|([2][0-3]))[0-5][0-9]$");
                AndroidUtil.toneError();
                return null;
            }

            // The regex already guarantees two numeric pairs, e.g. "0930" gives std 9 and min 30;
            // the catch handles any parse failure anyway.
            int std, min;
            try {
                std = Integer.parseInt(tobt.substring(0, 2));
                min = Integer.parseInt(tobt.substring(2, 4));
            } catch (Exception e) {
                model.setShowErrorTobt(true);
                model.setErrorTobt("Format Tobt nicht verarbeitbar.");
                AndroidUtil.toneError();
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            Calendar now = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
            // The x1 to x4 logs trace the computed times; SimpleDateFormat without a set zone
            // formats them in the device's default zone, not UTC.
            FLog.w(TAG, "x1 " + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(now.getTime()));

            Calendar c = new GregorianCalendar();
            c.setTimeZone(TimeZone.getTimeZone("UTC"));
            FLog.w(TAG, "x2 " + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(c.getTime()));

            // c takes the current UTC instant; only hour, minute and second are replaced below, so
            // the milliseconds of now stay.
            c.setTimeInMillis(now.getTimeInMillis());

            c.set(Calendar.HOUR_OF_DAY, std);
            c.set(Calendar.MINUTE, min);
            c.set(Calendar.SECOND, 0);

            // eine bereits vergangene Uhrzeit gilt fuer den naechsten Tag
            if (c.getTimeInMillis() < now.getTimeInMillis()) {
                // Example: now is 22:15:40 UTC and the input is 0930, giving today 09:30:00, which
                // is earlier, so the next day's 09:30 is used. Input 2215 at that moment also
                // moves to the next day, because 22:15:00 is before 22:15:40.
                c.add(Calendar.DAY_OF_MONTH, 1);
            }

            FLog.w(TAG, "x3 " + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(c.getTime()));


            // With no selected flight the send is abandoned after the TOBT has already been
            // cleared from the model.
            Flug flug = VtMainModel.instance(context).getFlugSelected();
            if (flug == null) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }
            Date datum = flug.getDate();
            String flugnr = flug.getFlugnr();
            // The WLAN IP and the IdentityCdm credentials are passed to the SOAP call together
            // with the flight date and number.
            String ctxtip = AndroidUtil.currentWlanIpFormated(context);
            String password = IdentityCdm.Instance().getPassword();
            String loginname = IdentityCdm.Instance().getUsername();
            int user = IdentityCdm.Instance().getUser();
            Date tobtTime = c.getTime();


            FLog.w(TAG, "x4 " + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(tobtTime));

            // - confirmed
            // - manual


            if (TextUtils.isEmpty(model.getAnzeigeStatus())) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            // Maps the display label to the service code: "confirmed" gives 3, and every other
            // non-empty label gives 2.
            int status = STATUSLIST_MANUAL_VALUE;
            if (model.getAnzeigeStatus().equals(STATUSLIST_CONFIRMED)) {
                status = STATUSLIST_CONFIRMED_VALUE;
            }
            // Shown before the asynchronous call and dismissed as the first step of onFinish.
            initProgressDialog("Datenübertragung", "Daten Senden.", false);

            // Both outcomes end in the NEXTNw event: on success it fires directly after a toast,
            // and on failure it fires when "weiter" is pressed in the error dialog, which shows
            // errcode and errtxt only when they are non-empty.
            VieServiceNw.setTobt(datum, flugnr, tobtTime, status, user, ctxtip, password, loginname, context, new INetworkSoapListener() {
                @Override
                public void onFinish(boolean success, String errcode, String errtxt) {
                    dismissProgressDialog();
                    if (success) {
                        Toast.makeText(context, "TOBT erfolgreich übertragen.", Toast.LENGTH_SHORT).show();
                        handleEvent(laEvent.getLaPath().getEventId() + "Nw");
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                        builder.setTitle("Cdm");
                        builder.setMessage(
                                "Übertragung nicht möglich.\n\n" +
                                        (!TextUtils.isEmpty(errcode) ? errcode + "\n\n" : "") +
                                        (!TextUtils.isEmpty(errtxt) ? errtxt : ""));
                        builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                handleEvent(laEvent.getLaPath().getEventId() + "Nw");
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }
            });
            // Returns the event id to the pageflow while the send is still running; the follow-up
            // comes later from the callback.
            return laEvent.getLaPath().getEventId();
        }
    };


    /**
     * Clears lastScreen so the next start does not restore this screen, and disposes CdmModel so
     * the next CdmModel.instance call creates a new model, then finishes the activity.
     */
    private void exit() {
        hideKeyboard();
        lastScreen = null;
        CdmModel.dispose();
        finish();
    }


    /*******************************************************************************************************************
     * logic
     ******************************************************************************************************************/
    private boolean hasOffeneErfCl() {
        // Counts as unsent when any criterion was clicked after the last criteria send time;
        // lastKriteriaSendTs must be non-null whenever some criterion has a click time.
        Date lastKriteriaSendTs = vtMainModel.getLastKriteriaSendTs();

        List<Kriteria> kriterien = vtMainModel.getKriterien();
        if (kriterien != null && kriterien.size() > 0) {
            for (Kriteria k : kriterien) {
                if (k.getLastClick() != null) {
                    if (k.getLastClick().getTime() > lastKriteriaSendTs.getTime()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean hasOffeneErfLe() {
        // Any recorded Leistung at all counts as unsent data; null or empty lists do not.
        List<Leistung> erfLeistungen = vtMainModel.getErfLeistungen();
        if (erfLeistungen != null && erfLeistungen.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Each area is checked only when VtMainModel grants the right for it, so data in an area
     * without the right never triggers the warning.
     */
    private boolean hasOffeneErf() {
        if (vtMainModel.isRechteCl()) {
            if (hasOffeneErfCl()) {
                return true;
            }
        }
        if (vtMainModel.isRechteLe()) {
            if (hasOffeneErfLe()) {
                return true;
            }
        }
        return false;
    }
}
