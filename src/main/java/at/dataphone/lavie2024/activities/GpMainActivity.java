/*
 * Drives a two-screen pageflow: a login screen that takes a typed or scanned user name, and a menu
 * whose list entries start GpActivity or SgActivity. onCreate registers the bars, the screens and
 * a table of LaPath rows. Each row maps a screen and event id to a handler and a target screen,
 * and navigate inflates and binds the matching layout. The handlers share the GpMainModel
 * singleton fetched in onResume, and the static lastScreen lets a recreated instance come back on
 * the screen last shown. Leaving through onExit, onService or on10vt stores a
 * RESULT_EXTRA_ACTIVITYPATH value for the caller and then calls exit(), which clears lastScreen
 * and disposes the model.
 */
package at.dataphone.lavie2024.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.databinding.Gpmain10LoginBinding;
import at.dataphone.lavie2024.databinding.Gpmain20MenuBinding;
import at.dataphone.lavie2024.models.GpMainModel;

import java.util.ArrayList;

public class GpMainActivity extends PageflowActivity {
    private static String TAG = "GpMainActivity";

    /**
     * Static, so it outlives a single instance: navigate sets it for each screen it binds,
     * onCreate copies it into currentScreen, and exit() resets it to null.
     */
    private static LaScreen lastScreen;
    private GpMainModel model;


    /**
     * Event ids carried by the two menu list items; the same strings key the LaPath rows for
     * on20NextGp and on20NextSp, so changing only one side breaks the list click.
     */
    private static String eventId_gpmain20_list_click_gp = "eventId_gpmain20_list_click_gp";
    private static String eventId_gpmain20_list_click_sp = "eventId_gpmain20_list_click_sp";

