/*
 * Shows a single menu screen whose two list entries launch VtMainActivity or GpMainActivity. On
 * Android 11 or later, each resume also sends the user to the system all-files-access settings
 * while that access is missing. onCreate registers the bars, the screen and three LaPath rows, and
 * navigate binds the layout and builds the list, whose entries carry their own action handlers.
 * Handlers share the ProgramModel singleton fetched in onResume, and the static lastScreen
 * restores the screen in a recreated instance. exit() clears both before finishing.
 */
package at.dataphone.lavie2024.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.item.LaListItem1;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaActionHandler;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.databinding.Program10MenuBinding;
import at.dataphone.lavie2024.models.ProgramModel;

import java.util.ArrayList;

public class ProgramActivity extends PageflowActivity {
    private static String TAG = "ProgramActivity";

    /**
     * Static copy of the last bound screen: restored into currentScreen in onCreate and reset to
     * null by exit().
     */
    private static LaScreen lastScreen;
    private ProgramModel model;

    /**
     * The confirmation is always shown here; only the positive button sets the FINISCH result and
     * closes.
     */
    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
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
                    setResult(Activity.RESULT_OK, intent);
                    exit();
                    dialog.cancel();
                }
            });
            builder.show();
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Hands the SERVICE value back to the caller in the result intent and closes without a dialog.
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
     * List items carry an ILaActionHandler instead of an event id, so a tap runs that handler
     * directly rather than going through the pageflow table. A missing list, an out-of-range
     * position, a null item or a null handler each show the error toast.
     */
    public AdapterView.OnItemClickListener on10ListView = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (model.getProgram10ListItems() != null && model.getProgram10ListItems().size() > position) {
                LaListItem1 laListItem1 = model.getProgram10ListItems().get(position);
                if (laListItem1 == null) {
                    Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ILaActionHandler iLaActionHandler = laListItem1.getILaActionHandler();
                if (iLaActionHandler == null) {
                    Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
                    return;
                }
                iLaActionHandler.onAction();
            } else {
                Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, ProgramActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Appended before super.onCreate() so the base onCreate already sees the suffix.
        TAG_PAGEFLOWACTIVITY += "-ProgramActivity";
        super.onCreate(savedInstanceState);

        // für Pageflow
        isScanActivity = false;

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

        screens.add(new LaScreen(R.layout.program10_menu, 5, false, null));

        // EXIT, eventId_service and the title row all target program10_menu itself; leaving
        // happens inside the handlers, not through a target screen.
        paths.add(new LaPath(R.layout.program10_menu, "EXIT", R.layout.program10_menu, onExit, 0, 0, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.program10_menu, "eventId_service", R.layout.program10_menu, onService, 4, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.program10_menu, null, R.layout.program10_menu, null, 1, 0, "Logis Android VIE", LaBar.Bar.NAVIGATION));
    }

    @Override
    protected void onResume() {

        // ab android 11 ist externer zugriff nochmals geregelt

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R
                && !Environment.isExternalStorageManager()) {
            // Opens the all-files-access settings page for this package. The check runs on every
            // resume, so the page opens again until access is granted.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }

        // Read after the permission check and before super.onResume(); navigate binds this field
        // into the layout and the list click reads it.
        model = ProgramModel.instance(context);
        super.onResume();
    }

    @Override
    public void navigate(LaScreen laScreen) {
        ViewDataBinding binding;

        // A screen id of 0 skips binding, and only the base navigate runs.
        if (laScreen.getScreenId() != 0) {
            switch (laScreen.getScreenId()) {

                case R.layout.program10_menu:

                    lastScreen = laScreen;
                    binding = DataBindingUtil.setContentView(this, R.layout.program10_menu);
                    ((Program10MenuBinding) binding).setModel(model);
                    ((Program10MenuBinding) binding).setActivity(this);

                    // Rebuilt on each bind. Each entry's handler starts its activity on top of
                    // this one, which stays open underneath, so going back returns to this menu.
                    ArrayList<LaListItem1> laListItem1s = new ArrayList<>();
                    laListItem1s.add(new LaListItem1(new ILaActionHandler() {
                        @Override
                        public void onAction() {
                            startActivity(VtMainActivity.createIntent(ProgramActivity.this));
                        }
                    }, "VT", R.mipmap.ic_airplanemode_active_black_36dp, ContextCompat.getColor(context, R.color.dph_black)));
                    laListItem1s.add(new LaListItem1(new ILaActionHandler() {
                        @Override
                        public void onAction() {
                            startActivity(GpMainActivity.createIntent(ProgramActivity.this));
                        }
                    }, "GP", R.mipmap.ic_work_black_36dp, ContextCompat.getColor(context, R.color.dph_black)));
                    model.setProgram10ListItems(laListItem1s);
                    break;

                default:
                    FLog.e(TAG, String.format("screen not found."));
            }
        }

        super.navigate(laScreen);
    }

    /**
     * Clearing lastScreen stops a later instance from restoring this screen, and dispose drops the
     * ProgramModel singleton before finish().
     */
    private void exit() {

        hideKeyboard();

        lastScreen = null;

        ProgramModel.dispose();
        finish();
    }
}
