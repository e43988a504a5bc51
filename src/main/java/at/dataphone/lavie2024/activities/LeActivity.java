package at.dataphone.lavie2024.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.database.ErfassteLeistung;
import at.dataphone.lavie2024.database.ErfassteLeistungTable;
import at.dataphone.lavie2024.database.Flug;
import at.dataphone.lavie2024.database.KopfErfassteLeistung;
import at.dataphone.lavie2024.database.KopfErfassteLeistungTable;
import at.dataphone.lavie2024.database.Leistung;
import at.dataphone.lavie2024.database.LeistungTable;
import at.dataphone.lavie2024.databinding.Le10LeistungBinding;
import at.dataphone.lavie2024.databinding.Le20MengeBinding;
import at.dataphone.lavie2024.databinding.Le30ErfassungenBinding;
import at.dataphone.lavie2024.databinding.Le40UnterschriftBinding;
import at.dataphone.lavie2024.models.LeModel;
import at.dataphone.lavie2024.models.VtMainModel;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkListener;
import at.dataphone.lavie2024.network.rest.LeNw;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Service capture (Leistungserfassung) for the flight selected in VtMainActivity. le10 lists the
 * services of LeistungTable with a filter, le20 takes the quantity of one service, le30 lists the
 * captured services and le40 takes the name and the signature of the customer. "speichern"
 * stores one KopfErfassteLeistung header with one ErfassteLeistung row per captured service and
 * starts the upload.
 *
 * The capture in progress lives in VtMainModel.erfLeistungen, not in LeModel, so it survives
 * leaving this activity (VtMainActivity shows it red and warns before logout or a flight change)
 * until it has been stored.
 */
public class LeActivity extends PageflowActivity {

    private static String TAG = "LeActivity";
    /**
     * Static so the current screen survives the activity being recreated. exit() clears it so a
     * later start does not resume here.
     */
    private static LaScreen lastScreen;
    /**
     * Screen le20 was opened from (le10 or le30). "erfassen" and Back on le20 return there. Static
     * for the same reason as lastScreen, cleared by exit().
     */
    private static int le20FromScreen = 0;

    private LeModel model;
    private VtMainModel vtMainModel;

    private LeistungTable leistungTable = new LeistungTable();
    private KopfErfassteLeistungTable kopfErfassteLeistungTable = new KopfErfassteLeistungTable();
    private ErfassteLeistungTable erfassteLeistungTable = new ErfassteLeistungTable();

    /**
     * The drawing view of le40. It is kept for the lifetime of this activity instance and moved
     * into the new llsignature container on every navigate, so a signature survives a pause and
     * resume (PageflowActivity.onResume navigates again and so rebuilds the layout).
     */
    private SignatureView signatureView;

    private static String eventid_le10_list_click = "eventid_le10_list_click";
    private static String eventid_le30_list_click = "eventid_le30_list_click";

    /**
     * Ends the activity and returns BREAK_PAGEFLOW so no further navigation runs on a finishing
     * activity. The capture in VtMainModel is kept.
     */
    private ILaEventHandler onExit = new ILaEventHandler() { public String onEvent(LaEvent laEvent) { exit(); return "BREAK_PAGEFLOW"; } };