    /**
     * Handler of the login screen's PREVIOUS row. In GP or VT mode it asks for confirmation, and
     * only the positive button stores the FINISCH result and exits. In every other mode it exits
     * at once without calling setResult. Both branches return BREAK_PAGEFLOW.
     */
    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {

            if (ConfigMain.getVieProgModus().equals("GP") || ConfigMain.getVieProgModus().equals("VT")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_highlight_off_black_36dp);
                builder.setTitle(getResources().getString(R.string.app_name));
                builder.setMessage("Logis Android beenden?");
                builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton("beenden", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        FLog.i(TAG, String.format("onExit beenden"));
                        Intent intent = new Intent();
                        intent.putExtra("RESULT_EXTRA_ACTIVITYPATH", "RESULT_VALUE_ACTIVITYPATH_FINISCH");
                        // The result is set before exit() so it is already in place when finish()
                        // runs.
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
     * Reached through eventId_service, which is registered only in GP mode; it hands the SERVICE
     * value back to the caller and closes without a dialog.
     */
    private ILaEventHandler onService = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            Intent intent = new Intent();
            intent.putExtra("RESULT_EXTRA_ACTIVITYPATH", "RESULT_VALUE_ACTIVITYPATH_SERVICE");
            setResult(Activity.RESULT_OK, intent);
            exit();
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Counterpart of onService for VT mode, registered under eventId_vt.
     */
    private ILaEventHandler on10vt = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            Intent intent = new Intent();
            intent.putExtra("RESULT_EXTRA_ACTIVITYPATH", "RESULT_VALUE_ACTIVITYPATH_VT");
            setResult(Activity.RESULT_OK, intent);
            exit();
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Shared by the NEXT button row and the SCAN row. A scanned barcode wins over the typed text
     * in model.getUser(). A null or empty name returns null and leaves the typed text untouched.
     * Otherwise the typed text is cleared and the name normalised, so " ab cd " becomes "ab_cd".
     * The result is stored in Identity and as the model's base user name.
     */
    public ILaEventHandler on10Login = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {

            String user;
            if (laEvent.getLaScan() != null) {
                user = laEvent.getLaScan().getBarcode();
            } else {
                user = model.getUser();
            }

            if (TextUtils.isEmpty(user)) {
                return null;
            } else {
                // Cleared so the login field starts empty the next time navigate binds the login
                // screen from model.getUser().
                model.setUser(null);
            }

            user = user.trim().replace(' ', '_');
            Identity.instance().setUsername(user);
            model.setBaseUserName(user);

            // VT mode skips the menu and opens GpActivity directly. Other modes hand back the
            // path's own event id (NEXT or SCAN), whose row targets gpmain20_menu.
            if (ConfigMain.getVieProgModus().equals("VT")) {
                startActivity(GpActivity.createIntent(context));
                return "BREAK_PAGEFLOW";
            } else {
                return laEvent.getLaPath().getEventId();
            }
        }
    };

    /**
     * Returns BREAK_PAGEFLOW right after showing the dialog; the move back to the login screen
     * happens only from the positive button.
     */
    private ILaEventHandler on20Logout = new ILaEventHandler() {
        @Override
        public String onEvent(final LaEvent laEvent) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getResources().getString(R.string.app_name));
            builder.setMessage("Abmelden?");
            builder.setIcon(R.mipmap.dph_modified_ic_exit_to_app_black_36dp);
            builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.setPositiveButton("abmelden", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Identity.instance().clear();
                    model.setBaseUserName(null);
                    // Identity and base user name are cleared first; appending "dialog" turns
                    // PREVIOUS into PREVIOUSdialog, the handler-less row that leads to
                    // gpmain10_login.
                    handleEvent(laEvent.getLaPath().getEventId() + "dialog");
                    dialog.cancel();
                }
            });
            builder.show();
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Turns a tap on the menu list into a pageflow event. The item at that position supplies its
     * event id, which handleEvent matches against the rows for on20NextGp and on20NextSp. A
     * missing list, an out-of-range position or an empty id shows a short error toast instead.
     */
    public AdapterView.OnItemClickListener on20ListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (model.getGpMain20ListItems() != null && model.getGpMain20ListItems().size() > position) {
                LaListItem1 laListItem1 = model.getGpMain20ListItems().get(position);
                String eventId = laListItem1.getEventId();
                if (TextUtils.isEmpty(eventId)) {
                    Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                    return;
                }
                handleEvent(eventId);
            } else {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * The target activity is started on top of this one without finishing it, so going back from
     * it returns to the menu.
     */
    public ILaEventHandler on20NextGp = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            startActivity(GpActivity.createIntent(GpMainActivity.this));
            return "BREAK_PAGEFLOW";
        }
    };

    public ILaEventHandler on20NextSp = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            startActivity(SgActivity.createIntent(GpMainActivity.this));
            return "BREAK_PAGEFLOW";
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, GpMainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extended before super.onCreate() so any use of the tag in the base onCreate already
        // carries this suffix.
        TAG_PAGEFLOWACTIVITY += "-GpMainActivity";
        super.onCreate(savedInstanceState);

        // für Pageflow
        isScanActivity = true;

        // A new instance without a current screen takes lastScreen, so after recreation the user
        // stays on the login or menu screen last bound.
        if (currentScreen == null && lastScreen != null) {
            currentScreen = lastScreen;
        }

        // Tabellenbeschreibung
        //
        // id=basis;folgescreen;eventhandler;parameter;title.screen

        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        screens.add(new LaScreen(R.layout.gpmain10_login, 5, true, "notset"));
        screens.add(new LaScreen(R.layout.gpmain20_menu, 5, false, "notset"));

        // In GP and VT mode the PREVIOUS row gets no icon (0); other modes show a backspace icon.
        // Both variants use onExit as the handler.
        if (ConfigMain.getVieProgModus().equals("GP") | ConfigMain.getVieProgModus().equals("VT")) {
            paths.add(new LaPath(R.layout.gpmain10_login, "PREVIOUS", R.layout.gpmain10_login, onExit, 0, 0, null, LaBar.Bar.NAVIGATION));
        } else {
            paths.add(new LaPath(R.layout.gpmain10_login, "PREVIOUS", R.layout.gpmain10_login, onExit, 0, R.mipmap.ic_keyboard_backspace_white_36dp, null, LaBar.Bar.NAVIGATION));
        }
        // Row with a null event id that carries the login screen's title text in the navigation
        // bar.
        paths.add(new LaPath(R.layout.gpmain10_login, null, R.layout.gpmain10_login, null, 1, 0, "Logis Android VIE - GP", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.gpmain10_login, "NEXT", R.layout.gpmain20_menu, on10Login, 0, 0, "weiter", LaBar.Bar.BUTTON));
        // SCAN uses the OTHER bar and the same handler as NEXT, which is why on10Login checks
        // laEvent.getLaScan() first.
        paths.add(new LaPath(R.layout.gpmain10_login, "SCAN", R.layout.gpmain20_menu, on10Login, 0, 0, null, LaBar.Bar.OTHER));
        // At most one extra navigation row is added: eventId_vt in VT mode, eventId_service in GP
        // mode, and none in any other mode.
        if (ConfigMain.getVieProgModus().equals("VT")) {
            paths.add(new LaPath(R.layout.gpmain10_login, "eventId_vt", R.layout.gpmain10_login, on10vt, 4, R.mipmap.ic_airplanemode_active_white_36dp, null, LaBar.Bar.NAVIGATION));
        } else if (ConfigMain.getVieProgModus().equals("GP")) {
            paths.add(new LaPath(R.layout.gpmain10_login, "eventId_service", R.layout.gpmain10_login, onService, 4, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
        }

        paths.add(new LaPath(R.layout.gpmain20_menu, "PREVIOUS", R.layout.gpmain10_login, on20Logout, 0, R.mipmap.dph_modified_ic_exit_to_app_white_36dp, null, LaBar.Bar.NAVIGATION));
        // Target of the logout confirmation; it has no handler and returns to the login screen.
        paths.add(new LaPath(R.layout.gpmain20_menu, "PREVIOUSdialog", R.layout.gpmain10_login, null, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.gpmain20_menu, null, R.layout.gpmain20_menu, null, 1, 0, "Logis Android VIE - GP", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.gpmain20_menu, eventId_gpmain20_list_click_gp, R.layout.gpmain20_menu, on20NextGp, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.gpmain20_menu, eventId_gpmain20_list_click_sp, R.layout.gpmain20_menu, on20NextSp, 0, 0, null, LaBar.Bar.OTHER));
    }

    @Override
    protected void onResume() {
        // Fetched on every resume and before super.onResume(); every handler and navigate read
        // this field.
        model = GpMainModel.instance(context);
        super.onResume();
    }

    @Override
    public void navigate(LaScreen laScreen) {
        ViewDataBinding binding;

        // A screen id of 0 skips binding, and only the base navigate runs.
        if (laScreen.getScreenId() != 0) {
            switch (laScreen.getScreenId()) {

                case R.layout.gpmain10_login:
                    lastScreen = laScreen;
                    binding = DataBindingUtil.setContentView(this, R.layout.gpmain10_login);
                    ((Gpmain10LoginBinding) binding).setModel(model);
                    ((Gpmain10LoginBinding) binding).setActivity(this);
                    ((Gpmain10LoginBinding) binding).etUser.setText(model.getUser());
                    ((Gpmain10LoginBinding) binding).etUser.setSelection(model.getUser() != null ? model.getUser().length() : 0);
                    ((Gpmain10LoginBinding) binding).etUser.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            model.setUser(s.toString());
                        }
                    });
                    break;

                case R.layout.gpmain20_menu:

                    lastScreen = laScreen;
                    binding = DataBindingUtil.setContentView(this, R.layout.gpmain20_menu);
                    ((Gpmain20MenuBinding) binding).setModel(model);
                    ((Gpmain20MenuBinding) binding).setActivity(this);

                    // Both menu entries are rebuilt each time the menu is bound and replace the
                    // model's list; their order fixes the positions that on20ListView looks up.
                    ArrayList<LaListItem1> laListItem1s = new ArrayList<>();
                    laListItem1s.add(new LaListItem1(eventId_gpmain20_list_click_gp, "Gepäckerfassung", R.mipmap.ic_work_black_36dp));
                    laListItem1s.add(new LaListItem1(eventId_gpmain20_list_click_sp, "Sondergepäck", R.mipmap.ic_card_travel_black_36dp));
                    model.setGpMain20ListItems(laListItem1s);

                    break;

                default:
                    FLog.e(TAG, String.format("screen not found."));

            }
        }

        super.navigate(laScreen);
    }

    /**
     * Shared exit path: clearing lastScreen keeps a later instance from reopening the old screen,
     * and disposing the model drops its state before finish().
     */
    private void exit() {

        hideKeyboard();

        lastScreen = null;

        GpMainModel.dispose();
        finish();
    }
}
