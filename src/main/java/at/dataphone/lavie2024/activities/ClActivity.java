/*
 * Runs a three-screen checklist: the user picks a direction (incoming, outgoing or both), toggles
 * the status of the criteria of that direction, then gives a grade with an optional note and
 * saves. Per-checklist state lives in ClModel, while VtMainModel holds the shared criteria list,
 * the selected flight, the last send timestamp and the last changed list type. A criterion counts
 * as open when its last click is later than the last send timestamp. Open criteria lock the
 * direction choice and are the only ones saved. Saving writes a header row and one row per open
 * criterion to the local database, then uploads through ClNw. Afterwards the "NEXTNwPos" event
 * stores a new send timestamp and closes the activity.
 */
package at.dataphone.lavie2024.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.database.ErfassteKriteria;
import at.dataphone.lavie2024.database.ErfassteKriteriaTable;
import at.dataphone.lavie2024.database.Flug;
import at.dataphone.lavie2024.database.KopfErfassteKriteria;
import at.dataphone.lavie2024.database.KopfErfassteKriteriaTable;
import at.dataphone.lavie2024.databinding.Cl10TypeBinding;
import at.dataphone.lavie2024.databinding.Cl20KriterienBinding;
import at.dataphone.lavie2024.databinding.Cl30AnmerkungBinding;
import at.dataphone.lavie2024.models.ClModel;
import at.dataphone.lavie2024.models.VtMainModel;
import at.dataphone.lavie2024.network.rest.ClNw;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListener;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListenerBitmap;
import at.dataphone.lavie2024.vie.Kriteria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Screens, bars and paths are registered in onCreate, and navigate binds each layout to the two
 * models before passing control on to the base class.
 */
public class ClActivity extends PageflowActivity {

    /**
     * Appended to TAG_PAGEFLOWACTIVITY in onCreate.
     */
    private static String TAG = "ClActivity";
    /**
     * Static, so it outlives a single activity instance. onCreate uses it to resume on the last
     * shown screen when currentScreen is null, and exit resets it to null.
     */
    private static LaScreen lastScreen;
    /**
     * Both models are fetched in onResume rather than onCreate, and navigate reads them when it
     * binds a layout.
     */
    private ClModel model;
    private VtMainModel vtMainModel;

    /**
     * Table helpers used only by initSaveAndUpload to replace header and detail rows in the local
     * database.
     */
    private KopfErfassteKriteriaTable kopfErfassteKriteriaTable = new KopfErfassteKriteriaTable();
    private ErfassteKriteriaTable erfassteKriteriaTable = new ErfassteKriteriaTable();

    /**
     * definition list
     */
    final ArrayList<String> benotungList = new ArrayList<>();

    /**
     * These ids are used in two places: as the event ids of the cl10 list items, and as the path
     * event ids fired through handleEvent once on10ListView accepts a choice.
     */
    private static String eventid_cl10_list_click_incoming = "eventid_cl10_list_click_incoming";
    private static String eventid_cl10_list_click_outgoing = "eventid_cl10_list_click_outgoing";
    private static String eventid_cl10_list_click_incoming_and_outgoing = "eventid_cl10_list_click_incoming_and_outgoing";

    /**
     * Closes the activity. Like the other guards in this class, it returns BREAK_PAGEFLOW when no
     * further screen transition should run.
     */
    private ILaEventHandler onExit = new ILaEventHandler() { public String onEvent(LaEvent laEvent) { exit(); return "BREAK_PAGEFLOW"; } };

