/*
 * Hosts a service area with an optional password screen in front of a menu. Public static flags,
 * set by other code, decide whether the password screen exists and which built-in menu entries
 * appear; extra entries in kernelServiceListItems are appended after them. onCreate registers the
 * screens and paths. navigate binds the model and the activity to the chosen layout and rebuilds
 * the menu list on each visit. on10Next checks the password against
 * KernelConfiguration.LA_PASSWORT before the "NEXT" path leads to the menu, onListView20 runs the
 * action of a tapped entry, and exit clears the static last screen and disposes the model.
 */
package at.dataphone.lakernel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import at.dataphone.lakernel.R;
import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.databinding.KernelService10PwBinding;
import at.dataphone.lakernel.databinding.KernelService20MenuBinding;
import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.KernelServiceModel;
import at.dataphone.lakernel.pageflow.ILaActionHandler;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;

import java.util.ArrayList;

public class KernelServiceActivity  extends PageflowActivity {

    private static String TAG = "KernelServiceActivity";
    private static LaScreen lastScreen;
    private KernelServiceModel model;

    //flags für menü
    public static boolean kernelServiceShowMdeId = false;
    /**
     * Like the flag above, these menu flags are read each time navigate builds the menu, so a
     * change shows on the next visit to that screen. The Scantest and Softwareupdate entries only
     * show a toast.
     */
    public static boolean kernelServiceShowScantest = false;
    public static boolean kernelServiceShowDateTime = false;
    public static boolean kernelServiceShowInfo = false;
    public static boolean kernelServiceShowSoftwareupdate = false;

    // zusätzliche menü-einträge
    public static ArrayList<LaListItem1> kernelServiceListItems = new ArrayList<>();

    // flag zum ein und aus schalten der kunden-passwort abfrage
    public static boolean showKernelService10 = true;


    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, KernelServiceActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        TAG_PAGEFLOWACTIVITY = TAG_PAGEFLOWACTIVITY + "-" + TAG;
        super.onCreate(savedInstanceState);

        isScanActivity = false;

        // Unlike the other kernel activities, the stored screen is restored only when the activity
        // is recreated from saved state; a fresh launch ignores lastScreen.
        if (savedInstanceState != null && currentScreen == null && lastScreen != null) {
            currentScreen = lastScreen;
        }

        model = KernelServiceModel.instance(context);

        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        // Read only in onCreate, so it must be set before the activity starts. When it is false,
        // neither the password screen nor its paths are registered and the menu is the only
        // screen.
        if (showKernelService10) {
            screens.add(new LaScreen(R.layout.kernel_service10_pw, 5, false, "notset"));
        }
        screens.add(new LaScreen(R.layout.kernel_service20_menu, 5, false, "notset"));


        if (showKernelService10) {
            paths.add(new LaPath(R.layout.kernel_service10_pw, "EXIT", R.layout.kernel_service10_pw, onExit, 0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));

            paths.add(new LaPath(R.layout.kernel_service10_pw, null, R.layout.kernel_service10_pw, null, 1, 0, "Service", LaBar.Bar.NAVIGATION));

            // The only path leading to another screen: the "NEXT" event runs on10Next and targets
            // the menu.
            paths.add(new LaPath(R.layout.kernel_service10_pw, "NEXT", R.layout.kernel_service20_menu, on10Next, 0, 0, "authentifizieren", LaBar.Bar.BUTTON));
        }

        paths.add(new LaPath(R.layout.kernel_service20_menu, "EXIT",  R.layout.kernel_service20_menu, onExit,  0, R.mipmap.ic_home_white_36dp, null, LaBar.Bar.NAVIGATION));

