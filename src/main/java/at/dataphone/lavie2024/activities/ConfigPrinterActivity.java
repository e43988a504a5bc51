/*
 * Lets a user maintain a list of network printers through a three-screen page flow: an optional
 * password check (screen 10), the printer list (screen 20) and a form to add, edit or remove one
 * printer (screen 30). onCreate registers bars, screens and paths with PageflowActivity. navigate
 * inflates each screen, binds it to the shared ConfigPrinterModel and copies every edit back into
 * the model. The event handlers read and reset that model state when a path is taken. Save and
 * remove write the list into ConfigPrinter and persist it with savePropertiesToFile. The model is
 * fetched in onResume and released only in exit.
 */
package at.dataphone.lavie2024.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.configproperties.ConfigPrinter;
import at.dataphone.lavie2024.databinding.Configprinter10pwBinding;
import at.dataphone.lavie2024.databinding.Configprinter20listBinding;
import at.dataphone.lavie2024.databinding.Configprinter30printerBinding;
import at.dataphone.lavie2024.models.ConfigPrinterModel;
import at.dataphone.lavie2024.vie.Printer;

import java.util.ArrayList;
import java.util.List;

public class ConfigPrinterActivity extends PageflowActivity {
    // Passwortabfrage (screen 10) anzeigen
    public static boolean ShowConfigPrinter10 = true;

    private static String TAG = "ConfigPrinterActivity";
    /**
     * Used both as the event id of the path from list to form and in onListView20's handleEvent
     * call, so the two uses must stay equal.
     */
    private static String eventid_configprinter20_list_click = "eventid_configprinter20_list_click";

    private ConfigPrinterModel model;

    /**
     * navigate sets it on every screen it recognises, so it holds the last screen actually shown.
     */
    private static LaScreen lastScreen; // letzter richtiger screen