    public static Intent createIntent(Context context) { return new Intent(context, ClActivity.class); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extended before super.onCreate, so the combined tag is already set when the base class
        // runs.
        TAG_PAGEFLOWACTIVITY += ("-" + TAG);
        super.onCreate(savedInstanceState);

        isScanActivity = false;

        // After recreation the base may leave currentScreen null. Falling back to the static
        // lastScreen reopens the screen the user last saw.
        if (currentScreen == null && lastScreen != null) currentScreen = lastScreen;

        // Registers four bar containers by their layout ids.
        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        // All three screens are registered with the same settings and differ only in their layout.
        screens.add(new LaScreen(R.layout.cl10_type, 5, false, "notset"));           // Typenwahl
        screens.add(new LaScreen(R.layout.cl20_kriterien, 5, false, "notset"));      // Kriterienliste
        screens.add(new LaScreen(R.layout.cl30_anmerkung, 5, false, "notset"));      // Anmerkung

        // Each LaPath names a source layout, an event id, a target layout and an optional handler.
        // Here "EXIT" on the type screen runs onExit, which finishes the activity.
        paths.add(new LaPath                    (R.layout.cl10_type,         "EXIT",     0,                 onExit,0,     R.mipmap.ic_home_white_36dp,         null, LaBar.Bar.NAVIGATION));

        paths.add(new LaPath                    (R.layout.cl10_type,          null, R.layout.cl20_kriterien,   null,     1,      0,           "Checklist", LaBar.Bar.NAVIGATION));
        // These three paths lead from the type list to the criteria list. They fire only when
        // on10ListView calls handleEvent after its checks pass.
        paths.add(new LaPath                    (R.layout.cl10_type,          eventid_cl10_list_click_incoming, R.layout.cl20_kriterien,   null,     0,          0,           null,     LaBar.Bar.OTHER));
        paths.add(new LaPath                    (R.layout.cl10_type,          eventid_cl10_list_click_outgoing, R.layout.cl20_kriterien,   null,     0,          0,           null,     LaBar.Bar.OTHER));
        paths.add(new LaPath                    (R.layout.cl10_type,          eventid_cl10_list_click_incoming_and_outgoing, R.layout.cl20_kriterien,   null,     0,          0,           null,     LaBar.Bar.OTHER));

        paths.add(new LaPath                    (R.layout.cl20_kriterien,    "PREVIOUS", R.layout.cl10_type,   null,     0,      R.mipmap.ic_keyboard_backspace_white_36dp,           null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.cl20_kriterien,     null, R.layout.cl20_kriterien,   null,     1,      0,           "Checklist", LaBar.Bar.NAVIGATION));
        // on20KriterienNext guards the move to the note screen. It returns the path's event id
        // only when no criterion is still OFFEN and at least one criterion was clicked after the
        // last send.
        paths.add(new LaPath                    (R.layout.cl20_kriterien,    "NEXT", R.layout.cl30_anmerkung, on20KriterienNext,           0,     0,         "fertig",     LaBar.Bar.BUTTON));

        // Going back from the note screen clears the note held in ClModel.
        paths.add(new LaPath                    (R.layout.cl30_anmerkung,    "PREVIOUS", R.layout.cl20_kriterien,   on30AnmerkungPrevious,     0,      R.mipmap.ic_keyboard_backspace_white_36dp,           null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.cl30_anmerkung,     null, R.layout.cl30_anmerkung,   null,     1,      0,           "Checklist", LaBar.Bar.NAVIGATION));
        // Opens the grade dialog and stays on the note screen, because the handler returns
        // BREAK_PAGEFLOW.
        paths.add(new LaPath                    (R.layout.cl30_anmerkung,    "eventId_btnBenotung", R.layout.cl30_anmerkung,   on30BtnBenotung,     0,          0,           null,     LaBar.Bar.OTHER));
        // The handler validates the input and starts saving, but always returns BREAK_PAGEFLOW.
        // The upload callback later fires the event id plus "NwPos", which is "NEXTNwPos", and
        // that is caught by the path below.
        paths.add(new LaPath                    (R.layout.cl30_anmerkung,    "NEXT", R.layout.cl30_anmerkung, on30AnmerkungNext,           0,     0,         "speichern",     LaBar.Bar.BUTTON));
        // Reached only from the upload callback in initSaveAndUpload, whether the upload succeeded
        // or failed.
        paths.add(new LaPath                    (R.layout.cl30_anmerkung,    "NEXTNwPos", R.layout.cl30_anmerkung, on30AnmerkungNextNwPos,           0,     0,          null,     LaBar.Bar.OTHER));

    }

    /**
     * The models are assigned before super.onResume, so they are in place before any navigate call
     * that follows in the base class.
     */
    protected void onResume() {

        model = ClModel.instance(context);
        vtMainModel = VtMainModel.instance(context);

        super.onResume();
    }

