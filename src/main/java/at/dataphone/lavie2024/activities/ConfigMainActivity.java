/*
 * Runs a configuration wizard with an optional password screen followed by a settings screen,
 * built on the pageflow pattern of PageflowActivity. onCreate registers the bars, the screens and
 * the paths; each path ties a screen and an event id to one of the ILaEventHandler fields below.
 * navigate inflates the chosen layout, binds it to the shared ConfigMainModel and mirrors every
 * edit back into that model through TextWatchers. on20Next validates the model, copies the values
 * into ConfigMain, saves them to file and leaves through exit(), which also clears the static
 * lastScreen and disposes the model.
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
import android.widget.ArrayAdapter;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.databinding.Configmain10PwBinding;
import at.dataphone.lavie2024.databinding.Configmain20ConfigBinding;
import at.dataphone.lavie2024.models.ConfigMainModel;

import java.util.List;

/**
 * Eine Configuration-Klasse (verwendet das pageflow-pattern).
 */
public class ConfigMainActivity extends PageflowActivity {

    /**
     * Used only as the log tag for the unknown-screen message in navigate.
     */
    private static String TAG = ConfigMainActivity.class.getSimpleName();

    /**
     * This is static, so it outlives the activity instance. onCreate uses it to reopen the last
     * shown screen when a recreated activity has no currentScreen, and exit() clears it so the
     * next start begins fresh.
     */
    private static LaScreen lastScreen = null;
    /**
     * Read in onCreate, so it must be set before the activity is created; when false, neither the
     * password screen nor its three paths are registered, and the settings screen is the only
     * screen.
     */
    public static boolean showConfigMain10 = true;

    /**
     * Assigned in every onResume; navigate, the TextWatchers and all handlers dereference it, so
     * it has to be set before any of them run.
     */
    private ConfigMainModel model;

