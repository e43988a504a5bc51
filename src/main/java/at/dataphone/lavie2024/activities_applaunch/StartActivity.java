/*
 * Launcher activity that starts the app singleton and then, on every resume, decides where to go
 * next. It checks permissions first, then a path stored from the last child activity, then whether
 * an MDE ID is set, and finally the configured program mode (GP, VT or anything else). Child
 * activities started with the shared request code return a path in RESULT_EXTRA_ACTIVITYPATH.
 * onActivityResult stores that path, or marks the app to finish, and the following onResume acts
 * on it. appExit finishes the activity and disposes the singleton.
 */
package at.dataphone.lavie2024.activities_applaunch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import at.dataphone.lakernel.activities.KernelMdeIdActivity;
import at.dataphone.lakernel.activities.KernelServiceActivity;
import at.dataphone.lakernel.activities.LaPermissionsActivity;
import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.util.PermissionUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.GpMainActivity;
import at.dataphone.lavie2024.activities.ProgramActivity;
import at.dataphone.lavie2024.activities.VtMainActivity;
import at.dataphone.lavie2024.models.ProgramModel;

import java.util.ArrayList;

public class StartActivity extends Activity {

    private static String TAG = "StartActivity";

    /**
     * Intent extra key under which child activities return one of the RESULT_VALUE_ACTIVITYPATH_*
     * values below.
     */
    public static final String RESULT_EXTRA_ACTIVITYPATH = "RESULT_EXTRA_ACTIVITYPATH";
    public static final String RESULT_VALUE_ACTIVITYPATH_FINISCH = "RESULT_VALUE_ACTIVITYPATH_FINISCH";
    public static final String RESULT_VALUE_ACTIVITYPATH_SERVICE = "RESULT_VALUE_ACTIVITYPATH_SERVICE";
    public static final String RESULT_VALUE_ACTIVITYPATH_GP = "RESULT_VALUE_ACTIVITYPATH_GP";
    public static final String RESULT_VALUE_ACTIVITYPATH_VT = "RESULT_VALUE_ACTIVITYPATH_VT";

    private Context context;
    /**
     * One request code for every child started for result; onActivityResult ignores any other
     * code.
     */
    private final int requestCode = 1;
    /**
     * Path returned by the last child. onResume clears it in each branch it matches so the same
     * path is not taken again.
     */
    private String result = null;
    /**
     * Set when a child returns the finish path or is cancelled; onResume then exits instead of
     * routing.
     */
    private boolean fin = false;

    // ********************************************************************************************
    // Lifecycle
    // ********************************************************************************************
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FLog.v(TAG, String.format("onActivityResult."));

        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                // Only an OK result sets a path. A value that matches none of the constants stays
                // in result, and onResume falls through to the normal start routing.
                result = data.getStringExtra(RESULT_EXTRA_ACTIVITYPATH);
                if (result.equals(RESULT_VALUE_ACTIVITYPATH_FINISCH)) {
                    appExit();
                    fin = true;
                    return;
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled child also ends the app.
                appExit();
                fin = true;
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        this.context = this;

        // This activity serves as both activity and context for the singleton; a later instance
        // replaces them until appExit disposes it.
        AppSingelton.init(this, this);

        FLog.v(TAG, String.format("onCreate."));
    }

    protected boolean onResumeCheckPermissions() {
        // Double-brace initialization: an anonymous ArrayList subclass that adds the 12
        // permissions in its initializer.
        ArrayList<String> permissions = new ArrayList<String>() {{
            add(Manifest.permission.ACCESS_NETWORK_STATE);
            add(Manifest.permission.CHANGE_NETWORK_STATE);
            add(Manifest.permission.ACCESS_WIFI_STATE);
            add(Manifest.permission.CHANGE_WIFI_STATE);
            add(Manifest.permission.BLUETOOTH);
            add(Manifest.permission.BLUETOOTH_ADMIN);
            add(Manifest.permission.INTERNET);
            add(Manifest.permission.READ_PHONE_STATE);
            add(Manifest.permission.VIBRATE);
            add(Manifest.permission.CAMERA);
            add(Manifest.permission.READ_EXTERNAL_STORAGE);
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }};
        return PermissionUtil.checkPermissions(context, permissions);
    }


    @Override
    protected void onResume() {
        super.onResume();

        FLog.v(TAG, String.format("onResume."));

        if (!onResumeCheckPermissions()) {
            // The permission screen is started without a result, so when it closes this activity
            // resumes and checks the permissions again.
            startActivity(LaPermissionsActivity.createIntent(this));
            return;
        } else {
            // Splash-Screen: etwas Zeit lassen ... für den Splash-Screen
            try {
                // Blocks the calling thread for 500 ms on every resume that passes the permission
                // check, before any routing.
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                FLog.v(TAG, "onResume.");
            }
        }


        if (fin) {
            appExit();
            return;
        }

        if (result != null) {
            if (result.equals(RESULT_VALUE_ACTIVITYPATH_FINISCH)) {
                result = null;
                finish();
                return;
            }

            if (result.equals(RESULT_VALUE_ACTIVITYPATH_SERVICE)) {
                // The service screen is started without a result, so returning from it gives no
                // path and the next resume follows the normal routing.
                startActivity(KernelServiceActivity.createIntent(context));
                result = null;
                return;
            }

            if (result.equals(RESULT_VALUE_ACTIVITYPATH_GP)) {
                startActivityForResult(GpMainActivity.createIntent(context), requestCode);
                result = null;
                return;
            }

            if (result.equals(RESULT_VALUE_ACTIVITYPATH_VT)) {
                startActivityForResult(VtMainActivity.createIntent(context), requestCode);
                result = null;
                return;
            }
        }

        // Start festlegen:  mdeId

        if (TextUtils.isEmpty(Identity.instance().getMdeId(context))) {
            ProgramModel.dispose();
            startActivity(KernelMdeIdActivity.createIntent(this));
            return;
        }

        // Start festlegen:  ProgMode

        String progMode = ConfigMain.getVieProgModus();
        // Compared case-sensitively; any value other than exactly "GP" or "VT" leads to
        // ProgramActivity.
        if (progMode.equals("GP")) {
            ProgramModel.dispose();
            startActivityForResult(GpMainActivity.createIntent(context), requestCode);
            return;
        }

        if (progMode.equals("VT")) {
            ProgramModel.dispose();
            startActivityForResult(VtMainActivity.createIntent(context), requestCode);
            return;
        }

        // sonst: ProgramActivity
        startActivityForResult(ProgramActivity.createIntent(context), requestCode);
    }

    @Override
    protected void onDestroy() {
        FLog.v(TAG, String.format("onDestroy."));
        super.onDestroy();
    }

    // ********************************************************************************************
    // App beenden
    // ********************************************************************************************
    public void appExit() {
        finish();
        // Disposing the singleton means the next launch runs the full initialization again.
        AppSingelton.dispose();
        finish();
    }
}