    @Override
    public void navigate(LaScreen fromScreen) {

        switch (fromScreen.getScreenId()) {

            case R.layout.cl10_type: {

                // Remembered statically so that onCreate can return to this screen after
                // recreation. The other two cases do the same.
                lastScreen = fromScreen;
                Cl10TypeBinding binding = DataBindingUtil.setContentView(this, R.layout.cl10_type);
                binding.setModel(model);
                binding.setVtMainModel(vtMainModel);
                binding.setActivity(this);

                ArrayList<LaListItem1> items = new ArrayList<>();
                // setTypeFromOffeneErfCl preselects the model type from the first open criterion,
                // so the direction with unsent changes stays selected.
                boolean hasOpen = hasOffeneErfCl();
                setTypeFromOffeneErfCl();

                // Each of the three items is colored by the same rule: red if it matches
                // lastChangeListType, gray if another type was changed and open criteria exist,
                // and default otherwise. Example: lastChangeListType is OUTGOING and one criterion
                // was clicked after the last send; incoming is gray, outgoing is red, and both is
                // gray. When lastChangeListType is null, all three items get the default style.
                if (vtMainModel.getLastChangeListType() != null && vtMainModel.getLastChangeListType() == Kriteria.Type.INCOMING) {
                    items.add(new LaListItem1(                    eventid_cl10_list_click_incoming,            "incoming",     R.mipmap.ic_flight_land_black_36dp, ContextCompat.getColor(context, R.color.dph_red_500)));
                } else if (vtMainModel.getLastChangeListType() != null && vtMainModel.getLastChangeListType() != Kriteria.Type.INCOMING && hasOpen) {
                    items.add(new LaListItem1(                    eventid_cl10_list_click_incoming,            "incoming",     R.mipmap.ic_flight_land_black_36dp, ContextCompat.getColor(context, R.color.dph_gray_500)));
                } else {
                    items.add(new LaListItem1(                    eventid_cl10_list_click_incoming,            "incoming",     R.mipmap.ic_flight_land_black_36dp));
                }

                if (vtMainModel.getLastChangeListType() != null && vtMainModel.getLastChangeListType() == Kriteria.Type.OUTGOING) {
                    items.add(new LaListItem1(                    eventid_cl10_list_click_outgoing,            "outgoing",     R.mipmap.ic_flight_takeoff_black_36dp, ContextCompat.getColor(context, R.color.dph_red_500)));
                } else if (vtMainModel.getLastChangeListType() != null && vtMainModel.getLastChangeListType() != Kriteria.Type.OUTGOING && hasOpen) {
                    items.add(new LaListItem1(                    eventid_cl10_list_click_outgoing,            "outgoing",     R.mipmap.ic_flight_takeoff_black_36dp, ContextCompat.getColor(context, R.color.dph_gray_500)));
                } else {
                    items.add(new LaListItem1(                    eventid_cl10_list_click_outgoing,            "outgoing",     R.mipmap.ic_flight_takeoff_black_36dp));
                }

                if (vtMainModel.getLastChangeListType() != null && vtMainModel.getLastChangeListType() == Kriteria.Type.INCOMING_AND_OUTGOING) {
                    // The combined item is passed 0 where the other two pass an icon.
                    items.add(new LaListItem1(                    eventid_cl10_list_click_incoming_and_outgoing,            "incoming/outgoing",               0, ContextCompat.getColor(context, R.color.dph_red_500)));
                } else if (vtMainModel.getLastChangeListType() != null && vtMainModel.getLastChangeListType() != Kriteria.Type.INCOMING_AND_OUTGOING && hasOpen) {
                    items.add(new LaListItem1(                    eventid_cl10_list_click_incoming_and_outgoing,            "incoming/outgoing",               0, ContextCompat.getColor(context, R.color.dph_gray_500)));
                } else {
                    items.add(new LaListItem1(                    eventid_cl10_list_click_incoming_and_outgoing,            "incoming/outgoing",               0));
                }

                model.setCl10ListItems(items);

                break;
            }

            case R.layout.cl20_kriterien: {

                lastScreen = fromScreen;
                Cl20KriterienBinding binding = DataBindingUtil.setContentView(this, R.layout.cl20_kriterien);
                binding.setModel(model);
                binding.setVtMainModel(vtMainModel);
                binding.setActivity(this);

                // With no criteria, the list is set empty instead of being left stale. The break
                // still leads to super.navigate, so the empty screen is shown.
                if (vtMainModel.getKriterien() == null || vtMainModel.getKriterien().size() == 0) {

                    Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                    model.setCl20ListItems(new ArrayList<Kriteria>());
                    break;

                }

                List<Kriteria> kriterien = new ArrayList<>();

                // Filter rule: INCOMING keeps INCOMING and INCOMING_AND_OUTGOING criteria,
                // OUTGOING keeps OUTGOING and INCOMING_AND_OUTGOING, and INCOMING_AND_OUTGOING
                // keeps all three types. A criterion with a null type, or a model with a null
                // type, yields an empty list. The list holds the same Kriteria instances as
                // vtMainModel.
                for (Kriteria kriteria: vtMainModel.getKriterien()) {

                    if (kriteria.getType() == null || model.getType() == null) continue;

                    if (model.getType() == Kriteria.Type.INCOMING && (kriteria.getType() == Kriteria.Type.INCOMING | kriteria.getType() == Kriteria.Type.INCOMING_AND_OUTGOING)) {
                        kriterien.add(kriteria);
                    } else if (model.getType() == Kriteria.Type.OUTGOING && (kriteria.getType() == Kriteria.Type.OUTGOING | kriteria.getType() == Kriteria.Type.INCOMING_AND_OUTGOING)) {
                        kriterien.add(kriteria);
                    } else if (model.getType() == Kriteria.Type.INCOMING_AND_OUTGOING && (kriteria.getType() == Kriteria.Type.INCOMING_AND_OUTGOING | kriteria.getType() == Kriteria.Type.INCOMING | kriteria.getType() == Kriteria.Type.OUTGOING)) {
                        kriterien.add(kriteria);
                    }

                }

                // Sorts by Kriteria's own natural ordering, which Collections.sort requires it to
                // provide.
                Collections.sort(kriterien);
                model.setCl20ListItems(kriterien);

                break;
            }

            case R.layout.cl30_anmerkung: {

                lastScreen = fromScreen;
                Cl30AnmerkungBinding binding = DataBindingUtil.setContentView(this, R.layout.cl30_anmerkung);
                binding.setModel(model);
                binding.setVtMainModel(vtMainModel);
                binding.setActivity(this);

                // Restores the stored note and puts the cursor at its end; the selection is 0 when
                // there is no note. The watcher is attached after setText, so restoring the text
                // does not write it back.
                binding.etAnmerkung.setText(model.getAnmerkung());
                binding.etAnmerkung.setSelection(model.getAnmerkung() != null ? model.getAnmerkung().length() : 0);
                // Copies every edit into the model. on30AnmerkungNext reads the note from the
                // model, not from the view.
                binding.etAnmerkung.addTextChangedListener(new TextWatcher() {

                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                        // nothing
                    }

                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        // nothing
                    }

                    public void afterTextChanged(Editable editable) {
                        model.setAnmerkung(editable.toString());
                    }

                });

                // Rebuilt each time this screen is shown. Without clear, each visit would append
                // another six entries.
                benotungList.clear();

                benotungList.add("0");
                benotungList.add("1");
                benotungList.add("2");
                benotungList.add("3");
                benotungList.add("4");
                benotungList.add("5");

                // The grade resets to "0" on every visit. on30AnmerkungNext rejects "0", so a
                // grade must be chosen again each time.
                model.setBenotung("0");

            }