    /**
     * Builds an explicit intent with no extras; the activity reads nothing from it.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ConfigMainActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The suffix is appended before super.onCreate, so the extended tag is already in place
        // during that call.
        TAG_PAGEFLOWACTIVITY += "-" + ConfigMainActivity.class.getSimpleName();
        super.onCreate(savedInstanceState);

        // The block below replaces currentScreen with lastScreen only when the activity is being
        // recreated (savedInstanceState non-null) and no screen is set yet; a fresh start leaves
        // currentScreen untouched.
        isScanActivity = false;

        // 'initiales' screen auswählen
        if ((currentScreen == null) && (lastScreen != null) && (savedInstanceState != null)) currentScreen = lastScreen;

        // navigations-, text-, button- und menu-bar hinzufügen
        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        // Each LaBar pairs a bar type with the id of an included container; paths name one of
        // these types to say where their control is placed, while the OTHER paths below name no
        // bar from this list.
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        // Registration order puts the password screen first whenever it is enabled.
        if (showConfigMain10)
            screens.add(new LaScreen(R.layout.configmain10_pw, 5, false, "notset"));
        screens.add(new LaScreen(R.layout.configmain20_config, 5, false, "notset"));

        // On the password screen: EXIT runs onExit, the Service entry has no event id or handler,
        // and NEXT targets the settings screen through on10Next. The handlers return null, the
        // path's own event id, or "BREAK_PAGEFLOW", and PageflowActivity acts on that value.
        if (showConfigMain10) {
            paths.add(new LaPath(R.layout.configmain10_pw, "EXIT", R.layout.configmain10_pw, onExit, 0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
            paths.add(new LaPath(R.layout.configmain10_pw, null, R.layout.configmain10_pw, null, 1, 0, "Service", LaBar.Bar.NAVIGATION));
            paths.add(new LaPath(R.layout.configmain10_pw, "NEXT", R.layout.configmain20_config, on10Next, 0, 0, "authentifizieren", LaBar.Bar.BUTTON));
        }

        // On the settings screen, the two OTHER paths keep the same screen as source and target
        // and only open selection dialogs; NEXT, labelled "speichern", runs the save in on20Next.
        paths.add(new LaPath(R.layout.configmain20_config, "EXIT", R.layout.configmain20_config, onExit, 0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.configmain20_config, null, R.layout.configmain20_config, null, 1, 0, "Service", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.configmain20_config, "eventId_btnDphLogLevel", R.layout.configmain20_config, on20BtnDphLoglevel, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.configmain20_config, "eventId_btnVieProgModus", R.layout.configmain20_config, on20BtnVieProgModus, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.configmain20_config, "NEXT", R.layout.configmain20_config, on20Next, 0, 0, "speichern", LaBar.Bar.BUTTON));
    }

    @Override
    protected void onResume() {
        // Fetched before super.onResume, so the model is already available to anything that call
        // runs.
        model = ConfigMainModel.instance(context);
        super.onResume();
    }

    /**
     * Closes the activity and stops the pageflow rather than following the EXIT path.
     */
    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            exit();
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Checks the typed password against KernelConfiguration.LA_PASSWORT. An empty field returns
     * null with no message or tone; a mismatch shows an error and plays the error tone; only a
     * match returns the path's event id, letting the flow move on to the settings screen.
     */
    private ILaEventHandler on10Next = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {

            // Any error from an earlier attempt is cleared first, so a fresh check starts with no
            // stale message.
            model.setShowErrorPasswort(false);
            model.setErrorPasswort(null);

            String passwort = model.getPasswort();

            if (TextUtils.isEmpty(passwort)) {
                return null;
            }

            if (!passwort.equals(KernelConfiguration.LA_PASSWORT)) {
                model.setShowErrorPasswort(true);
                model.setErrorPasswort("Passwort ungültig.");
                AndroidUtil.toneError();
                return null;
            }

            // navigate fills etPasswort from the model, so clearing it here keeps the accepted
            // password from reappearing if the password screen is shown again.
            model.setPasswort(null);

            return laEvent.getLaPath().getEventId();
        }
    };

    /**
     * Offers the values from ConfigMain.getArrayDphLoglevel in a dialog. A pick only updates the
     * model; ConfigMain changes only when on20Next saves. A null list gives an empty dialog. The
     * handler returns "BREAK_PAGEFLOW" at once, while the choice arrives later through the click
     * listener.
     */
    private ILaEventHandler on20BtnDphLoglevel = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            final List<String> list = ConfigMain.getArrayDphLoglevel();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.mipmap.ic_phonelink_setup_black_36dp);
            builder.setTitle("Auswahl Loglevel");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                    context,
                    android.R.layout.simple_list_item_1
            );
            if (list != null) {
                for (String s: list) arrayAdapter.add(s);
            }

            builder.setAdapter(arrayAdapter,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the adapter position, and the adapter was filled from list
                            // in the same order, so index 2 in the dialog maps to list.get(2).
                            model.setDphLogLevel(list.get(which));
                        }
                    });
            // Dismisses the dialog without touching the model.
            builder.setPositiveButton("abbrechen", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Same dialog pattern as on20BtnDphLoglevel, for the values from
     * ConfigMain.getArrayVieProgModus, stored in the model's VieProgModus.
     */
    private ILaEventHandler on20BtnVieProgModus = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            final List<String> list = ConfigMain.getArrayVieProgModus();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.mipmap.ic_phonelink_setup_black_36dp);
            builder.setTitle("Auswahl Status");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                    context,
                    android.R.layout.simple_list_item_1
            );
            if (list != null) {
                for (String s: list) arrayAdapter.add(s);
            }

            builder.setAdapter(arrayAdapter,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            model.setVieProgModus(list.get(which));
                        }
                    });
            builder.setPositiveButton("abbrechen", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Clears all four error states, then checks the fields in a fixed order and returns null at
     * the first failure, so at most one error is shown per attempt. Only when every check passes
     * are the values written to ConfigMain and saved.
     */
    private ILaEventHandler on20Next = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {

            model.setShowErrorDphUrlConsole(false);
            model.setErrorDphUrlConsole(null);
            model.setShowErrorVieUrlService(false);
            model.setErrorVieUrlService(null);
            model.setShowErrorVieCdmUpdatetimeSec(false);
            model.setErrorVieCdmUpdatetimeSec(null);
            model.setShowErrorVieFlightUpdatetimeMin(false);
            model.setErrorVieFlightUpdatetimeMin(null);

            String dphUrlConsole = model.getDphUrlConsole();
            String vieUrlService = model.getVieUrlService();
            String vieCdmUpdatetimeSec = model.getVieCdmUpdatetimeSec();
            String vieFlightUpdatetimeMin = model.getVieFlightUpdatetimeMin();

            if (TextUtils.isEmpty(dphUrlConsole)) {
                model.setShowErrorDphUrlConsole(true);
                model.setErrorDphUrlConsole("Nicht gesetzt.");
                AndroidUtil.toneError();
                return null;
            }
            // The trimmed value is what gets saved; the emptiness test above runs on the untrimmed
            // text.
            dphUrlConsole = dphUrlConsole.trim();

            if (TextUtils.isEmpty(vieUrlService)) {
                model.setShowErrorVieUrlService(true);
                model.setErrorVieUrlService("Nicht gesetzt.");
                AndroidUtil.toneError();
                return null;
            }
            vieUrlService = vieUrlService.trim();

            if (TextUtils.isEmpty(vieCdmUpdatetimeSec)) {
                model.setShowErrorVieCdmUpdatetimeSec(true);
                model.setErrorVieCdmUpdatetimeSec("Nicht gesetzt.");
                AndroidUtil.toneError();
                return null;
            }
            int vieCdmUpdatetimeSecInt;
            try {
                // Trimming first lets input such as " 30 " parse to 30; input such as "abc" makes
                // parseInt throw and is reported as "Format ungültig.".
                vieCdmUpdatetimeSecInt = Integer.parseInt(vieCdmUpdatetimeSec.trim());
            } catch (Exception e) {
                model.setShowErrorVieCdmUpdatetimeSec(true);
                model.setErrorVieCdmUpdatetimeSec("Format ungültig.");
                return null;
            }
            // Parsed values of zero or less are rejected, so "0" or "-5" fail here although they
            // are valid integers.
            if (vieCdmUpdatetimeSecInt <= 0) {
                model.setShowErrorVieCdmUpdatetimeSec(true);
                model.setErrorVieCdmUpdatetimeSec("Format ungültig.");
                return null;
            }

            if (TextUtils.isEmpty(vieFlightUpdatetimeMin)) {
                model.setShowErrorVieFlightUpdatetimeMin(true);
                model.setErrorVieFlightUpdatetimeMin("Nicht gesetzt.");
                AndroidUtil.toneError();
                return null;
            }
            // Same three checks as for the CDM interval: present, parsable after trimming, and
            // greater than zero.
            int vieFlightUpdatetimeMinInt;
            try {
                vieFlightUpdatetimeMinInt = Integer.parseInt(vieFlightUpdatetimeMin.trim());
            } catch (Exception e) {
                model.setShowErrorVieFlightUpdatetimeMin(true);
                model.setErrorVieFlightUpdatetimeMin("Format ungültig.");
                AndroidUtil.toneError();
                return null;
            }
            if (vieFlightUpdatetimeMinInt <= 0) {
                model.setShowErrorVieFlightUpdatetimeMin(true);
                model.setErrorVieFlightUpdatetimeMin("Format ungültig.");
                AndroidUtil.toneError();
                return null;
            }

            // Log level and program mode are written only when non-empty, so an empty model value
            // keeps the current ConfigMain setting; the other four values are always written.
            String dphLogLevel = model.getDphLogLevel();
            if (!TextUtils.isEmpty(dphLogLevel)) ConfigMain.setDphLogLevel(dphLogLevel);
            ConfigMain.setDphUrlConsole(dphUrlConsole);
            String vieProgModus = model.getVieProgModus();
            if (!TextUtils.isEmpty(vieProgModus)) ConfigMain.setVieProgModus(vieProgModus);
            ConfigMain.setVieUrlService(vieUrlService);
            ConfigMain.setVieCdmUpdatetimeSec(vieCdmUpdatetimeSecInt);
            ConfigMain.setVieFlightUpdatetimeMin(vieFlightUpdatetimeMinInt);

            // If saving fails, a toast appears and the activity stays open with the entered values
            // still in the model; on success it closes. Both cases return "BREAK_PAGEFLOW".
            if (!ConfigMain.savePropertiesToFile(context)) {
                Toast.makeText(context, "configurationfehler.", Toast.LENGTH_SHORT).show();
            } else {
                exit();
            }

            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Binds the layout for the requested screen, records it in lastScreen and then hands the
     * screen to super.navigate; unknown ids are only logged, and super.navigate still runs for
     * them.
     */
    @Override
    public void navigate(LaScreen screen) {
        switch (screen.getScreenId()) {
            case R.layout.configmain10_pw: {

                // Stored so that onCreate can reopen this screen after the activity is recreated.
                lastScreen = screen;
                Configmain10PwBinding binding = DataBindingUtil.setContentView(this, R.layout.configmain10_pw);
                binding.setModel(model);
                binding.setActivity(this);

                // The text is set before the watcher is attached, so this initial fill does not
                // call back into the model.
                binding.etPasswort.setText(model.getPasswort());
                // Places the cursor after the text; a null password gives position 0.
                binding.etPasswort.setSelection(model.getPasswort() != null ? model.getPasswort().length() : 0);
                binding.etPasswort.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        model.setPasswort(s.toString());
                    }
                });

                break;
            }
            case R.layout.configmain20_config: {
                lastScreen = screen;
                Configmain20ConfigBinding binding = DataBindingUtil.setContentView(this, R.layout.configmain20_config);
                binding.setModel(model);
                binding.setActivity(this);

                // Reloads every field from ConfigMain each time the settings screen is shown, so
                // unsaved edits held in the model are replaced. The two intervals become strings
                // by concatenation, e.g. 30 becomes "30".
                model.setDphLogLevel(ConfigMain.getDphLogLevel());
                model.setDphUrlConsole(ConfigMain.getDphUrlConsole());
                model.setVieProgModus(ConfigMain.getVieProgModus());
                model.setVieUrlService(ConfigMain.getVieUrlService());
                model.setVieCdmUpdatetimeSec("" + ConfigMain.getVieCdmUpdatetimeSec());
                model.setVieFlightUpdatetimeMin("" + ConfigMain.getVieFlightUpdatetimeMin());

                // Each of the four edit fields follows the same order: set the text, move the
                // cursor to its end, then attach a watcher that copies every change into the
                // model.
                binding.etDphUrlConsole.setText(model.getDphUrlConsole());
                binding.etDphUrlConsole.setSelection(model.getDphUrlConsole() != null ? model.getDphUrlConsole().length() : 0);
                binding.etDphUrlConsole.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        model.setDphUrlConsole(s.toString());
                    }
                });

                binding.etVieUrlService.setText(model.getVieUrlService());
                binding.etVieUrlService.setSelection(model.getVieUrlService() != null ? model.getVieUrlService().length() : 0);
                binding.etVieUrlService.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        model.setVieUrlService(s.toString());
                    }
                });

                binding.etVieCdmUpdatetimeSec.setText(model.getVieCdmUpdatetimeSec());
                binding.etVieCdmUpdatetimeSec.setSelection(model.getVieCdmUpdatetimeSec() != null ? model.getVieCdmUpdatetimeSec().length() : 0);
                binding.etVieCdmUpdatetimeSec.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        model.setVieCdmUpdatetimeSec(s.toString());
                    }
                });

                binding.etVieFlightUpdatetimeMin.setText(model.getVieFlightUpdatetimeMin());
                binding.etVieFlightUpdatetimeMin.setSelection(model.getVieFlightUpdatetimeMin() != null ? model.getVieFlightUpdatetimeMin().length() : 0);
                binding.etVieFlightUpdatetimeMin.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        model.setVieFlightUpdatetimeMin(s.toString());
                    }
                });

                break;
            }
            default: {
                // Reached for any screen id other than the two layouts handled above; no binding
                // is created.
                FLog.e(TAG, String.format("screen not found."));
            }
        }

        super.navigate(screen);
    }

    /**
     * lastScreen is cleared so the next onCreate starts without restoring a screen, and
     * ConfigMainModel.dispose releases the shared model before the activity finishes.
     */
    private void exit() {
        hideKeyboard();
        lastScreen = null;
        ConfigMainModel.dispose();
        this.finish();
    }

}