    public static Intent createIntent(Context context) {
        return new Intent(context, ConfigPrinterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Appended to, not assigned, so the tag reads as the existing base tag followed by this
        // class's TAG.
        TAG_PAGEFLOWACTIVITY = TAG_PAGEFLOWACTIVITY + "-" + TAG;
        super.onCreate(savedInstanceState);
        isScanActivity = false;
        {
            // lastScreen is static, so it outlives this activity instance. It is used only when a
            // recreated activity has no screen set yet, and exit() is the only place that clears it.
            if (savedInstanceState != null && currentScreen == null && lastScreen != null)
                currentScreen = lastScreen;

            bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
            bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
            bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
            bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

            // When the flag is false, neither screen 10 nor its paths are registered, so screen 20
            // is the first screen added and no password is asked.
            if (ShowConfigPrinter10) {
                screens.add(new LaScreen(R.layout.configprinter10pw, 5, false, "notset"));
            }
            screens.add(new LaScreen(R.layout.configprinter20list, 5, false, "notset"));
            screens.add(new LaScreen(R.layout.configprinter30printer, 5, false, "notset"));

            if (ShowConfigPrinter10) {
                // screen 10 Passwort
                paths.add(new LaPath(R.layout.configprinter10pw, "EXIT", R.layout.configprinter10pw, onExit, 0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
                // Has no event id and no handler, targets its own screen and carries the "Service"
                // label on the navigation bar.
                paths.add(new LaPath(R.layout.configprinter10pw, null, R.layout.configprinter10pw, null, 1, 0, "Service", LaBar.Bar.NAVIGATION));
                // NEXT on the password screen runs on10Next, which hands back the path's event id
                // only for the correct password.
                paths.add(new LaPath(R.layout.configprinter10pw, "NEXT", R.layout.configprinter20list, on10Next, 0, 0, "authentifizieren", LaBar.Bar.BUTTON));
            }

            // screen 20 Drucker Liste
            paths.add(new LaPath(R.layout.configprinter20list, "EXIT", R.layout.configprinter20list, onExit, 0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
            paths.add(new LaPath(R.layout.configprinter20list, null, R.layout.configprinter20list, null, 1, 0, "Service", LaBar.Bar.NAVIGATION));
            // The add button runs on20Add before screen 30 opens, so the form starts empty and
            // with no printer selected.
            paths.add(new LaPath(R.layout.configprinter20list, "NEXT", R.layout.configprinter30printer, on20Add, 4, R.mipmap.ic_add_white_36dp, null, LaBar.Bar.NAVIGATION));
            // Has no handler and uses bar OTHER: it is reached only through onListView20's
            // handleEvent call, after the tapped printer has been copied into the model.
            paths.add(new LaPath(R.layout.configprinter20list, eventid_configprinter20_list_click, R.layout.configprinter30printer, null, 0, 0, null, LaBar.Bar.OTHER));

            // screen 30 Drucker anlegen / bearbeiten
            paths.add(new LaPath(R.layout.configprinter30printer, "PREVIOUS", R.layout.configprinter20list, on30Previosu, 0, R.mipmap.ic_keyboard_backspace_white_36dp, null, LaBar.Bar.NAVIGATION));
            paths.add(new LaPath(R.layout.configprinter30printer, null, R.layout.configprinter30printer, null, 1, 0, "Service", LaBar.Bar.NAVIGATION));


            // Remove leads from screen 30 back to screen 30; the switch to the list happens later
            // through the eventId_removedialog path, once the dialog is confirmed and the save
            // succeeds.
            paths.add(new LaPath(R.layout.configprinter30printer, "eventId_remove", R.layout.configprinter30printer, on30Remove, 4, R.mipmap.ic_remove_white_36dp, null, LaBar.Bar.NAVIGATION));
            // Its id is the remove id with "dialog" appended, which is exactly how on30Remove's
            // confirm button builds it.
            paths.add(new LaPath(R.layout.configprinter30printer, "eventId_removedialog", R.layout.configprinter20list, null, 0, 0, null, LaBar.Bar.OTHER));

            // Save reaches the list only when on30Save returns the path's event id; every failed
            // check returns BREAK_PAGEFLOW instead.
            paths.add(new LaPath(R.layout.configprinter30printer, "NEXT", R.layout.configprinter20list, on30Save, 0, 0, "speichern", LaBar.Bar.BUTTON));
        }
    }

    @Override
    protected void onResume() {
        // Fetched before super.onResume, so model is already set if the base resume leads to
        // navigate, which dereferences it at once.
        model = ConfigPrinterModel.instance(context);
        super.onResume();
    }

    @Override
    public void navigate(LaScreen laScreen) {
        // Every recognised branch records lastScreen, inflates its layout with DataBindingUtil and
        // binds model and activity before super.navigate runs.
        if (laScreen.getScreenId() == R.layout.configprinter10pw) {
            lastScreen = laScreen;
            Configprinter10pwBinding binding = DataBindingUtil.setContentView(this, R.layout.configprinter10pw);
            binding.setModel(model);
            binding.setActivity(this);
            // The field is filled before the watcher is attached, so pre-filling does not echo
            // back into the model; the cursor goes to the end of the text, or to 0 when the value
            // is null.
            binding.etPasswort.setText(model.getPasswort());
            binding.etPasswort.setSelection(model.getPasswort() == null ? 0 : model.getPasswort().length());
            // Each change writes the whole text back, keeping getPasswort current for on10Next.
            // setContentView inflates new views on each navigate, so watchers do not pile up on
            // one field.
            binding.etPasswort.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    model.setPasswort(editable.toString());
                }
            });
        } else if (laScreen.getScreenId() == R.layout.configprinter20list) {
            lastScreen = laScreen;
            Configprinter20listBinding binding = DataBindingUtil.setContentView(this, R.layout.configprinter20list);
            binding.setModel(model);
            binding.setActivity(this);

            // Reloaded from ConfigPrinter every time the list is shown, so it reflects the list
            // last set there, not changes left only in the model.
            model.setConfigPrinter20ListItems(ConfigPrinter.getPrinterList());
        } else if (laScreen.getScreenId() == R.layout.configprinter30printer) {
            lastScreen = laScreen;
            Configprinter30printerBinding binding = DataBindingUtil.setContentView(this, R.layout.configprinter30printer);
            binding.setModel(model);
            binding.setActivity(this);
            {
                // Same pattern as the password field: pre-fill from the model, cursor at the end,
                // then mirror every change into the model so on30Save reads the current text.
                binding.etBezeichung.setText(model.getBezeichung());
                binding.etBezeichung.setSelection(model.getBezeichung() == null ? 0 : model.getBezeichung().length());
                binding.etBezeichung.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        model.setBezeichung(editable.toString());
                    }
                });
            }
            {
                binding.etIp.setText(model.getIp());
                binding.etIp.setSelection(model.getIp() == null ? 0 : model.getIp().length());
                binding.etIp.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        model.setIp(editable.toString());
                    }
                });
            }
            {
                // The port is held as a String in the model, so setText and the length-based
                // cursor work as for the other fields.
                binding.etPort.setText(model.getPort());
                binding.etPort.setSelection(model.getPort() == null ? 0 : model.getPort().length());
                binding.etPort.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        model.setPort(editable.toString());
                    }
                });
            }
        } else {
            // An unknown screen is only logged; super.navigate is still called with it.
            FLog.e(TAG, String.format("screen not found."));
        }

        super.navigate(laScreen);
    }

    /**
     * Clears the static lastScreen so a later instance does not restore an old screen, and
     * releases the model through ConfigPrinterModel.dispose before finishing.
     */
    private void exit() {
        hideKeyboard();
        lastScreen = null;
        ConfigPrinterModel.dispose();
        finish();
    }

    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // Returns BREAK_PAGEFLOW so the EXIT path, which targets its own screen, is not
            // followed once the activity is finishing.
            exit();
            return "BREAK_PAGEFLOW";
        }
    };
    private ILaEventHandler on10Next = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // Old error state is cleared first, so an empty entry ends with no error shown at all.
            model.setShowErrorPasswort(false);
            model.setErrorPasswort(null);
            String passwort = model.getPasswort();
            // An empty password returns null, without error text or tone.
            if (TextUtils.isEmpty(passwort)) {
                return null;
            }
            // Compared exactly with KernelConfiguration.LA_PASSWORT; a mismatch sets the error,
            // shows it and plays the error tone.
            if (!passwort.equals(KernelConfiguration.LA_PASSWORT)) {
                model.setShowErrorPasswort(true);
                model.setErrorPasswort("Passwort ung\u00fcltig.");
                AndroidUtil.toneError();
                return null;
            }
            // The entered password is cleared on success so it is not pre-filled when screen 10 is
            // shown again.
            model.setPasswort(null);
            return laEvent.getLaPath().getEventId();
        }
    };

    /**
     * Copies the tapped printer into the form fields and clears their errors before firing the
     * list-click event, so screen 30 opens pre-filled and the selection is kept for remove and
     * save.
     */
    public AdapterView.OnItemClickListener onListView20 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Printer selected = model.getConfigPrinter20ListItems().get(i);
            if (selected != null) {
                model.setPrinterSelected(selected);
                {
                    model.setBezeichung(selected.getBezeichnung());
                    model.setErrorBezeichung(null);
                    model.setShowErrorBezeichung(false);
                }
                {
                    model.setIp(selected.getIp());
                    model.setErrorIp(null);
                    model.setShowErrorIp(false);
                }
                {
                    model.setPort(selected.getPort());
                    model.setErrorPort(null);
                    model.setShowErrorPort(false);
                }
                handleEvent(eventid_configprinter20_list_click);
            }
        }
    };

    private ILaEventHandler on20Add = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // Clearing the selection marks the form as a new printer: on30Save then removes
            // nothing from the list and reports "erstellt.".
            model.setPrinterSelected(null);
            {
                model.setBezeichung(null);
                model.setErrorBezeichung(null);
                model.setShowErrorBezeichung(false);
            }
            {
                model.setIp(null);
                model.setErrorIp(null);
                model.setShowErrorIp(false);
            }
            {
                model.setPort(null);
                model.setErrorPort(null);
                model.setShowErrorPort(false);
            }
            return laEvent.getLaPath().getEventId();
        }
    };

    private ILaEventHandler on30Previosu = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // Going back discards the form the same way as on20Add, so a later add or tap never
            // sees the previous printer's values or errors.
            model.setPrinterSelected(null);
            {
                model.setBezeichung(null);
                model.setErrorBezeichung(null);
                model.setShowErrorBezeichung(false);
            }
            {
                model.setIp(null);
                model.setErrorIp(null);
                model.setShowErrorIp(false);
            }
            {
                model.setPort(null);
                model.setErrorPort(null);
                model.setShowErrorPort(false);
            }
            return laEvent.getLaPath().getEventId();
        }
    };

    private ILaEventHandler on30Remove = new ILaEventHandler() {
        @Override
        public String onEvent(final LaEvent laEvent) {
            final Printer selected = model.getPrinterSelected();
            // With no selected printer, as after add, nothing is removed and BREAK_PAGEFLOW is
            // returned.
            if (selected != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_local_printshop_black_36dp);
                builder.setTitle("L\u00f6schen");
                builder.setMessage("Drucker " + selected.getBezeichnung() + " l\u00f6schen?");
                builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("l\u00f6schen", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The model's list is changed in place; ConfigPrinter receives it whether
                        // or not the printer was found in it.
                        List<Printer> listTempNew = model.getConfigPrinter20ListItems();
                        if (listTempNew != null && listTempNew.contains(selected)) {
                            listTempNew.remove(selected);
                            model.setConfigPrinter20ListItems(listTempNew);
                        }
                        ConfigPrinter.setPrinterList(listTempNew);
                        // Only a successful save fires eventId_remove plus "dialog", i.e.
                        // eventId_removedialog, moving to screen 20; on failure the toast appears,
                        // the dialog closes and the form stays open.
                        if (!ConfigPrinter.savePropertiesToFile(context)) {
                            Toast.makeText(context, "configurationfehler.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "gel\u00f6scht.", Toast.LENGTH_SHORT).show();
                            handleEvent(laEvent.getLaPath().getEventId() + "dialog");
                        }
                        dialog.cancel();
                    }
                });
                builder.show();
                // Returned right after show, before the user answers; this path's target is screen
                // 30 itself.
                return laEvent.getLaPath().getEventId();
            }
            return "BREAK_PAGEFLOW";
        }
    };

    private ILaEventHandler on30Save = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            //Error
            {
                // Errors of all three fields are reset first, so only the field of the first
                // failing check ends up showing an error.
                model.setErrorBezeichung(null);
                model.setShowErrorBezeichung(false);
            }
            {
                model.setErrorIp(null);
                model.setShowErrorIp(false);
            }
            {
                model.setErrorPort(null);
                model.setShowErrorPort(false);
            }
            String bezeichung = model.getBezeichung();
            String ip = model.getIp();
            String port = model.getPort();

            // The non-short-circuit & still evaluates all three checks; a completely empty form is
            // ignored silently, without error or tone.
            if (TextUtils.isEmpty(bezeichung) & TextUtils.isEmpty(ip) & TextUtils.isEmpty(port)) {
                return "BREAK_PAGEFLOW";
            }
            if (TextUtils.isEmpty(bezeichung)) {
                model.setErrorBezeichung("Bezeichung eingeben.");
                model.setShowErrorBezeichung(true);
                AndroidUtil.toneError();
                return "BREAK_PAGEFLOW";
            }
            if (TextUtils.isEmpty(ip)) {
                model.setErrorIp("Ip eingeben.");
                model.setShowErrorIp(true);
                AndroidUtil.toneError();
                return "BREAK_PAGEFLOW";
            }
            if (!ip.matches("\\b\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\b")) {
                model.setErrorIp("Format Ip ung\u00fcltig.\n[0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}");
                model.setShowErrorIp(true);
                AndroidUtil.toneError();
                return "BREAK_PAGEFLOW";
            }
            // The port is only checked for being non-empty.
            if (TextUtils.isEmpty(port)) {
                model.setErrorPort("Port eingeben.");
                model.setShowErrorPort(true);
                AndroidUtil.toneError();
                return "BREAK_PAGEFLOW";
            }

            // aus den Daten ein Printer Objekt machen
            Printer newPrinter = new Printer(bezeichung, ip, port);
            // die bisherige liste aus dem Model holen
            List<Printer> selDrucker = model.getConfigPrinter20ListItems();
            if (selDrucker == null) {
                selDrucker = new ArrayList<>();
            }
            // prüfen ob schon was ausgewählt wurde und dies löschen
            boolean diffBezeichung = false;
            // diffBezeichung becomes true only when an existing printer is being edited; it
            // decides whether current is put back on failure and which toast appears.
            Printer current = model.getPrinterSelected();
            if (current != null && selDrucker != null && selDrucker.contains(current)) { // zu bearbeitenden aus der aktuellen Liste löschen
                selDrucker.remove(current);
                diffBezeichung = true;
            }
            // Bezeichung checken
            for (Printer selPrinter : selDrucker) {
                // Names are compared with equals, so case matters. Example: list [A, B], B renamed
                // to A: B is removed, A matches, B is appended again giving [A, B] and the error
                // shows. Renamed to C: [A] has no match and C is added, giving [A, C], so an
                // edited printer moves to the end. The add inside the loop is followed by return,
                // so iteration does not continue over the changed list.
                if (selPrinter.getBezeichnung().equals(newPrinter.getBezeichnung())) {
                    if (diffBezeichung) selDrucker.add(current);
                    model.setErrorBezeichung("Bezeichung existiert bereits.");
                    model.setShowErrorBezeichung(true);
                    AndroidUtil.toneError();
                    return "BREAK_PAGEFLOW";
                }
            }
            // Printer der Liste hinzufügen
            selDrucker.add(newPrinter);
            // und in Model und Konfiguration speichern
            model.setConfigPrinter20ListItems(selDrucker);
            ConfigPrinter.setPrinterList(selDrucker);
            // On a failed save the list in the model and in ConfigPrinter is set back, while the
            // screen stays on 30.
            if (!ConfigPrinter.savePropertiesToFile(context)) {
                // Undoes the add and puts the edited printer back, now at the end of the list.
                selDrucker.remove(newPrinter);
                if (diffBezeichung) selDrucker.add(current);
                model.setConfigPrinter20ListItems(selDrucker);
                ConfigPrinter.setPrinterList(selDrucker);
                Toast.makeText(context, "configurationfehler.", Toast.LENGTH_SHORT).show();
                return "BREAK_PAGEFLOW";
            }
            if (diffBezeichung) { // wenn ein bestehender Drucker bearbeitet wurde, wird gespeichert gemeldet
                Toast.makeText(context, "gespeichert.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "erstellt.", Toast.LENGTH_SHORT).show();
            }
            // Success returns the NEXT event id, leading to screen 20, whose navigate reloads the
            // list from ConfigPrinter.
            return laEvent.getLaPath().getEventId();
        }
    };
}
