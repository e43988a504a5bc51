/*
 * Runs a three-screen page flow (login, Flug search, process menu) and starts the CDM, checklist
 * and Leistung activities from the last screen. onCreate registers bars, screens and LaPath
 * transitions, each keyed by a source layout and an event id and optionally bound to an
 * ILaEventHandler. Handlers that start network work return "BREAK_PAGEFLOW" or stay on their
 * screen. The callbacks then fire the matching "NwPos" event through handleEvent, and that path
 * leads to the target screen. Shared state lives in the VtMainModel singleton and in static fields
 * kept across activity instances. A bound VtCdmService receives register, timer and unregister
 * messages over a Messenger pair.
 */
package at.dataphone.lavie2024.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.transfer.network.rest.auth.AuthEndpoint;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.database.Airline;
import at.dataphone.lavie2024.database.AirlineTable;
import at.dataphone.lavie2024.database.ErfassteKriteriaTable;
import at.dataphone.lavie2024.database.ErfassteLeistungTable;
import at.dataphone.lavie2024.database.Flug;
import at.dataphone.lavie2024.database.FlugTable;
import at.dataphone.lavie2024.database.KopfErfassteKriteriaTable;
import at.dataphone.lavie2024.database.KopfErfassteLeistungTable;
import at.dataphone.lavie2024.database.Leistung;
import at.dataphone.lavie2024.database.LeistungTable;
import at.dataphone.lavie2024.database.UpdateTable;
import at.dataphone.lavie2024.databinding.Vtmain10LoginBinding;
import at.dataphone.lavie2024.databinding.Vtmain20FlugBinding;
import at.dataphone.lavie2024.databinding.Vtmain30ProzesseBinding;
import at.dataphone.lavie2024.models.VtMainModel;
import at.dataphone.lavie2024.network.handler.NetworkHandlerDatenuebertragung;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkDatenuebertragung;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkHandlerDatenufcbertragungListener;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkListener;
import at.dataphone.lavie2024.network.rest.AirlineNw;
import at.dataphone.lavie2024.network.rest.ClNw;
import at.dataphone.lavie2024.network.rest.FlugNw;
import at.dataphone.lavie2024.network.rest.LeNw;
import at.dataphone.lavie2024.network.rest.gson.response.WsCLCriteria;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListenerWsCLCriteria;
import at.dataphone.lavie2024.network.soap.VieServiceNw;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListenerUser;
import at.dataphone.lavie2024.services.VtCdmService;
import at.dataphone.lavie2024.vie.IdentityCdm;
import at.dataphone.lavie2024.vie.Kriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VtMainActivity extends PageflowActivity {

    private static String TAG = "VtMainActivity";

    /**
     * Last screen shown by navigate. It is static, so it outlives this activity instance: onCreate
     * restores it when the base class has no current screen, and exit() clears it so the next
     * start begins afresh.
     */
    private static LaScreen lastScreen;

    /**
     * Set each time the Flug screen is shown, so onResume can switch back to it when a child
     * activity returns RESULT_VALUE_SCREENPATH_20.
     */
    private static LaScreen screenVtMain20Flug;

    /**
     * Static and shared; checkForUpdateTablesFlugAndLeistung asks it whether Flug, airline and
     * Leistung data need a new download.
     */
    private static UpdateTable updateTable = new UpdateTable();

    /**
     * Queried by autoupdateFlugSearch on every edit of the Flug field.
     */
    private static FlugTable flugTable = new FlugTable();

    private static KopfErfassteLeistungTable kopfErfassteLeistungTable = new KopfErfassteLeistungTable();

    /**
     * Extra key and values a child activity sets in its result. onActivityResult stores the value,
     * and onResume acts on the _20 value.
     */
    public final static String RESULT_EXTRA_SCREENPATH = "RESULT_EXTRA_SCREENPATH";
    public final static String RESULT_VALUE_SCREENPATH_20 = "RESULT_VALUE_SCREENPATH_20";
    public final static String RESULT_VALUE_SCREENPATH_30 = "RESULT_VALUE_SCREENPATH_30";

    /**
     * Event ids used both as LaPath keys in onCreate and as arguments to handleEvent. Suffixed
     * variants ("NwPos", "dialog") are separate paths fired after a network call or a
     * confirmation.
     */
    private static String eventid_vtmain20_list_click = "eventid_vtmain20_list_click";

    private static String eventid_vtmain30_list_click_cdm = "eventid_vtmain30_list_click_cdm";
    private static String eventid_vtmain30_list_click_cl = "eventid_vtmain30_list_click_cl";
    private static String eventid_vtmain30_list_click_le = "eventid_vtmain30_list_click_le";
    private static String eventid_vtmain30_list_click_dfue = "eventid_vtmain30_list_click_dfue";
    private static String eventId_vtmain30_changeFlight_click = "eventId_vtmain30_changeFlight_click";

    public static Intent createIntent(Context context_) {
        return new Intent(context_, VtMainActivity.class);
    }

    /**
     * Target of activityMessenger. Each Message the service sends back with that replyTo arrives
     * here and goes on to the default Handler processing.
     */
    @SuppressLint("HandlerLeak")
    private class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int msgInt = msg.what;

            super.handleMessage(msg);
        }
    }

    /**
     * Fetched again from VtMainModel.instance on every onResume, before super.onResume runs.
     * exit() disposes the singleton, so a later start gets a fresh model.
     */
    private VtMainModel model;

    /**
     * The single request code for every startActivityForResult here (CdmActivity, ClActivity).
     * onActivityResult ignores results that carry any other code.
     */
    private final int requestCode = 1;

    /**
     * Screen path string handed back by a child activity. onResume consumes it and resets it to
     * null, so each result is acted on at most once.
     */
    private String result = null;

    /**
     * Read by on30Le to refuse opening LeActivity when no Leistung rows exist.
     */
    private LeistungTable leistungTable = new LeistungTable();

    /**
     * isServiceBound turns true as soon as bindService is called, while serviceMessenger stays
     * null until onServiceConnected. Timer messages need both, so calls made before the connection
     * completes send nothing. activityMessenger goes out as replyTo so the service can answer
     * IncomingHandler.
     */
    private boolean isServiceBound;
    private Messenger serviceMessenger = null;
    private final Messenger activityMessenger = new Messenger(new IncomingHandler());

    /**
     * Only a RESULT_OK result with this activity's request code stores the returned screen path.
     * Any other result is dropped, and currentScreen is left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                result = data.getStringExtra(RESULT_EXTRA_SCREENPATH);
            }
        }
    }

    /**
     * Skips, once, the unsent-data prompt and the automatic update check when the Flug screen is
     * next shown. on20Update sets it, and so does a successful download. navigate resets it after
     * the Flug case whether or not it was used, so the skip lasts exactly one showing.
     */
    private boolean disableUpdateOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The suffix goes onto the inherited log tag before super.onCreate, so the base class logs
        // with the extended tag from its first line.
        TAG_PAGEFLOWACTIVITY += "-VtMainActivity";
        super.onCreate(savedInstanceState);

        // Marks the activity as a scan activity. The login screen's "SCAN" path feeds barcode
        // events into on10Login, which reads event.getLaScan().
        isScanActivity = true;

        // A Leistung download runs on every create. Its listener only logs the outcome and shows
        // it as a long toast; it changes neither the model nor the screen.
        LeNw leNw = new LeNw();
        INetworkListener listener = new INetworkListener() {
            @Override
            public void onFinish(boolean result, String message, String detail) {
                Log.i("LeNw", "Listener result=" + result + " msg=" + message + " detail=" + detail);

                Toast.makeText(getApplicationContext(), message + (detail != null ? " " + detail : ""), Toast.LENGTH_LONG).show();

            }
        };
        leNw.download(this, listener);

        // Restores the screen from before recreation, but only when the base class has not already
        // chosen one.
        if ((currentScreen == null) && (lastScreen != null)) {
            currentScreen = lastScreen;
        }

        // Four bar containers, each bound to an include layout id. Every LaPath names the bar its
        // entry belongs to, and OTHER entries appear in none of them.
        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        // All three screens share the same arguments except the boolean, which is true only for
        // the login screen.
        screens.add(new LaScreen(R.layout.vtmain10_login, 5, true, "notset"));
        screens.add(new LaScreen(R.layout.vtmain20_flug, 5, false, "notset"));
        screens.add(new LaScreen(R.layout.vtmain30_prozesse, 5, false, "notset"));

        // Both variants route EXIT to onExit. In "VT" mode the entry gets no icon resource (0);
        // otherwise it shows the backspace icon.
        if (ConfigMain.getVieProgModus().equals("VT")) {
            paths.add(new LaPath(R.layout.vtmain10_login, "EXIT", R.layout.vtmain10_login, onExit, 0, 0, null, LaBar.Bar.NAVIGATION));
        } else {
            paths.add(new LaPath(R.layout.vtmain10_login, "EXIT", R.layout.vtmain10_login, onExit, 0, R.mipmap.ic_keyboard_backspace_white_36dp, null, LaBar.Bar.NAVIGATION));
        }
        // Paths with a null event id carry only a title text and no handler; one such entry exists
        // per screen.
        paths.add(new LaPath(R.layout.vtmain10_login, null, R.layout.vtmain10_login, null, 1, 0, "Logis Android VIE - VT", LaBar.Bar.NAVIGATION));
        // NEXT and SCAN stay on the login screen and run on10Login. The move to the Flug screen
        // happens only through the "NwPos" twins, which login() fires after a successful logon.
        paths.add(new LaPath(R.layout.vtmain10_login, "NEXT", R.layout.vtmain10_login, on10Login, 0, 0, "weiter", LaBar.Bar.BUTTON));
        paths.add(new LaPath(R.layout.vtmain10_login, "NEXT" + "NwPos", R.layout.vtmain20_flug, null, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain10_login, "SCAN", R.layout.vtmain10_login, on10Login, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain10_login, "SCAN" + "NwPos", R.layout.vtmain20_flug, null, 0, 0, null, LaBar.Bar.OTHER));

        // The gp and service navigation entries exist only in "VT" mode; both end this activity
        // with a result path for the caller.
        if (ConfigMain.getVieProgModus().equals("VT")) {
            paths.add(new LaPath(R.layout.vtmain10_login, "eventId_gp", R.layout.vtmain10_login, on10Gp, 3, R.mipmap.ic_work_white_36dp, null, LaBar.Bar.NAVIGATION));
            paths.add(new LaPath(R.layout.vtmain10_login, "eventId_service", R.layout.vtmain10_login, on10Service, 4, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
        }

        // Logout from the Flug screen: on20Logout clears identity and rights, then fires
        // "PREVIOUSNwPos", which leads to the login screen.
        paths.add(new LaPath(R.layout.vtmain20_flug, "PREVIOUS", R.layout.vtmain10_login, on20Logout, 0, R.mipmap.dph_modified_ic_exit_to_app_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.vtmain20_flug, "PREVIOUS" + "NwPos", R.layout.vtmain10_login, null, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain20_flug, null, R.layout.vtmain20_flug, null, 1, 0, "Logis Android VIE - VT", LaBar.Bar.NAVIGATION));
        // The download entry stays on the Flug screen. Its "NwPos" twin is fired after a
        // successful download and, through on20UpdateNwPos, simply passes through.
        paths.add(new LaPath(R.layout.vtmain20_flug, "eventId_download", R.layout.vtmain20_flug, on20Update, 4, R.mipmap.ic_file_download_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.vtmain20_flug, "eventId_download" + "NwPos", R.layout.vtmain20_flug, on20UpdateNwPos, 0, 0, null, LaBar.Bar.OTHER));
        // Fired by on20ListView or by autoupdateFlugSearch after a Flug is chosen; it has no
        // handler and only moves to the process screen.
        paths.add(new LaPath(R.layout.vtmain20_flug, eventid_vtmain20_list_click, R.layout.vtmain30_prozesse, null, 0, 0, null, LaBar.Bar.OTHER));

        // The process screen offers logout and a Flug change in its navigation bar. Its menu list
        // items fire the five list-click paths that follow.
        paths.add(new LaPath(R.layout.vtmain30_prozesse, "PREVIOUS", R.layout.vtmain10_login, on30Logout, 0, R.mipmap.dph_modified_ic_exit_to_app_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.vtmain30_prozesse, "PREVIOUS" + "NwPos", R.layout.vtmain10_login, null, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain30_prozesse, null, R.layout.vtmain30_prozesse, null, 1, 0, "Logis Android VIE - VT", LaBar.Bar.NAVIGATION));
        // The visible entry only asks for confirmation. The "dialog" twin, fired from the confirm
        // button, performs the move back to the Flug screen.
        paths.add(new LaPath(R.layout.vtmain30_prozesse, eventId_vtmain30_changeFlight_click, R.layout.vtmain20_flug, on30ChangeFlight, 4, R.mipmap.ic_airplanemode_active_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.vtmain30_prozesse, eventId_vtmain30_changeFlight_click + "dialog", R.layout.vtmain20_flug, null, 0, 0, null, LaBar.Bar.OTHER));
        // Menu events from on30ListView. Each stays on the process screen, and network-backed ones
        // (cl, dfue) finish through their "NwPos" twins.
        paths.add(new LaPath(R.layout.vtmain30_prozesse, eventid_vtmain30_list_click_cdm, R.layout.vtmain30_prozesse, on30Cdm, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain30_prozesse, eventid_vtmain30_list_click_cl, R.layout.vtmain30_prozesse, on30Cl, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain30_prozesse, eventid_vtmain30_list_click_cl + "NwPos", R.layout.vtmain30_prozesse, on30ClNwPos, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain30_prozesse, eventid_vtmain30_list_click_le, R.layout.vtmain30_prozesse, on30Le, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain30_prozesse, eventid_vtmain30_list_click_dfue, R.layout.vtmain30_prozesse, on30Upload, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.vtmain30_prozesse, eventid_vtmain30_list_click_dfue + "NwPos", R.layout.vtmain30_prozesse, on30UploadNwPos, 0, 0, null, LaBar.Bar.OTHER));

        // Runs after all paths are registered; it starts VtCdmService if needed and binds to it.
        checkService();

    }

    @Override
    protected void onResume() {

        // The model must be present before the result check below and before super.onResume,
        // because navigate binds it into the layouts.
        model = VtMainModel.instance(context);

        // A child activity asked to return to the Flug screen. The remembered screen becomes
        // current, the result is cleared, and the service timer stops, because no Flug is worked
        // on there.
        if ((!(TextUtils.isEmpty(result)) && (result.equals(RESULT_VALUE_SCREENPATH_20)))) {
            currentScreen = screenVtMain20Flug;
            result = null;
            stopServiceTimer();
        }

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only while the service is running. doUnbindService also checks isServiceBound,
        // so a second call does nothing.
        if (VtCdmService.isServiceRunning()) doUnbindService();
    }

    /**
     * Each known layout is inflated through DataBinding with the model and this activity as
     * variables, and is recorded as lastScreen. super.navigate then runs for every screen,
     * including id 0 and unknown ids, which skip the switch.
     */
    @Override
    public void navigate(LaScreen screen) {

        if (screen.getScreenId() != 0) {
            switch (screen.getScreenId()) {
                case R.layout.vtmain10_login: {
                    lastScreen = screen;
                    Vtmain10LoginBinding binding = DataBindingUtil.setContentView(this, R.layout.vtmain10_login);
                    binding.setModel(model);
                    binding.setActivity(this);
                    // The stored user is written before the watcher is attached, so restoring the
                    // text does not call setUser again. The cursor goes to the end, or to 0 when
                    // the user is null.
                    binding.etUser.setText(model.getUser());
                    binding.etUser.setSelection(model.getUser() != null ? model.getUser().length() : 0);
                    binding.etUser.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every edit is copied into the model; on10Login reads the user from
                            // there when the event holds no scan.
                            model.setUser(s.toString());
                        }
                    });
                    break;
                }
                case R.layout.vtmain20_flug: {
                    lastScreen = screen;
                    screenVtMain20Flug = screen;
                    Vtmain20FlugBinding binding = DataBindingUtil.setContentView(this, R.layout.vtmain20_flug);
                    binding.setModel(model);
                    binding.setActivity(this);
                    // As on the login screen, the text is set before the watcher exists, so
                    // restoring it does not trigger a search.
                    binding.etFlug.setText(model.getFlug());
                    binding.etFlug.setSelection(model.getFlug() != null ? model.getFlug().length() : 0);
                    binding.etFlug.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Every edit stores the text and searches at once. A single match
                            // selects that Flug and leaves this screen from inside the watcher.
                            model.setFlug(s.toString());
                            autoupdateFlugSearch(s.toString());
                        }
                    });

                    // On a normal arrival, stored header rows from earlier captures lead first to
                    // a delete prompt. The dialog does not block, so the update check runs only in
                    // its button callbacks, after the user has chosen. The delete button empties
                    // the header and row tables for both Kriteria and Leistung; cancel keeps them.
                    if (!disableUpdateOnce) {
                        if (hasOffenerUpload()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setIcon(R.mipmap.ic_save_black_36dp);
                            builder.setTitle(getResources().getString(R.string.app_name));
                            builder.setMessage("Nicht gesendete Daten auf dem Gerät vorhanden. Diese Daten löschen?");
                            builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    checkForUpdateTablesFlugAndLeistung();
                                }
                            });
                            builder.setPositiveButton("löschen", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    KopfErfassteKriteriaTable kopfErfassteKriteriaTable = new KopfErfassteKriteriaTable();
                                    kopfErfassteKriteriaTable.delete(Database.instance(context));
                                    ErfassteKriteriaTable erfasstekriterieTable = new ErfassteKriteriaTable();
                                    erfasstekriterieTable.delete(Database.instance(context));
                                    KopfErfassteLeistungTable kopfErfassteLeistungTable = new KopfErfassteLeistungTable();
                                    kopfErfassteLeistungTable.delete(Database.instance(context));
                                    ErfassteLeistungTable erfassteLeistungTable = new ErfassteLeistungTable();
                                    erfassteLeistungTable.delete(Database.instance(context));
                                    dialog.cancel();
                                    checkForUpdateTablesFlugAndLeistung();
                                }
                            });
                            builder.show();
                        } else {
                            checkForUpdateTablesFlugAndLeistung();
                        }
                    }
                    // Reset whether or not it suppressed anything above.
                    disableUpdateOnce = false;

                    break;
                }
                case R.layout.vtmain30_prozesse: {
                    lastScreen = screen;

                    Vtmain30ProzesseBinding binding = DataBindingUtil.setContentView(this, R.layout.vtmain30_prozesse);
                    binding.setModel(model);
                    binding.setActivity(this);

                    // Rebuilt on every showing, so rights, the red or gray markers and the upload
                    // entry reflect the current data.
                    setListItemsOption();

                    break;
                }
                default:
                    break;

            }

        }

        super.navigate(screen);
    }

    /**
     * In "VT" mode the user confirms first, and the caller receives a finish path as result. Any
     * other mode calls exit() directly and sets no result. "BREAK_PAGEFLOW" comes back immediately
     * in both cases, before the dialog is answered.
     */
    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            if (ConfigMain.getVieProgModus().equals("VT")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_highlight_off_black_36dp);
                builder.setTitle(getResources().getString(R.string.app_name));
                builder.setMessage("Logis Android beenden?");
                builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("beenden", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        FLog.i(TAG, String.format("onExit beenden"));
                        Intent intent = new Intent();
                        intent.putExtra("RESULT_EXTRA_ACTIVITYPATH", "RESULT_VALUE_ACTIVITYPATH_FINISCH");
                        setResult(Activity.RESULT_OK, intent);

                        exit();
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                exit();
            }
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * The timer stop must come before stopService: stopService unbinds, which clears
     * isServiceBound, and stopServiceTimer then sends nothing. Clearing lastScreen and disposing
     * the model keep the next start from reusing this session's screen or data.
     */
    private void exit() {
        hideKeyboard();

        lastScreen = null;
        stopServiceTimer();
        stopService();

        VtMainModel.dispose();

        finish();
    }

    /**
     * Sets the result path before exit(); exit() never sets a result, so the caller receives this
     * one.
     */
    private ILaEventHandler on10Service = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            Intent intent = new Intent();
            intent.putExtra("RESULT_EXTRA_ACTIVITYPATH", "RESULT_VALUE_ACTIVITYPATH_SERVICE");
            setResult(Activity.RESULT_OK, intent);

            exit();

            return "BREAK_PAGEFLOW";
        }
    };

    private ILaEventHandler on10Gp = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            Intent intent = new Intent();
            intent.putExtra("RESULT_EXTRA_ACTIVITYPATH", "RESULT_VALUE_ACTIVITYPATH_GP");
            setResult(Activity.RESULT_OK, intent);

            exit();

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Builds the process menu from the rights set at login. The checklist entry turns red when a
     * Kriteria was clicked after the last send. The Leistung entry is gray when the Flug's airline
     * is not billable and red when captured Leistungen exist. Upload appears only while stored
     * header rows exist. Example: with mde_checklist rights alone, a click newer than the last
     * send and no stored rows, the menu holds one red "Checklist" item.
     */
    private void setListItemsOption() {

        ArrayList<LaListItem1> vtMain30ListItems = new ArrayList<>();

        if (model.isRechteCdm()) {
            vtMain30ListItems.add(new LaListItem1(eventid_vtmain30_list_click_cdm, "CDM", R.mipmap.ic_assignment_late_black_36dp));
        }

        if (model.isRechteCl()) {
            if (hasOffeneErfCl()) {
                vtMain30ListItems.add(new LaListItem1(eventid_vtmain30_list_click_cl, "Checklist", R.mipmap.ic_assignment_turned_in_black_36dp, ContextCompat.getColor(context, R.color.dph_red_500)));
            } else {
                vtMain30ListItems.add(new LaListItem1(eventid_vtmain30_list_click_cl, "Checklist", R.mipmap.ic_assignment_turned_in_black_36dp));
            }
        }

        if (model.isRechteLe()) {
            if (!isAirlineVerrechenbar()) {
                vtMain30ListItems.add(new LaListItem1(eventid_vtmain30_list_click_le, "Leistungserfassung", R.mipmap.ic_assignment_black_36dp, ContextCompat.getColor(context, R.color.dph_gray_500)));
            } else {
                if (hasOffeneErfLe()) {
                    vtMain30ListItems.add(
                            new LaListItem1(eventid_vtmain30_list_click_le, "Leistungserfassung", R.mipmap.ic_assignment_black_36dp, ContextCompat.getColor(context, R.color.dph_red_500)));
                } else {
                    vtMain30ListItems.add(
                            new LaListItem1(eventid_vtmain30_list_click_le, "Leistungserfassung", R.mipmap.ic_assignment_black_36dp));
                }
            }
        }

        if (hasOffenerUpload()) {
            vtMain30ListItems.add(new LaListItem1(eventid_vtmain30_list_click_dfue, "Datenübertragung", R.mipmap.ic_file_upload_black_36dp));
        }

        model.setVtMain30ListItems(vtMain30ListItems);
    }

    /**
     * True as soon as either header table returns a row. Kriteria headers are read first, and the
     * Leistung table is not read when they already match.
     */
    private boolean hasOffenerUpload() {

        List<?> kopfErfassteKriterien = new KopfErfassteKriteriaTable().get(Database.instance(context));
        if (kopfErfassteKriterien != null && kopfErfassteKriterien.size() > 0) {
            return true;
        }

        List<?> kopfErfassteLeistungen = new KopfErfassteLeistungTable().get(Database.instance(context));
        if (kopfErfassteLeistungen != null && kopfErfassteLeistungen.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Looks only at in-memory captures and only for the rights the user holds. Logout and Flug
     * change use it to pick the warning text.
     */
    private boolean hasOffeneErf() {

        if (model.isRechteCl()) {
            if (hasOffeneErfCl()) {
                return true;
            }
        }
        if (model.isRechteLe()) {
            if (hasOffeneErfLe()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A Kriteria counts as open when its last click is strictly later than the model's last send
     * time; one without a click is ignored. Example: last send at 1000 ms, a click at 1500 gives
     * true, a click at exactly 1000 gives false. The send timestamp must be non-null whenever the
     * list has entries.
     */
    private boolean hasOffeneErfCl() {

        boolean result = false;

        Date KriterienLastDate = model.getLastKriteriaSendTs();

        List<Kriteria> kriterien = model.getKriterien();
        if (kriterien != null && kriterien.size() > 0) {
            for (int row = 0; row < kriterien.size(); row++) {
                Kriteria kriterium = kriterien.get(row);
                if (kriterium.getLastClick() != null &&
                        kriterium.getLastClick().getTime() > KriterienLastDate.getTime()) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * The first two characters of the selected Flug number act as the airline key, and one
     * billable match among the returned airlines is enough. Example: "XY123" looks up "XY". No
     * selected Flug, or a number shorter than two characters, gives false.
     */
    private boolean isAirlineVerrechenbar() {

        boolean result = false;

        Flug selectedFlug = model.getFlugSelected();
        if (selectedFlug != null && !TextUtils.isEmpty(selectedFlug.flugnr) && selectedFlug.flugnr.length() >= 2) {
            String kuerzel = selectedFlug.flugnr.substring(0, 2);

            AirlineTable airlineTable = new AirlineTable();
            List<Airline> airlines = airlineTable.get(kuerzel, Database.instance(context));
            if (airlines != null && airlines.size() > 0) {
                for (Airline airline : airlines) {
                    if (airline.isBillable()) {
                        result = true;
                        break;
                    }
                }
            }

        }

        return result;
    }

    /**
     * Any captured Leistung in the model counts as open; an empty or null list does not.
     */
    private boolean hasOffeneErfLe() {

        boolean result = false;

        List<Leistung> leistungen = model.getErfLeistungen();
        if (leistungen != null && leistungen.size() > 0) {
            result = true;
        }

        return result;
    }

    /**
     * Separate per-kind checks let on30Upload send only the parts that have stored headers.
     */
    private boolean hasOffenerUploadCl() {

        List<?> kopfErfassteKriterien = new KopfErfassteKriteriaTable().get(Database.instance(context));
        if (kopfErfassteKriterien != null && kopfErfassteKriterien.size() > 0) {
            return true;
        }

        return false;
    }

    private boolean hasOffenerUploadLe() {

        List<?> kopfErfassteLeistungen = new KopfErfassteLeistungTable().get(Database.instance(context));
        if (kopfErfassteLeistungen != null && kopfErfassteLeistungen.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * A scanned barcode takes priority over the typed user. The typed value is cleared from the
     * model once read, so it is not reused. Spaces become underscores after trimming, e.g. " ab cd
     * " turns into "ab_cd". An empty input returns null and starts no login. Otherwise the login
     * runs asynchronously, and this handler returns its own id, whose path stays on the login
     * screen.
     */
    public ILaEventHandler on10Login = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            String scan = null;

            if (event.getLaScan() != null) {
                scan = event.getLaScan().getBarcode();
            } else {
                scan = model.getUser();
                model.setUser(null);
            }

            if (!(TextUtils.isEmpty(scan))) {
                scan = scan.trim().replace(' ', '_');

                login(scan, event.getLaPath().getEventId() + "NwPos");
            } else {
                return null;
            }

            return event.getLaPath().getEventId();
        }
    };

    /**
     * logout() fires "PREVIOUSNwPos" synchronously, so the screen change has already been
     * triggered when "BREAK_PAGEFLOW" returns.
     */
    private ILaEventHandler on20Logout = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            logout(event.getLaPath().getEventId() + "NwPos");

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * The returned id leads back to the Flug screen, and the flag set first makes that showing
     * skip the unsent-data prompt and update check. "alle" downloads Flug, airline and Leistung
     * data (true, true, true); "nur Flüge" downloads Flug data only (true, false, false). Both
     * clear the selected Flug first. The search field and list are cleared immediately, while the
     * non-blocking dialog is still open.
     */
    private ILaEventHandler on20Update = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            disableUpdateOnce = true;

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setIcon(R.mipmap.ic_file_download_black_36dp);
            alertDialogBuilder.setTitle("Datenübertragung");
            alertDialogBuilder.setMessage("Daten aktualisieren?");
            alertDialogBuilder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            alertDialogBuilder.setNeutralButton("alle", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id) {
                    model.setFlugSelected(null);
                    downloadDatenuebertragung(event.getLaPath().getEventId() + "NwPos", true, true, true);
                    dialog.cancel();
                }
            });

            alertDialogBuilder.setPositiveButton("nur Flüge", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id) {
                    model.setFlugSelected(null);
                    downloadDatenuebertragung(event.getLaPath().getEventId() + "NwPos", true, false, false);
                    dialog.cancel();
                }
            });
            alertDialogBuilder.show();

            model.setFlug(null);
            autoupdateFlugSearch(null);

            return event.getLaPath().getEventId();
        }
    };

    /**
     * Pass-through for the post-download event; its path stays on the Flug screen.
     */
    private ILaEventHandler on20UpdateNwPos = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            return event.getLaPath().getEventId();
        }
    };

    /**
     * The position is checked against the model list, not the view. A valid item clears search
     * text, error and list, becomes the selected Flug, and starts the service timer before the
     * page flow moves to the process screen. autoupdateFlugSearch repeats this sequence for a
     * single match.
     */
    public AdapterView.OnItemClickListener on20ListView = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (model.getVtMain20ListItems() != null && model.getVtMain20ListItems().size() > position) {
                Flug flug = model.getVtMain20ListItems().get(position);
                if (flug != null) {
                    model.setFlug(null);

                    model.setErrorFlug(null);
                    model.setShowErrorFlug(false);

                    model.setVtMain20ListItems(new ArrayList<Flug>());

                    model.setFlugSelected(flug);
                    startServiceTimer();
                    handleEvent(eventid_vtmain20_list_click);
                } else {
                    Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The dialog warns when unsent captures exist. Confirming stops the timer, clears the Flug
     * data in the model, then logs out. "BREAK_PAGEFLOW" is returned before the user answers.
     */
    private ILaEventHandler on30Logout = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.mipmap.dph_modified_ic_exit_to_app_black_36dp);
            builder.setTitle("Abmelden");
            if (hasOffeneErf()) {
                builder.setMessage("Nicht gesendete Daten vorhanden.\n\nTrotztem ausloggen und Daten verwerfen?");
            } else {
                builder.setMessage("Abmelden");
            }
            builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.setPositiveButton("abmelden", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    stopServiceTimer();
                    model.clearFlugdata();

                    logout(event.getLaPath().getEventId() + "NwPos");

                    dialog.cancel();
                }
            });
            builder.show();

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Same confirmation pattern as logout, with the same warning rule. Confirming stops the timer,
     * clears the Flug data and fires the "dialog" path back to the Flug screen. Cancel leaves
     * everything unchanged.
     */
    public ILaEventHandler on30ChangeFlight = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.mipmap.ic_airplanemode_active_black_36dp);
            builder.setTitle("Flug wechslen");
            if (hasOffeneErf()) {
                builder.setMessage("Nicht gesendete Daten vorhanden.\n\nTrotztem wechseln und Daten verwerfen?");
            } else {
                builder.setMessage("Diesen Flug wechseln?");
            }
            builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.setPositiveButton("wechseln", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    stopServiceTimer();
                    model.clearFlugdata();

                    handleEvent(eventId_vtmain30_changeFlight_click + "dialog");

                    dialog.cancel();
                }
            });
            builder.show();

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Menu items carry their own event ids from setListItemsOption, so this listener fires
     * whichever path the tapped item names. An out-of-range position or an empty id shows a short
     * error toast.
     */
    public AdapterView.OnItemClickListener on30ListView = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (model.getVtMain30ListItems() != null && model.getVtMain30ListItems().size() > position) {
                LaListItem1 vtMain30ListItem = model.getVtMain30ListItems().get(position);
                String eventId = vtMain30ListItem.getEventId();
                if (!TextUtils.isEmpty(eventId)) {
                    handleEvent(eventId);
                } else {
                    Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The shared requestCode routes CdmActivity's result through onActivityResult, and from there
     * to onResume.
     */
    public ILaEventHandler on30Cdm = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            VtMainActivity.this.startActivityForResult(CdmActivity.createIntent(context), requestCode);

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Kriteria already loaded: ClActivity opens directly. Otherwise they are downloaded for the
     * selected Flug's oid, and the "NwPos" path opens ClActivity once the download has produced at
     * least one valid Kriteria. With no selected Flug, only a toast appears.
     */
    public ILaEventHandler on30Cl = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            if (model.getKriterien() != null && model.getKriterien().size() > 0) {
                VtMainActivity.this.startActivityForResult(ClActivity.createIntent(context), requestCode);
            } else {
                if (model.getFlugSelected() != null) {

                    long vieId = model.getFlugSelected().getOid();
                    downloadCl(vieId, event.getLaPath().getEventId() + "NwPos");

                } else {
                    Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                }
            }

            return "BREAK_PAGEFLOW";
        }
    };

    public ILaEventHandler on30ClNwPos = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            VtMainActivity.this.startActivityForResult(ClActivity.createIntent(context), requestCode);

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Two guards come before LeActivity: the Flug's airline must be billable, and the Leistung
     * table must hold rows. LeActivity starts without a request code, so its return skips
     * onActivityResult's path handling.
     */
    public ILaEventHandler on30Le = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            if (!isAirlineVerrechenbar()) {
                Toast.makeText(context, "nicht Verrechenbar.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            List<Leistung> leistungen = leistungTable.get(Database.instance(context));
            if (leistungen == null || leistungen.size() == 0) {
                Toast.makeText(context, "keine Leistungen vorhanden.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            startActivity(LeActivity.createIntent(VtMainActivity.this));

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * The flags come from the stored header tables at tap time. The menu offers this entry only
     * when hasOffenerUpload was true while the menu was built, so normally at least one is set.
     */
    public ILaEventHandler on30Upload = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            uploadDatenuebertragung(event.getLaPath().getEventId() + "NwPos", hasOffenerUploadCl(), hasOffenerUploadLe());

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Pass-through after a successful upload; the path stays on the process screen, and navigate
     * rebuilds the menu.
     */
    public ILaEventHandler on30UploadNwPos = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {

            return event.getLaPath().getEventId();
        }
    };

    /**
     * Only the Flug check takes a threshold, the configured minutes from ConfigMain. The null
     * event id means the success dialog changes no screen. When nothing is stale, no request is
     * made.
     */
    private void checkForUpdateTablesFlugAndLeistung() {

        boolean needFlightUpdate = updateTable.needFlightUpdate(Database.instance(context), ConfigMain.getVieFlightUpdatetimeMin());
        boolean needAirlineUpdate = updateTable.needAirlineUpdate(Database.instance(context));
        boolean needLeistungUpdate = updateTable.needLeistungUpdate(Database.instance(context));

        if (!needFlightUpdate & !needAirlineUpdate & !needLeistungUpdate) return;

        downloadDatenuebertragung(null, needFlightUpdate, needAirlineUpdate, needLeistungUpdate);
    }

    /**
     * The error state is cleared first, so every edit starts clean. Empty input returns and leaves
     * the current list alone. Trimmed input shorter than two characters shows an error and empties
     * the list. Example: "X" gives the minimum-length error, "XY1" queries getByFlugnr. No hit
     * shows "not found", several hits are listed for picking, and exactly one hit is selected at
     * once.
     */
    private void autoupdateFlugSearch(String flugnr) {
        model.setShowErrorFlug(false);
        model.setErrorFlug(null);

        if (TextUtils.isEmpty(flugnr)) return;

        flugnr = flugnr.trim();

        if (flugnr.length() < 2) {
            model.setShowErrorFlug(true);
            model.setErrorFlug("Mindestens zwei Zeichen eingeben.");
            model.setFlug(flugnr);
            model.setVtMain20ListItems(new ArrayList<Flug>());
            return;
        }

        ArrayList<Flug> fluege = new ArrayList<>();
        fluege = flugTable.getByFlugnr(flugnr, Database.instance(context));

        if (fluege == null || fluege.size() == 0) {
            model.setShowErrorFlug(true);
            model.setErrorFlug("Flug nicht gefunden.");
            model.setFlug(flugnr);
            model.setVtMain20ListItems(new ArrayList<Flug>());
            return;
        }

        model.setVtMain20ListItems(fluege);

        // direct list click if only one entry
        if (fluege.size() == 1) {
            model.setFlug(null);

            model.setErrorFlug(null);
            model.setShowErrorFlug(false);

            model.setVtMain20ListItems(new ArrayList<Flug>());

            model.setFlugSelected(fluege.get(0));
            startServiceTimer();
            handleEvent(eventid_vtmain20_list_click);
            return;
        }
    }

    /**
     * The input has the form ldapname[;vieusername]. Example: "abc;xyz" sends "abc" and "xyz";
     * "abc" alone sends "abc" for both. Extra parts after the second are ignored. The AuthEndpoint
     * callback validates the response, maps permissions to rights, optionally performs the CDM
     * logon, and only then fires eventid to reach the Flug screen. Every early return dismisses
     * the progress dialog first.
     */
    private void login(String user, String eventid) {

        String ldapname = "";
        String vieusername = "";

        // input format: ldapname[;vieusername]
        String[] splittedValues =  user.split(";");
        if (splittedValues.length > 0) {
            ldapname = splittedValues[0];
            vieusername = ldapname;
        }
        if (splittedValues.length > 1) {
            vieusername = splittedValues[1];
        }

        initProgressDialog("Datenübertragung", "Anmeldung.", false);

        new AuthEndpoint().login(ldapname, vieusername, context, (success, message, detail, authentication) -> {

            // Identity and rights are cleared before any check, so every failure branch below
            // leaves nobody logged in.
            Identity.instance().clear();
            IdentityCdm.Instance().clear();

            model.setRechteCdm(false);
            model.setRechteCl(false);
            model.setRechteLe(false);
            model.setBaseUserName(null);

            if (!success || authentication == null) {
                dismissProgressDialog();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                builder.setTitle("Anmeldung");
                builder.setMessage((!TextUtils.isEmpty(message) ? message + "\n\n" : "Anmeldung fehlgeschlagen.") +
                        (!TextUtils.isEmpty(detail) ? detail : ""));
                builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }

                });
                builder.show();
                return;
            }

            final String nachname = authentication.getUsername();
            final List<String> rechte = authentication.getPermissions();
            final String sessionid = authentication.getToken();
            final String cdmuser = authentication.getCdmUser();
            final String cdmpwd = authentication.getCdmPass();

            // A missing name, an empty or null permission list, or a missing token rejects the
            // login, even though the endpoint reported success.
            if (TextUtils.isEmpty(nachname) | TextUtils.isEmpty(nachname) |
                    (rechte == null || rechte.size() == 0) | TextUtils.isEmpty(sessionid)) {
                dismissProgressDialog();
                FLog.e(TAG, "login console. response not valid (Nachname, Rechte, Sessionid).");
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                builder.setTitle("Anmeldung");
                builder.setMessage("Anmeldung fehlgeschlagen.\n\nBenutzer nicht Vollständig.\n\n");
                builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }

                });
                builder.show();
                return;
            }

            // Rights accumulate over all permissions and unknown entries are ignored. Example:
            // ["mde_cdm", "mde_service"] sets CDM and Le but not Cl; "ROLE_ADMIN" alone sets all
            // three.
            for (String right : rechte) {

                switch (right) {
                    case "ROLE_ADMIN":
                        model.setRechteCdm(true);
                        model.setRechteCl(true);
                        model.setRechteLe(true);
                        break;

                    case "mde_cdm":
                        model.setRechteCdm(true);
                        break;

                    case "mde_checklist":
                        model.setRechteCl(true);
                        break;

                    case "mde_service":
                        model.setRechteLe(true);
                        break;
                }
            }

            if (!model.isRechteCdm() & !model.isRechteCl() & !model.isRechteLe()) {
                FLog.e(TAG, "login console. no rights [mde_cdm, mde_checklist und mde_service].");
                dismissProgressDialog();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                builder.setTitle("Anmeldung");
                builder.setMessage("Anmeldung fehlgeschlagen.\n\nKeine Rechte.");
                builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }

                });
                builder.show();
                return;
            }

            // CDM rights need a second, SOAP-based logon with the CDM user and password from the
            // auth response. Missing credentials fail the whole login. In that branch and after a
            // failed SOAP logon, the rights are reset only when the user taps "weiter".
            if (model.isRechteCdm()) {

                if (nachname == null || TextUtils.isEmpty(cdmuser) | TextUtils.isEmpty(cdmpwd)) {
                    dismissProgressDialog();
                    FLog.e(TAG, "login console. no vieService userdata.");
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Anmeldung");
                    builder.setMessage("Anmeldung fehlgeschlagen.\n\nCdm Benutzer ohne cdm Daten.\n\n");
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            model.setRechteCdm(false);
                            model.setRechteCl(false);
                            model.setRechteLe(false);
                            dialog.cancel();
                        }

                    });
                    builder.show();
                    return;
                }

                // The value from AndroidUtil.currentWlanIpFormated goes in as the first doLogon
                // argument.
                String imei = AndroidUtil.currentWlanIpFormated(context);
                VieServiceNw.doLogon(imei, cdmpwd, cdmuser, context, new INetworkSoapListenerUser() {
                    @Override
                    public void onFinish(boolean success, String message, String detail, int vieId) {
                        dismissProgressDialog();

                        if (!success) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                            builder.setTitle("Anmeldung");
                            builder.setMessage((!TextUtils.isEmpty(message) ? message + "\n\n" : "Anmeldung fehlgeschlagen.") +
                                    (!TextUtils.isEmpty(detail) ? detail : ""));
                            builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    model.setRechteCdm(false);
                                    model.setRechteCl(false);
                                    model.setRechteLe(false);
                                    dialog.cancel();
                                }

                            });
                            builder.show();
                            return;

                        }

                        // Both identities are filled only after both logons have succeeded. The
                        // vieId from the SOAP reply becomes the CDM user id.
                        IdentityCdm.Instance().clear();
                        IdentityCdm.Instance().setUsername(cdmuser);
                        IdentityCdm.Instance().setPassword(cdmpwd);
                        IdentityCdm.Instance().setUser(vieId);

                        Identity.instance().clear();
                        Identity.instance().setUsername(nachname);
                        Identity.instance().setToken(sessionid);
                        Identity.instance().setBerechtigungen(rechte);

                        model.setBaseUserName(nachname);

                        handleEvent(eventid);
                    }
                });

            } else {
                // Without CDM rights no SOAP logon runs; the base identity is set at once and the
                // page flow continues.
                dismissProgressDialog();

                Identity.instance().clear();
                Identity.instance().setUsername(nachname);
                Identity.instance().setToken(sessionid);
                Identity.instance().setBerechtigungen(rechte);

                model.setBaseUserName(nachname);

                handleEvent(eventid);
            }

        });
    }

    /**
     * Clears identity and rights, then fires the event synchronously. Flug data stays in the
     * model; on30Logout clears it before calling here.
     */
    private void logout(String eventid) {

        Identity.instance().clear();
        IdentityCdm.Instance().clear();

        model.setRechteCdm(false);
        model.setRechteCl(false);
        model.setRechteLe(false);
        model.setBaseUserName(null);

        handleEvent(eventid);
    }

    /**
     * Returns early when nothing is requested. Otherwise the downloaders are queued in the order
     * airline, Leistung, Flug and run by NetworkHandlerDatenuebertragung. On success
     * disableUpdateOnce is set, so the Flug screen shown after "weiter" does not prompt or check
     * again. A null or empty eventid means no page flow event; a failure only shows the message.
     */
    private void downloadDatenuebertragung(
            String eventid,
            boolean needFlightUpdate,
            boolean needAirlineUpdate,
            boolean needLeistungUpdate) {

        if (!needFlightUpdate & !needLeistungUpdate & !needAirlineUpdate) return;

        List<INetworkDatenuebertragung> networkDatenuebertragungen = new ArrayList<>();
        if (needAirlineUpdate) networkDatenuebertragungen.add(new AirlineNw());
        if (needLeistungUpdate) networkDatenuebertragungen.add(new LeNw());
        if (needFlightUpdate) networkDatenuebertragungen.add(new FlugNw());

        initProgressDialog("Datenübertragung", "Lade vom Server.", false);
        NetworkHandlerDatenuebertragung networkHandlerDatenuebertragung = new NetworkHandlerDatenuebertragung();
        networkHandlerDatenuebertragung.download(context, networkDatenuebertragungen, new INetworkHandlerDatenufcbertragungListener() {
            @Override
            public void onFinish(boolean success, String message) {
                if (success) {
                    dismissProgressDialog();

                    disableUpdateOnce = true;

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_file_download_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(message);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            if (!TextUtils.isEmpty(eventid)) handleEvent(eventid);

                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    dismissProgressDialog();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(message);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Each received criterion is validated and turned into a Kriteria. Rejected rows are logged
     * and skipped, not fatal. When at least one survives, the list goes into the model and eventid
     * opens ClActivity. A successful call with no rows, or none valid, shows "no criteria" and
     * fires nothing. A failed call shows message and detail.
     */
    private void downloadCl(long vieId, String eventid) {

        initProgressDialog("Datenübertragung", "Lade Checkliste vom Server.", false);
        ClNw.downloadCl(vieId, context, new INetworkRestListenerWsCLCriteria() {
            @Override
            public void onFinish(boolean success, String message, String detail, WsCLCriteria[] kriterien_ws) {

                dismissProgressDialog();

                if (success) {
                    if (kriterien_ws != null && kriterien_ws.length != 0) {

                        ArrayList<Kriteria> kriterienList = new ArrayList<>();

                        boolean abbrechen = false;
                        for (int row = 0; row < kriterien_ws.length; row++) {

                            int oid = 0;
                            String name = null;
                            String imagePath = null;
                            Long rf = null;
                            String type = null;
                            String status = null;

                            try {
                                // Converting to a String first makes the parse independent of the
                                // field's declared type. A failure leaves oid at 0, and the check
                                // below rejects oid 0.
                                oid = Integer.parseInt("" + kriterien_ws[row].oid);
                            } catch (Exception e) {
                                FLog.e(TAG, "downloadCl", e);

                            }
                            name = kriterien_ws[row].name;
                            imagePath = kriterien_ws[row].image;
                            rf = kriterien_ws[row].rf;
                            type = kriterien_ws[row].type;
                            status = kriterien_ws[row].status;

                            // imagePath is kept out of the log line, and only the other fields are
                            // written.
                            FLog.i(TAG, "WsCLCriteria: (imagePath nicht im log) " + oid + " " + name + " " + rf + " " + type + " " + status);

                            if (oid == 0 || TextUtils.isEmpty(name) || TextUtils.isEmpty(type) || TextUtils.isEmpty(status) || rf == null) {
                                FLog.e(TAG, "kriteria nicht akzeptiert, oid = " + oid);
                                FLog.e(TAG, "WsCLCriteria nicht akzeptiert: (imagePath nicht im log) " + oid + " " + name
                                        + " " + rf + " " + type + " " + status);
                                continue;
                            }

                            // Type matching ignores case through toUpperCase. "abbrechen" holds
                            // whether the type is one of INCOMING, OUTGOING or
                            // INCOMING_AND_OUTGOING. Example: "outgoing" is accepted, and any
                            // other value is skipped.
                            boolean in = type.toUpperCase().equals("INCOMING");
                            abbrechen = type.toUpperCase().equals("OUTGOING") | in | type.toUpperCase().equals("INCOMING_AND_OUTGOING");
                            if (!abbrechen) {
                                FLog.e(TAG, "kriteria nicht akzeptiert (typ), oid = " + oid);
                                FLog.e(TAG, "WsCLCriteria nicht akzeptiert: (imagePath nicht im log) " + oid + " " + name
                                        + " " + rf + " " + type + " " + status);
                                continue;
                            }

                            Kriteria kriterium = new Kriteria(context, oid, name, imagePath, rf, type, status);

                            kriterienList.add(kriterium);
                        }

                        if (kriterienList.size() == 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                            builder.setTitle("Checklist");
                            builder.setMessage("Keine Kriterien gefunden.");
                            builder.setPositiveButton("abbrechen", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }

                            });
                            builder.show();
                            return;
                        }

                        model.setKriterien(kriterienList);

                        if (!TextUtils.isEmpty(eventid)) handleEvent(eventid);

                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                        builder.setTitle("Checklist");
                        builder.setMessage("Keine Kriterien gefunden.");
                        builder.setPositiveButton("abbrechen", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }

                        });
                        builder.show();
                    }
                } else {

                    String detail_display = "";
                    detail_display +=
                            (!TextUtils.isEmpty(message) ? message + "\n" : "") +
                                    (!TextUtils.isEmpty(detail) ? detail + "\n\n" : "\n");


                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(detail_display);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();

                }
            }
        });

    }

    /**
     * ClNw is queued before LeNw, and only the parts whose flag is set. On success, "weiter" fires
     * eventid, whose handler passes through so the process screen is shown again. On failure the
     * message is shown and no event fires.
     */
    private void uploadDatenuebertragung(String eventid, boolean needUploadCl, boolean needUploadLe) {

        List<INetworkDatenuebertragung> networkDatenuebertragungen = new ArrayList<>();
        if (needUploadCl) networkDatenuebertragungen.add(new ClNw());
        if (needUploadLe) networkDatenuebertragungen.add(new LeNw());

        initProgressDialog("Datenübertragung", "Daten senden.", false);
        NetworkHandlerDatenuebertragung networkHandlerDatenuebertragung = new NetworkHandlerDatenuebertragung();
        networkHandlerDatenuebertragung.upload(context, networkDatenuebertragungen, new INetworkHandlerDatenufcbertragungListener() {
            @Override
            public void onFinish(boolean success, String message) {

                if (success) {
                    dismissProgressDialog();

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_file_download_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(message);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            if (!TextUtils.isEmpty(eventid)) handleEvent(eventid);

                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    dismissProgressDialog();
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(message);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * On connection the binder is wrapped and a register message carrying activityMessenger is
     * sent, so the service knows where to reply. On disconnection only the messenger is dropped;
     * isServiceBound stays true until doUnbindService.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder binder) {
            serviceMessenger = new Messenger(binder);
            try {
                // register client
                Message msg = Message.obtain(null, 1);
                msg.replyTo = activityMessenger;
                serviceMessenger.send(msg);

            } catch (RemoteException e) {
                FLog.e(TAG, "unable to send msg. vtCmdService register.", e);
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            serviceMessenger = null;
        }
    };

    /**
     * Started and bound rather than only bound, so the service keeps running after an unbind until
     * exit() stops it.
     */
    private void checkService() {

        if (!VtCdmService.isServiceRunning()) {
            startService();
        } else {
            doBindService();
        }

    }

    private void startService() {
        startService(new Intent(this, VtCdmService.class));

        doBindService();
    }

    /**
     * Unbinding first sends the unregister message while the messenger is still usable; the stop
     * request follows.
     */
    private void stopService() {

        doUnbindService();

        stopService(new Intent(this, VtCdmService.class));
    }

    /**
     * Sends nothing until the binding has connected. Example: selecting a Flug before
     * onServiceConnected runs starts no timer, and no retry follows.
     */
    private void startServiceTimer() {

        if (isServiceBound) {
            if (serviceMessenger != null) {
                try {
                    // start timer
                    Message msg = Message.obtain(null, 3, 0, 0);
                    msg.replyTo = activityMessenger;
                    serviceMessenger.send(msg);

                } catch (RemoteException e) {
                    FLog.e(TAG, "unable to send msg. vtCmdService start timer.", e);
                }
            }
        }
    }

    /**
     * Same preconditions as startServiceTimer; without a connected messenger the call does
     * nothing.
     */
    private void stopServiceTimer() {

        if (isServiceBound) {
            if (serviceMessenger != null) {
                try {
                    // stop timer
                    Message msg = Message.obtain(null, 4, 0, 0);
                    msg.replyTo = activityMessenger;
                    serviceMessenger.send(msg);

                } catch (RemoteException e) {
                    FLog.e(TAG, "unable to send msg. vtCmdService stop timer.", e);
                }
            }
        }
    }

    /**
     * The flag is set right after the bind request, not on connection, so doUnbindService can undo
     * a bind that never connected.
     */
    private void doBindService() {
        bindService(new Intent(this, VtCdmService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        isServiceBound = true;
        FLog.d(TAG, "bind vtCmdService.");
    }

    /**
     * Unregisters while the messenger is known, then unbinds. The isServiceBound guard makes
     * repeated calls harmless, since unbindService on an unbound connection throws
     * IllegalArgumentException.
     */
    private void doUnbindService() {

        if (isServiceBound) {

            if (serviceMessenger != null) {
                try {
                    // unregister client
                    Message msg = Message.obtain(null, 2);
                    msg.replyTo = activityMessenger;
                    serviceMessenger.send(msg);

                } catch (RemoteException e) {
                    FLog.e(TAG, "unable to send msg. vtCmdService unregister.", e);
                }
            }

            unbindService(serviceConnection);
            isServiceBound = false;
            FLog.d(TAG, "unbind VtCdmService.");
        }
    }



}