    public static Intent createIntent(Context context) { return new Intent(context, LeActivity.class); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so anything the base class does during creation already sees
        // the suffixed value.
        TAG_PAGEFLOWACTIVITY += ("-" + TAG);
        super.onCreate(savedInstanceState);

        isScanActivity = false;

        // Falls back to the remembered screen only when the base class has not set one.
        if (currentScreen == null && lastScreen != null) currentScreen = lastScreen;

        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        screens.add(new LaScreen(R.layout.le10_leistung, 5, false, "notset"));         // Leistungsauswahl
        screens.add(new LaScreen(R.layout.le20_menge, 5, false, "notset"));            // Menge
        screens.add(new LaScreen(R.layout.le30_erfassungen, 5, false, "notset"));      // erfasste Leistungen
        screens.add(new LaScreen(R.layout.le40_unterschrift, 5, false, "notset"));     // Name und Unterschrift

        // The PREVIOUS or EXIT path must stay the first path of each screen: the Back key walks
        // the paths of the screen in order and compares their event ids.
        paths.add(new LaPath                    (R.layout.le10_leistung,      "EXIT",     0,                 onExit,0,     R.mipmap.ic_home_white_36dp,         null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le10_leistung,       null, R.layout.le10_leistung,   null,     1,      0,           "Leistungserfassung", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le10_leistung,       eventid_le10_list_click, R.layout.le20_menge,   null,     0,          0,           null,     LaBar.Bar.OTHER));
        paths.add(new LaPath                    (R.layout.le10_leistung,      "NEXT", R.layout.le30_erfassungen, on10LeistungNext,           0,     0,         "weiter",     LaBar.Bar.BUTTON));

        paths.add(new LaPath                    (R.layout.le20_menge,         "PREVIOUS", R.layout.le10_leistung,   on20MengePrevious,     0,      R.mipmap.ic_keyboard_backspace_white_36dp,           null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le20_menge,          null, R.layout.le20_menge,   null,     1,      0,           "Leistungserfassung", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le20_menge,         "NEXT", R.layout.le10_leistung, on20MengeNext,           0,     0,         "erfassen",     LaBar.Bar.BUTTON));
        // Redirect targets of on20MengePrevious and on20MengeNext when le20 was opened from le30.
        paths.add(new LaPath                    (R.layout.le20_menge,         "PREVIOUS30", R.layout.le30_erfassungen,   null,     0,          0,           null,     LaBar.Bar.OTHER));
        paths.add(new LaPath                    (R.layout.le20_menge,         "NEXT30", R.layout.le30_erfassungen,   null,     0,          0,           null,     LaBar.Bar.OTHER));

        paths.add(new LaPath                    (R.layout.le30_erfassungen,   "PREVIOUS", R.layout.le10_leistung,   null,     0,      R.mipmap.ic_keyboard_backspace_white_36dp,           null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le30_erfassungen,    null, R.layout.le30_erfassungen,   null,     1,      0,           "Leistungserfassung", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le30_erfassungen,    eventid_le30_list_click, R.layout.le20_menge,   null,     0,          0,           null,     LaBar.Bar.OTHER));
        paths.add(new LaPath                    (R.layout.le30_erfassungen,   "NEXT", R.layout.le40_unterschrift, on30ErfassungenNext,           0,     0,         "bestätigen",     LaBar.Bar.BUTTON));

        paths.add(new LaPath                    (R.layout.le40_unterschrift,  "PREVIOUS", R.layout.le30_erfassungen,   on40UnterschriftPrevious,     0,      R.mipmap.ic_keyboard_backspace_white_36dp,           null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le40_unterschrift,   null, R.layout.le40_unterschrift,   null,     1,      0,           "Leistungserfassung", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le40_unterschrift,  "eventId_clearSignature", R.layout.le40_unterschrift,   on40ClearSignature,     4,      R.mipmap.ic_remove_white_36dp,           null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath                    (R.layout.le40_unterschrift,  "NEXT", R.layout.le40_unterschrift, on40UnterschriftNext,           0,     0,         "speichern",     LaBar.Bar.BUTTON));
        paths.add(new LaPath                    (R.layout.le40_unterschrift,  "NEXTNwPos", R.layout.le40_unterschrift, on40UnterschriftNextNwPos,           0,     0,          null,     LaBar.Bar.OTHER));

    }

    protected void onResume() {

        // Both models are assigned before super.onResume because navigate dereferences them if the
        // base class navigates from there.
        model = LeModel.instance(context);
        vtMainModel = VtMainModel.instance(context);

        super.onResume();
    }

    @Override
    public void navigate(LaScreen fromScreen) {

        switch (fromScreen.getScreenId()) {

            case R.layout.le10_leistung: {

                lastScreen = fromScreen;
                Le10LeistungBinding binding = DataBindingUtil.setContentView(this, R.layout.le10_leistung);
                binding.setModel(model);
                binding.setVtMainModel(vtMainModel);
                binding.setActivity(this);

                // The filter is restored before the watcher is attached, so restoring it does not
                // write back into the model.
                binding.etLeistung.setText(model.getLeistung());
                binding.etLeistung.setSelection(model.getLeistung() != null ? model.getLeistung().length() : 0);
                binding.etLeistung.addTextChangedListener(new TextWatcher() {

                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                        // nothing
                    }

                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        // nothing
                    }

                    public void afterTextChanged(Editable editable) {
                        model.setLeistung(editable.toString());
                        refreshLe10(editable.toString());
                    }

                });

                // The list is read again on every arrival, so quantities captured on le20 show.
                refreshLe10(model.getLeistung());

                break;
            }

            case R.layout.le20_menge: {

                lastScreen = fromScreen;
                Le20MengeBinding binding = DataBindingUtil.setContentView(this, R.layout.le20_menge);
                binding.setModel(model);
                binding.setVtMainModel(vtMainModel);
                binding.setActivity(this);

                binding.etMenge.setText(model.getMenge());
                binding.etMenge.setSelection(model.getMenge() != null ? model.getMenge().length() : 0);
                binding.etMenge.addTextChangedListener(new TextWatcher() {

                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                        // nothing
                    }

                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        // nothing
                    }

                    public void afterTextChanged(Editable editable) {
                        model.setMenge(editable.toString());
                    }

                });