            break;

            // An unknown screen is only logged. super.navigate is still called below.
            default: FLog.e(TAG, String.format("screen not found."));
        }

        // Each case sets its layout and model data first and then hands over to the base class.
        super.navigate(fromScreen);
    }

    /**
     * Resets the static resume screen and calls ClModel.dispose before finishing, so a new
     * instance does not reopen this flow's last screen.
     */
    private void exit() {

        hideKeyboard();
        lastScreen = null;
        ClModel.dispose();
        finish();
    }

    /**
     * Returns true as soon as one criterion's lastClick is strictly later than the last send
     * timestamp. Criteria with no click are skipped, and a null or empty list gives false.
     * Example: last send at 10:00 and a click at 10:05 give true; a click at exactly 10:00 does
     * not count.
     */
    private boolean hasOffeneErfCl() {

        Date dateLastKriteriaSend = vtMainModel.getLastKriteriaSendTs();
        List<Kriteria> kriterien = vtMainModel.getKriterien();

        if (kriterien == null || kriterien.size() == 0) return false;

        for (Kriteria k : kriterien) {

            if (k.getLastClick() == null) continue;

            if (k.getLastClick().getTime() > dateLastKriteriaSend.getTime()) return true;

        }

        return false;
    }

    /**
     * Uses the same test as hasOffeneErfCl and copies the type of the first matching criterion
     * into the model. If nothing matches, the model type stays as it was.
     */
    private void setTypeFromOffeneErfCl() {

        Date dateLastKriteriaSend = vtMainModel.getLastKriteriaSendTs();
        List<Kriteria> kriterien = vtMainModel.getKriterien();

        if (kriterien == null || kriterien.size() == 0) return;

        for (Kriteria k : kriterien) {

            if (k.getLastClick() == null) continue;

            if (k.getLastClick().getTime() > dateLastKriteriaSend.getTime()) {
                model.setType(k.getType());
                return;
            }

        }

    }

    //region cl30

    private ILaEventHandler on30BtnBenotung = new ILaEventHandler() {

        // Lists benotungList in a dialog. Tapping row index which stores benotungList.get(which)
        // as the grade, so row 3 gives "3" and row 0 gives "0", which is rejected later. Returning
        // BREAK_PAGEFLOW keeps the note screen open.
        @Override
        public String onEvent(LaEvent laEvent) {

            // show Dialog

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Auswahl Status");

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);

            for (String s : benotungList) {
                adapter.add(s);
            }

            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    model.setBenotung(benotungList.get(which));
                }
            });

            builder.setPositiveButton("abbrechen", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            AlertDialog otherActionDialog = builder.create();
            otherActionDialog.show();

            return "BREAK_PAGEFLOW";
        }

    };

    private ILaEventHandler on30AnmerkungPrevious = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            // Returning the path's event id lets the move back to the criteria list go ahead after
            // the note is cleared.
            model.setAnmerkung(null);
            return laEvent.getLaPath().getEventId();
        }

    };

    private ILaEventHandler on30AnmerkungNext = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            // Both error states are reset first, so a message from an earlier attempt does not
            // stay visible after a valid retry.
            model.setShowErrorBenotung(false);
            model.setErrorBenotung(null);

            model.setShowErrorAnmerkung(false);
            model.setErrorAnmerkung(null);

            String benotungStr = model.getBenotung();

            // An empty grade, or "0" from the default set in navigate, stops here.
            if (TextUtils.isEmpty(benotungStr) || benotungStr.equals("0")) {
                model.setShowErrorBenotung(true);
                model.setErrorBenotung("Keine Benotung ausgewählt. [1-5]");
                return "BREAK_PAGEFLOW";
            }

            int benotung;

            // The list only holds digits, but a grade that does not parse is still caught and
            // stops the save.
            try {
                benotung = Integer.parseInt(benotungStr);
            } catch(Exception e) {
                FLog.e(TAG, "on30AnmerkungNext", e);
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            String anmerkung = model.getAnmerkung();
            anmerkung = TextUtils.isEmpty(anmerkung) ? "" : anmerkung;

            // Grades 3 to 5 need a note, while grades 1 and 2 may be saved with an empty one.
            // Example: grade 4 with an empty note shows "Anmerkung fehlt." and plays an error
            // tone; grade 2 with an empty note is saved with "".
            if (benotung >= 3 && anmerkung.length() == 0) {
                model.setShowErrorAnmerkung(true);
                model.setErrorAnmerkung("Anmerkung fehlt.");
                AndroidUtil.toneError();
                return "BREAK_PAGEFLOW";
            }

            // The note is cleared in the model once saving has finished. The local copy above is
            // what gets stored.

            initSaveAndUpload(anmerkung, benotung, laEvent.getLaPath().getEventId() + "NwPos");

            // No screen change happens here. The flow goes on only when initSaveAndUpload's
            // callback fires "NEXTNwPos".
            return "BREAK_PAGEFLOW";
        }

    };

    private ILaEventHandler on30AnmerkungNextNwPos = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            // Moving the send timestamp to now means every earlier click no longer counts as open.
            // This unlocks the direction choice and empties the set saved next time.
            vtMainModel.setLastKriteriaSendTs(new Date());
            if (model.getType() != null) vtMainModel.setLastChangeListType(null);
            model.setAnmerkung(null);

            exit();

            return "BREAK_PAGEFLOW";
        }

    };

    //endregion cl30

    //region cl20

    public AdapterView.OnItemClickListener on10ListView = new AdapterView.OnItemClickListener() {
        // The position is checked against the model's list before it is used as an index.
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (model.getCl10ListItems() == null || model.getCl10ListItems().size() <= position) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

            String eventId = model.getCl10ListItems().get(position).getEventId();

            if (TextUtils.isEmpty(eventId)) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            } else if (eventId.equals(eventid_cl10_list_click_incoming)) {
                // The type is written to the model before the lock and criteria checks below. On a
                // rejected tap it has already been changed.
                model.setType(Kriteria.Type.INCOMING);
            } else if (eventId.equals(eventid_cl10_list_click_outgoing)) {
                model.setType(Kriteria.Type.OUTGOING);
            } else if (eventId.equals(eventid_cl10_list_click_incoming_and_outgoing)) {
                model.setType(Kriteria.Type.INCOMING_AND_OUTGOING);
            } else {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

            boolean hasOpen = hasOffeneErfCl();

            // A direction other than the last changed one is locked while open criteria exist.
            // Example: open clicks were made on INCOMING and the user taps outgoing, which shows
            // "gesperrt.". If lastChangeListType is null and open clicks exist, every choice
            // differs and is locked.
            if (model.getType() != vtMainModel.getLastChangeListType() && hasOpen) {
                Toast.makeText(context, "gesperrt.", Toast.LENGTH_SHORT).show();
                return;
            }

            boolean hasCriterien = false;

            // Uses the same type rule as the filter in navigate. The move to the criteria list
            // needs at least one matching criterion.
            for (Kriteria kriteria: vtMainModel.getKriterien()) {

                if (kriteria.getType() == null || model.getType() == null) continue;

                if (model.getType() == Kriteria.Type.INCOMING && (kriteria.getType() == Kriteria.Type.INCOMING | kriteria.getType() == Kriteria.Type.INCOMING_AND_OUTGOING)) {
                    hasCriterien = true;
                    break;
                } else if (model.getType() == Kriteria.Type.OUTGOING && (kriteria.getType() == Kriteria.Type.OUTGOING | kriteria.getType() == Kriteria.Type.INCOMING_AND_OUTGOING)) {
                    hasCriterien = true;
                    break;
                } else if (model.getType() == Kriteria.Type.INCOMING_AND_OUTGOING && (kriteria.getType() == Kriteria.Type.INCOMING_AND_OUTGOING | kriteria.getType() == Kriteria.Type.INCOMING | kriteria.getType() == Kriteria.Type.OUTGOING)) {
                    hasCriterien = true;
                    break;
                }

            }

            if (!hasCriterien) {
                Toast.makeText(context, "keine Kriterien vorhanden.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Fires the matching list-click path, which opens the criteria screen.
            handleEvent(eventId);

        }
    };

    public AdapterView.OnItemClickListener on20ListView = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (model.getCl20ListItems() == null || model.getCl20ListItems().size() <= position) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

            // The item is the same instance as in vtMainModel.getKriterien(), so whatever
            // changeStatusAfterClick changes is also seen by hasOffeneErfCl, on20KriterienNext and
            // the save step.
            Kriteria kriteria = model.getCl20ListItems().get(position);

            if (kriteria == null) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

            kriteria.changeStatusAfterClick();

            // Records the direction of the latest change. The type screen uses it for coloring and
            // locking.
            if (model.getType() != null) vtMainModel.setLastChangeListType(model.getType());

            for (Kriteria newKriteria : vtMainModel.getKriterien()) {

                if (newKriteria.getOid() == kriteria.getOid()) {

                    return;

                }

            }

        }
    };

    /**
     * Every branch returns true, so the long click is always consumed and no regular click
     * follows.
     */
    public AdapterView.OnItemLongClickListener on20ListViewLong = new AdapterView.OnItemLongClickListener() {
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

            if (model.getCl20ListItems() == null || model.getCl20ListItems().size() <= position) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return true;
            }

            Kriteria kriteria = model.getCl20ListItems().get(position);

            if (kriteria == null) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return true;
            }

            // Only criteria flagged as having an image start a download.
            if (!kriteria.getHasImage())  {
                Toast.makeText(context, "nicht vorhanden.", Toast.LENGTH_SHORT).show();
                return true;
            }

            final String path = kriteria.getImagePath();
            final String text = kriteria.getText();

            /* bitmap online */

            initProgressDialog("Checklist", "Lade vom Server.", false);

            // The download is asynchronous. The progress dialog is dismissed at the start of the
            // callback, whatever the result.
            ClNw.downloadImage(path, context, new INetworkRestListenerBitmap() {

                public void onFinish(final boolean success, final String message, final String errorMessage, final Bitmap bmp) {

                    dismissProgressDialog();

                    if (success && bmp != null) {

                        ImageView imageView = new ImageView(context);
                        imageView.setImageBitmap(bmp);

                        // The criterion's text serves as the dialog title.
                        String title = text;

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setIcon(R.mipmap.ic_perm_media_black_36dp);
                        builder.setTitle(title);
                        builder.setView(imageView);
                        builder.setNegativeButton("abbrechen",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                }).create();

                        builder.show();

                    } else {

                        // Builds the error text from the optional message and error message.
                        // Example: "A" and "B" give "A\nB\n\n", and two empty values give "\n".
                        String message1 = "";
                        message1 += (!TextUtils.isEmpty(message) ? message + "\n" : "");
                        message1 += (!TextUtils.isEmpty(errorMessage) ? errorMessage + "\n\n" : "\n");


                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                        builder.setTitle("Datenübertragung");
                        builder.setMessage(message1);
                        builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }

                        });

                        builder.show();

                    }

                }

            });

            return true;
        }
    };

    /**
     * Two checks in order: no criterion in the shown list may still be OFFEN, and at least one
     * must have been clicked after the last send. Only then does the path's event id go on to the
     * note screen.
     */
    private ILaEventHandler on20KriterienNext = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            boolean hasOpen = false;

            // navigate has set this list before the NEXT path on the criteria screen can fire; it
            // is empty in the error case.
            for (Kriteria kriteria: model.getCl20ListItems()) {

                if (kriteria.status == Kriteria.Status.OFFEN) {
                    hasOpen = true;
                    break;
                }

            }

            if (hasOpen) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                builder.setTitle("Checklist");
                builder.setMessage("Nicht alle Kriterien gesetzt.");
                builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).create();

                builder.show();

                return "BREAK_PAGEFLOW";
            }

            Date dateLastKriteriaSend = vtMainModel.getLastKriteriaSendTs();
            boolean hasNew = false;

            for (Kriteria kriteria: model.getCl20ListItems()) {

                if (kriteria.getLastClick() == null) continue;

                // Uses the same strict later-than test as hasOffeneErfCl, applied to the filtered
                // list only.
                if (kriteria.getLastClick().getTime() > dateLastKriteriaSend.getTime()) {

                    hasNew = true;
                    break;
                }

            }

            if (!hasNew) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                builder.setTitle("Checklist");
                builder.setMessage("Keine Kriterien verändert.");
                builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).create();

                builder.show();

                return "BREAK_PAGEFLOW";
            }

            // ok
            return laEvent.getLaPath().getEventId();
        }

    };

    /**
     * Saves only the filtered criteria clicked after the last send, after checking that a flight
     * is selected and the list is not empty. One header row holds the user, the flight data, the
     * note and the grade, and each new criterion gets a detail row linked by the header GUID. Any
     * failed replace shows a toast and stops before the upload.
     */
    private void initSaveAndUpload(String anmerkung, int benotung, final String eventId) {

        Flug flug = vtMainModel.getFlugSelected();

        if (flug == null) {
            Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            return;
        }

        List<Kriteria> kriterien = model.getCl20ListItems();

        if (kriterien == null || kriterien.size() == 0) {
            Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            return;
        }

        Date dateLastKriteriaSend = vtMainModel.getLastKriteriaSendTs();
        List<Kriteria> newKriterien = new ArrayList<>();

        for (Kriteria kriteria: kriterien) {

            if (kriteria.getLastClick() == null) continue;

            if (kriteria.getLastClick().getTime() > dateLastKriteriaSend.getTime()) {
                newKriterien.add(kriteria);
            }

        }

        if (newKriterien.size() == 0) {
            Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            return;
        }

        // A random GUID is the key the detail rows use to point to their header.
        String kopfGuid = UUID.randomUUID().toString();
        // One timestamp is shared by the header and all its detail rows.
        Date dateKriteria = new Date();

        /* kopf */

        KopfErfassteKriteria kopfErfassteKriteria = new KopfErfassteKriteria();

        kopfErfassteKriteria.setGuid(kopfGuid);
        kopfErfassteKriteria.setBenutzer(Identity.instance().getUsername());
        kopfErfassteKriteria.setInsertTs(dateKriteria);

        // The flight's oid, number and date are copied into the header.
        kopfErfassteKriteria.setFlug_oid(flug.getOid());
        kopfErfassteKriteria.setFlug_flugnr(flug.getFlugnr());
        kopfErfassteKriteria.setFlug_scheduleDate(flug.getDate());

        kopfErfassteKriteria.setAnmerkung(anmerkung);
        kopfErfassteKriteria.setBenotung(benotung);

        // Returns false on failure, which aborts before any detail row is written.
        boolean success1 = kopfErfassteKriteriaTable.replace(kopfErfassteKriteria, Database.instance(context));

        if (!success1) {
            Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            return;
        }

        /* kriterien */

        for (Kriteria kriteria: newKriterien) {

            ErfassteKriteria erfassteKriteria = new ErfassteKriteria();

            erfassteKriteria.setGuid(UUID.randomUUID().toString());
            erfassteKriteria.setBenutzer(Identity.instance().getUsername());
            erfassteKriteria.setInsertTs(dateKriteria);

            erfassteKriteria.setGuid_kopf(kopfGuid);
            erfassteKriteria.setOid(kriteria.getOid());
            // Stores the status each criterion has now, together with its oid.
            erfassteKriteria.setStatus(kriteria.getStatus());

            boolean success2 = erfassteKriteriaTable.replace(erfassteKriteria, Database.instance(context));

            if (!success2) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        /* upload */

        initProgressDialog("Datenübertragung", "Daten senden.", false);

        // On success a toast is shown and eventId is fired. On failure, the "weiter" button fires
        // it too, so in both cases "NEXTNwPos" sets the send timestamp and exits, with the rows
        // already stored locally.
        new ClNw().upload(context, new INetworkRestListener() {

            @Override
            public void onFinish(boolean success, String message, String errorMessage) {

                // Dismissed before either branch, so the progress dialog never stays open after
                // the callback.
                dismissProgressDialog();

                if (success) {
                    Toast.makeText(context, "checkliste übertragen.", Toast.LENGTH_SHORT).show();
                    if (!TextUtils.isEmpty(eventId)) handleEvent(eventId);
                } else {

                    // Same message format as in the image download callback.
                    String message1 = "";
                    message1 += (!TextUtils.isEmpty(message) ? message + "\n" : "");
                    message1 += (!TextUtils.isEmpty(errorMessage) ? errorMessage + "\n\n" : "\n");

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(message1);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // The event is fired before the dialog is cancelled, so the flow
                            // closes after the user confirms the failure.
                            if (!TextUtils.isEmpty(eventId)) handleEvent(eventId);
                            dialog.cancel();
                        }

                    });

                    builder.show();

                }

            }

        });

    }

    //endregion cl20


}