        paths.add(new LaPath(R.layout.kernel_service20_menu, null,  R.layout.kernel_service20_menu, null,  1, 0, "Service", LaBar.Bar.NAVIGATION));

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void navigate(LaScreen screen) {

        // Unlike the other kernel activities, super.navigate is called for any screen id,
        // including one that neither branch matches.
        if (screen.getScreenId() == R.layout.kernel_service10_pw) {
            lastScreen = screen;
            KernelService10PwBinding binding = DataBindingUtil.setContentView(this, R.layout.kernel_service10_pw);
            binding.setModel(model);
            binding.setActivity(this);

            // Prefills the field from the model with the cursor at the end; a null password gives
            // cursor position 0.
            binding.etPasswort.setText(model.getPasswort());
            binding.etPasswort.setSelection(model.getPasswort() != null ? model.getPasswort().length() : 0);
            // Mirrors typed text into the model, where on10Next reads it.
            binding.etPasswort.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    model.setPasswort(editable.toString());
                }
            });
        }

        else if (screen.getScreenId() == R.layout.kernel_service20_menu) {
            lastScreen = screen;
            KernelService20MenuBinding binding = DataBindingUtil.setContentView(this, R.layout.kernel_service20_menu);
            binding.setModel(model);
            binding.setActivity(this);

            // Built anew on each visit, so flag and extra-item changes take effect. The order is
            // fixed: MDE-ID, Scantest, date and time, info, software update, then the extras.
            ArrayList<LaListItem1> listItems = new ArrayList<>();
            {   // Standard Funktions-Einträge

                if (kernelServiceShowMdeId) {
                    listItems.add(new LaListItem1(
                            new ILaActionHandler() {
                                @Override
                                public void onAction() {
                                    startActivity(KernelMdeIdActivity.createIntent(context));
                                }
                            },
                            "MDE-ID",
                            R.mipmap.ic_perm_identity_black_36dp
                    ));
                }

                if (kernelServiceShowScantest) {
                    listItems.add(new LaListItem1(
                            new ILaActionHandler() {
                                @Override
                                public void onAction() {
                                    Toast.makeText(context, "nicht eingerichtet.", Toast.LENGTH_SHORT).show();
                                }
                            },
                            "Scantest",
                            R.mipmap.dph_scan,
                            ContextCompat.getColor(context, R.color.dph_gray_500)
                    ));
                }

                if (kernelServiceShowDateTime) {
                    listItems.add(new LaListItem1(
                            new ILaActionHandler() {
                                @Override
                                public void onAction() {
                                    try {
                                        // The system date settings screen may not be available, so
                                        // a failed start is logged and reported with a toast
                                        // instead of ending in an uncaught exception.
                                        startActivity(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS));
                                    } catch (Exception e) {
                                        FLog.e(TAG, "intent to android.provider.Settings.ACTION_DATE_SETTINGS", e);
                                        Toast.makeText(context, "nicht möglich.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },
                            "Datum und Uhrzeit",
                            R.mipmap.ic_access_time_black_36dp
                    ));
                }

                if (kernelServiceShowInfo) {
                    listItems.add(new LaListItem1(
                            new ILaActionHandler() {
                                @Override
                                public void onAction() {
                                    startActivity(KernelInfoActivity.createIntent(context));
                                }
                            },
                            "Informationen",
                            R.mipmap.ic_perm_device_information_black_36dp
                    ));
                }

                if (kernelServiceShowSoftwareupdate) {
                    listItems.add(new LaListItem1(
                            new ILaActionHandler() {
                                @Override
                                public void onAction() {
                                    Toast.makeText(context, "nicht eingerichtet.", Toast.LENGTH_SHORT).show();
                                }
                            },
                            "Softwareupdate",
                            R.mipmap.ic_system_update_black_36dp,
                            ContextCompat.getColor(context, R.color.dph_gray_500)
                    ));
                }
            }

            // zusätzliche Menü-Einträge werden nach den Standard-Einträgen angehängt

            if (kernelServiceListItems != null) {

                // The extras are added as the same instances, after all built-in entries.
                for (LaListItem1 it : kernelServiceListItems) {
                    listItems.add(it);
                }
            }

            // Stored in the model, where onListView20 looks up the tapped position.
            model.setKernelService20ListItems(listItems);
        }

        super.navigate(screen);
    }


    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {
            exit();
            // Returns null here, unlike the "BREAK_PAGEFLOW" returned by the exit handlers of the
            // other kernel activities.
            return null;
        }
    };

    private ILaEventHandler on10Next = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {
            model.setShowErrorPasswort(false);
            model.setErrorPasswort(null);

            String pw = model.getPasswort();
            // An empty or null password is ignored, and no error is shown.
            if (TextUtils.isEmpty(pw)) return null;

            // Exact, case-sensitive comparison with the configured password; a mismatch sets the
            // error text, plays the error tone and returns null.
            if (!pw.equals(KernelConfiguration.LA_PASSWORT)) {
                model.setShowErrorPasswort(true);
                model.setErrorPasswort("Passwort ungültig.");
                AndroidUtil.toneError();
                return null;
            }
            // Clears the entered password so it is not prefilled when the password screen is shown
            // again.
            model.setPasswort(null);
            // Returns the event id of the path that raised the event, "NEXT" for the path
            // registered in onCreate, whose target is the menu screen.
            return event.getLaPath().getEventId();
        }
    };

    public AdapterView.OnItemClickListener onListView20 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the list stored by navigate, so this relies on the list view
            // showing that same list in the same order.
            java.util.List<LaListItem1> list = model.getKernelService20ListItems();
            LaListItem1 it = list.get(position);
            ILaActionHandler a = it.getILaActionHandler();
            // Entries without an action handler do nothing when tapped.
            if (a != null) {
                a.onAction();
            }
        }
    };



    /**
     * Hides the keyboard, forgets the static screen and calls KernelServiceModel.dispose before
     * finishing.
     */
    private void exit() {
        hideKeyboard();
        lastScreen = null;
        KernelServiceModel.dispose();
        finish();
    }

}