                // The warning line tells that the service is already captured: the quantity
                // entered replaces the captured one, and 0 removes the service.
                Leistung leistung = model.getLeistungSelected();

                if (leistung != null && leistung.getDph_erfasste_menge() > 0) {
                    model.setShowWarnMenge(true);
                    model.setWarnMenge("Bereits erfasst: " + leistung.getDph_erfasste_menge() + (!TextUtils.isEmpty(leistung.getEinheit()) ? " " + leistung.getEinheit() : "") + ".\n0 entfernt die Leistung.");
                } else {
                    model.setShowWarnMenge(false);
                    model.setWarnMenge(null);
                }

                break;
            }

            case R.layout.le30_erfassungen: {

                lastScreen = fromScreen;
                Le30ErfassungenBinding binding = DataBindingUtil.setContentView(this, R.layout.le30_erfassungen);
                binding.setModel(model);
                binding.setVtMainModel(vtMainModel);
                binding.setActivity(this);

                // Never null, so the count reads "0" and not "" for an empty capture.
                model.setLe30ListItems(getErfLeistungen());

                break;
            }

            case R.layout.le40_unterschrift: {

                lastScreen = fromScreen;
                Le40UnterschriftBinding binding = DataBindingUtil.setContentView(this, R.layout.le40_unterschrift);
                binding.setModel(model);
                binding.setVtMainModel(vtMainModel);
                binding.setActivity(this);

                binding.etName.setText(model.getName());
                binding.etName.setSelection(model.getName() != null ? model.getName().length() : 0);
                binding.etName.addTextChangedListener(new TextWatcher() {

                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                        // nothing
                    }

                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                        // nothing
                    }

                    public void afterTextChanged(Editable editable) {
                        model.setName(editable.toString());
                    }

                });

                // The heading "Leistungen bestätigen(n)" shows the count, which only
                // setLe30ListItems sets otherwise.
                model.setCntErfassungen(getErfLeistungen().size() + "");

                // llsignature is an empty container; the drawing view is added here. The same view
                // is moved over from the previous layout, so its drawing is kept.
                if (signatureView == null) signatureView = new SignatureView(context);
                if (signatureView.getParent() != null) ((ViewGroup) signatureView.getParent()).removeView(signatureView);
                binding.llsignature.removeAllViews();
                binding.llsignature.addView(signatureView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                // The overlay covers the empty field and goes away with the first touch. A new
                // activity instance starts with an empty view, so the overlay is shown again.
                model.setSignatureOverlayVisibility(signatureView.isEmpty());

                break;
            }

            // Reached only for a screen id not registered in onCreate. super.navigate still runs
            // afterwards.
            default: FLog.e(TAG, String.format("screen not found."));
        }

        // Called after the content view and bindings are set up for the target screen.
        super.navigate(fromScreen);
    }

    private void exit() {

        hideKeyboard();
        // Clearing it keeps the next start from restoring this flow's last screen.
        lastScreen = null;
        le20FromScreen = 0;
        LeModel.dispose();
        finish();
    }

    /**
     * A copy of the capture in VtMainModel, never null.
     */
    private List<Leistung> getErfLeistungen() {

        List<Leistung> erfLeistungen = new ArrayList<>();

        if (vtMainModel.getErfLeistungen() != null) erfLeistungen.addAll(vtMainModel.getErfLeistungen());

        return erfLeistungen;
    }

    //region le10

    /**
     * Fills the le10 list from LeistungTable, all services or those whose number, name or type
     * contains the filter. The rows read from the table start with quantity 0, so the captured
     * quantities are copied over by oid.
     */
    private void refreshLe10(String filter) {

        model.setShowErrorLeistung(false);
        model.setErrorLeistung(null);

        List<Leistung> leistungen;

        if (TextUtils.isEmpty(filter) || TextUtils.isEmpty(filter.trim())) {
            leistungen = leistungTable.get(Database.instance(context));
        } else {
            leistungen = leistungTable.getByFilter(filter.trim(), Database.instance(context));
        }

        for (Leistung leistung : leistungen) {

            for (Leistung erfLeistung : getErfLeistungen()) {

                if (erfLeistung.getOid() == leistung.getOid()) {
                    leistung.setDph_erfasste_menge(erfLeistung.getDph_erfasste_menge());
                    break;
                }

            }

        }

        if (leistungen.size() == 0) {
            model.setShowErrorLeistung(true);
            model.setErrorLeistung("Leistung nicht gefunden.");
        }

        model.setLe10ListItems(leistungen);
    }

    public AdapterView.OnItemClickListener on10ListView = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Guards against a click position outside the current item list.
            if (model.getLe10ListItems() == null || model.getLe10ListItems().size() <= position) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

            Leistung leistung = model.getLe10ListItems().get(position);

            if (leistung == null) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

            selectLeistung(leistung, R.layout.le10_leistung);

            // Fires the le10 path of this event id, which leads to the quantity screen.
            handleEvent(eventid_le10_list_click);

        }
    };

    /**
     * Prepares le20 for the given service: its captured quantity is the preset input (empty when
     * not captured yet), and "erfassen" and Back lead back to the screen given.
     */
    private void selectLeistung(Leistung leistung, int fromScreen) {

        FLog.d(TAG, String.format("selectLeistung [oid %s, number %s, menge %s].", leistung.getOid(), leistung.getNumber(), leistung.getDph_erfasste_menge()));

        model.setLeistungSelected(leistung);
        model.setMenge(leistung.getDph_erfasste_menge() > 0 ? leistung.getDph_erfasste_menge() + "" : null);

        model.setShowErrorMenge(false);
        model.setErrorMenge(null);

        le20FromScreen = fromScreen;
    }

    private ILaEventHandler on10LeistungNext = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            if (getErfLeistungen().size() == 0) {
                Toast.makeText(context, "keine Leistungen erfasst.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            return laEvent.getLaPath().getEventId();
        }

    };

    //endregion le10

    //region le20

    private ILaEventHandler on20MengePrevious = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            // Going back discards the input; the capture stays as it was.
            model.setMenge(null);
            model.setShowErrorMenge(false);
            model.setErrorMenge(null);
            model.setLeistungSelected(null);

            // "PREVIOUS" leads to le10, "PREVIOUS30" to le30.
            if (le20FromScreen == R.layout.le30_erfassungen) return laEvent.getLaPath().getEventId() + "30";

            return laEvent.getLaPath().getEventId();
        }

    };

    private ILaEventHandler on20MengeNext = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            // Errors are reset first so a corrected input no longer shows the old message.
            model.setShowErrorMenge(false);
            model.setErrorMenge(null);

            String menge = model.getMenge();

            if (TextUtils.isEmpty(menge) || TextUtils.isEmpty(menge.trim())) {
                model.setShowErrorMenge(true);
                model.setErrorMenge("Nicht gesetzt.");
                AndroidUtil.toneError();
                return null;
            }

            String mengeTrim = menge.trim();

            // Whole numbers only, because the quantity is an int in Leistung and in
            // ErfassteLeistung. Five digits at most, so parseInt cannot overflow. "0" is allowed
            // and removes the service from the capture.
            if (!Pattern.matches("^[0-9]{1,5}$", mengeTrim)) {
                model.setShowErrorMenge(true);
                model.setErrorMenge("Format Menge ungültig.\n[0-9]{1,5}");
                AndroidUtil.toneError();
                return null;
            }

            int mengeInt = Integer.parseInt(mengeTrim);

            Leistung leistung = model.getLeistungSelected();

            if (leistung == null) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            leistung.setDph_erfasste_menge(mengeInt);

            // The capture holds each service once: an earlier entry of the same oid is replaced at
            // its place, a new one is appended, and quantity 0 removes it.
            List<Leistung> erfLeistungen = getErfLeistungen();
            int index = -1;

            for (int i = 0; i < erfLeistungen.size(); i++) {

                if (erfLeistungen.get(i).getOid() == leistung.getOid()) {
                    index = i;
                    break;
                }

            }

            if (index >= 0) {
                if (mengeInt > 0) erfLeistungen.set(index, leistung);
                else erfLeistungen.remove(index);
            } else if (mengeInt > 0) {
                erfLeistungen.add(leistung);
            }

            vtMainModel.setErfLeistungen(erfLeistungen);

            FLog.i(TAG, String.format("on20MengeNext [oid %s, menge %s, erfasst %s].", leistung.getOid(), mengeInt, erfLeistungen.size()));

            model.setMenge(null);
            model.setLeistungSelected(null);

            // "NEXT" leads to le10, "NEXT30" to le30.
            if (le20FromScreen == R.layout.le30_erfassungen) return laEvent.getLaPath().getEventId() + "30";

            return laEvent.getLaPath().getEventId();
        }

    };

    //endregion le20

    //region le30

    public AdapterView.OnItemClickListener on30ListView = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Guards against a click position outside the current item list.
            if (model.getLe30ListItems() == null || model.getLe30ListItems().size() <= position) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

            Leistung leistung = model.getLe30ListItems().get(position);

            if (leistung == null) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

            selectLeistung(leistung, R.layout.le30_erfassungen);

            // Fires the le30 path of this event id, which leads to the quantity screen.
            handleEvent(eventid_le30_list_click);

        }
    };

    private ILaEventHandler on30ErfassungenNext = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            if (getErfLeistungen().size() == 0) {
                Toast.makeText(context, "keine Leistungen erfasst.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            return laEvent.getLaPath().getEventId();
        }

    };

    //endregion le30

    //region le40

    private ILaEventHandler on40UnterschriftPrevious = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            // The name is kept. The signature is discarded, because it confirms the list as it
            // was and the list can be changed now.
            clearSignature();

            model.setShowErrorName(false);
            model.setErrorName(null);

            return laEvent.getLaPath().getEventId();
        }

    };

    private ILaEventHandler on40ClearSignature = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            clearSignature();

            return "BREAK_PAGEFLOW";
        }

    };

    private void clearSignature() {

        if (signatureView != null) signatureView.clear();

        vtMainModel.setRes_unterschrift(null);
        model.setSignatureOverlayVisibility(true);
    }

    private ILaEventHandler on40UnterschriftNext = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            // Errors are reset first so a corrected input no longer shows the old message.
            model.setShowErrorName(false);
            model.setErrorName(null);

            String name = model.getName();

            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
                model.setShowErrorName(true);
                model.setErrorName("Name fehlt.");
                AndroidUtil.toneError();
                return "BREAK_PAGEFLOW";
            }

            // le40 has one error line, which also carries the signature error.
            if (signatureView == null || signatureView.isEmpty()) {
                model.setShowErrorName(true);
                model.setErrorName("Unterschrift fehlt.");
                AndroidUtil.toneError();
                return "BREAK_PAGEFLOW";
            }

            byte[] unterschrift = signatureView.toJpeg();

            if (unterschrift == null || unterschrift.length == 0) {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }

            vtMainModel.setRes_unterschrift(unterschrift);

            hideKeyboard();

            // Fires "NEXTNwPos" ("NEXT" + "NwPos") only after the upload callback runs. The handler
            // itself returns BREAK_PAGEFLOW, so the screen stays open while the upload is in
            // flight.
            initSaveAndUpload(name.trim(), laEvent.getLaPath().getEventId() + "NwPos");

            return "BREAK_PAGEFLOW";
        }

    };

    private ILaEventHandler on40UnterschriftNextNwPos = new ILaEventHandler() {

        @Override
        public String onEvent(LaEvent laEvent) {

            // The capture is stored in the database now (sent, or kept there for the
            // "Datenübertragung"), so it no longer counts as open in VtMainActivity.
            vtMainModel.clearLeistung();

            exit();

            return "BREAK_PAGEFLOW";
        }

    };

    private void initSaveAndUpload(String name, final String eventId) {

        Flug flug = vtMainModel.getFlugSelected();

        if (flug == null) {
            Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            return;
        }

        List<Leistung> erfLeistungen = new ArrayList<>();

        // Only services with a quantity are stored. The capture holds no others, this is a guard.
        for (Leistung leistung : getErfLeistungen()) {
            if (leistung.getDph_erfasste_menge() > 0) erfLeistungen.add(leistung);
        }

        // A header without rows would make every later upload fail, so none is written.
        if (erfLeistungen.size() == 0) {
            Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            return;
        }

        // A single header GUID ties every row of this capture to its header. Header and rows share
        // one insert timestamp. The GUID is also sent as the erfassungid of the capture.
        String kopfGuid = UUID.randomUUID().toString();
        Date dateLeistung = new Date();

        /* kopf */

        KopfErfassteLeistung kopfErfassteLeistung = new KopfErfassteLeistung();

        kopfErfassteLeistung.setGuid(kopfGuid);
        kopfErfassteLeistung.setBenutzer(Identity.instance().getUsername());
        kopfErfassteLeistung.setInsertTs(dateLeistung);

        kopfErfassteLeistung.setErfassungId(kopfGuid);
        kopfErfassteLeistung.setFlug_oid(flug.getOid());
        kopfErfassteLeistung.setName(name);

        kopfErfassteLeistung.setRes_foto(vtMainModel.getRes_foto());
        kopfErfassteLeistung.setRes_unterschrift(vtMainModel.getRes_unterschrift());

        FLog.i(TAG, String.format("initSaveAndUpload [guid %s, flug_oid %s, leistungen %s].", kopfGuid, flug.getOid(), erfLeistungen.size()));

        // The header is written before the rows so each row's guid_kopf refers to a stored header.
        boolean success1 = kopfErfassteLeistungTable.replace(kopfErfassteLeistung, Database.instance(context));

        if (!success1) {
            Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            return;
        }

        /* leistungen */

        for (Leistung leistung : erfLeistungen) {

            ErfassteLeistung erfassteLeistung = new ErfassteLeistung();

            erfassteLeistung.setGuid(UUID.randomUUID().toString());
            erfassteLeistung.setBenutzer(Identity.instance().getUsername());
            erfassteLeistung.setInsertTs(dateLeistung);

            erfassteLeistung.setGuid_kopf(kopfGuid);
            erfassteLeistung.setOid(leistung.getOid());
            erfassteLeistung.setMenge(leistung.getDph_erfasste_menge());

            boolean success2 = erfassteLeistungTable.replace(erfassteLeistung, Database.instance(context));

            if (!success2) {
                // A part-way failure takes the header and its rows out again, so no incomplete
                // capture is sent later. The capture stays in VtMainModel for another try.
                FLog.e(TAG, String.format("initSaveAndUpload. unable to store [oid %s], removing [guid %s].", leistung.getOid(), kopfGuid));
                erfassteLeistungTable.deleteByGuid_kopf(kopfGuid, Database.instance(context));
                kopfErfassteLeistungTable.deleteRow(kopfGuid, Database.instance(context));
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                return;
            }

        }

        /* upload */

        initProgressDialog("Datenübertragung", "Daten senden.", false);

        // Sends every stored header, this one and any left from earlier failures.
        new LeNw().upload(context, new INetworkListener() {

            @Override
            public void onFinish(boolean success, String message, String errorMessage) {

                dismissProgressDialog();

                FLog.i(TAG, String.format("initSaveAndUpload. upload [success %s, message %s, errorMessage %s].", success, message, errorMessage));

                if (success) {
                    Toast.makeText(context, "leistungen übertragen.", Toast.LENGTH_SHORT).show();
                    if (!TextUtils.isEmpty(eventId)) handleEvent(eventId);
                } else {

                    // Example: message "A" with errorMessage "B" gives "A\nB\n\n", and both empty
                    // gives "\n".
                    String message1 = "";
                    message1 += (!TextUtils.isEmpty(message) ? message + "\n" : "");
                    message1 += (!TextUtils.isEmpty(errorMessage) ? errorMessage + "\n\n" : "\n");

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(message1);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // The failure path also goes on to "NEXTNwPos" once the user confirms.
                            // The capture is stored in the database and is sent later with the
                            // "Datenübertragung" of VtMainActivity.
                            if (!TextUtils.isEmpty(eventId)) handleEvent(eventId);
                            dialog.cancel();
                        }

                    });

                    builder.show();

                }

            }

        });

    }

    //endregion le40

    //region signature

    /**
     * Drawing field for the signature, put into the empty container llsignature. It records the
     * finger path; its first touch hides the overlay llsignatureOverlay.
     */
    private class SignatureView extends View {

        private static final int DEFAULT_WIDTH = 400;
        private static final int DEFAULT_HEIGHT = 200;

        private final Path path = new Path();
        private final Paint paint = new Paint();
        private boolean empty = true;

        SignatureView(Context context) {
            super(context);

            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(5f);

            setBackgroundColor(Color.WHITE);
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();

            switch (event.getActionMasked()) {

                case MotionEvent.ACTION_DOWN:
                    if (model.isSignatureOverlayVisibility()) model.setSignatureOverlayVisibility(false);
                    path.moveTo(x, y);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The points batched since the last event keep the line smooth.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    path.lineTo(x, y);
                    empty = false;
                    break;

                case MotionEvent.ACTION_UP:
                    // A tap without moving leaves a dot.
                    path.lineTo(x, y);
                    empty = false;
                    break;

                default:
                    return false;
            }

            invalidate();
            return true;
        }

        /**
         * The signature as JPEG: black on white (JPEG has no transparency), in the size of the
         * view, or 400x200 when the view has not been laid out.
         */
        byte[] toJpeg() {

            int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
            int height = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;

            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawPath(path, paint);

                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                bitmap.recycle();

                return outputStream.toByteArray();
            } catch (Exception e) {
                FLog.e(TAG, "toJpeg", e);
                return null;
            }
        }
    }

    //endregion signature

}
