/*
 * Checks a fixed list of runtime permissions each time the activity resumes, asks for any that are
 * missing, and finishes itself once all are held. onResume drives the check, and the static
 * isCurrentlyAskingForPermissions flag stops a second request from being issued while an earlier
 * one is still unanswered. onRequestPermissionsResult then either calls returnToLogis, which
 * resets the flag and exits, or shows a dialog whose only button exits the whole application.
 * setupPageflow gives the pageflow one screen, and navigate binds that screen's layout to the
 * shared model.
 */
package at.dataphone.lakernel.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.R;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.LaPermissionsModel;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.LaDialogUtil;
import at.dataphone.lakernel.util.PermissionUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LaPermissionsActivity extends PageflowActivity {

    private static String LAPERMISSIONS_TAG = "LaPermissionsActivity";


    public static final int LA_PERMISSIONS_MULTIPLE_REQUEST = 9151;

    /**
     * Static, so it is shared by every instance of this activity; onCreate resets it to false, and
     * only returnToLogis or the exit button of the denial dialog clear it after a request.
     */
    private static boolean isCurrentlyAskingForPermissions;
    private LaPermissionsModel mModel;
    private static LaScreen currentScreen;

    public LaPermissionsActivity() {
    }

    public LaPermissionsActivity(String s) {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, LaPermissionsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inherited flag, set before setupPageflow builds the screens.
        disableEnterpriseFunctionality = true;
        isCurrentlyAskingForPermissions = false;
        setupPageflow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FLog.v(LAPERMISSIONS_TAG, "onResume.");

        // Rebuilt on every resume through an instance initializer, so each check covers all twelve
        // permissions again.
        ArrayList<String> permissionsList = new ArrayList<String>() {
            {
                add(Manifest.permission.ACCESS_NETWORK_STATE		);
                add(Manifest.permission.CHANGE_NETWORK_STATE		);
                add(Manifest.permission.ACCESS_WIFI_STATE			);
                add(Manifest.permission.CHANGE_WIFI_STATE			);
                add(Manifest.permission.BLUETOOTH					);
                add(Manifest.permission.BLUETOOTH_ADMIN 			);
                add(Manifest.permission.INTERNET					);
                add(Manifest.permission.READ_PHONE_STATE			);
                add(Manifest.permission.VIBRATE						);
                add(Manifest.permission.CAMERA						);
                add(Manifest.permission.READ_EXTERNAL_STORAGE		);
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE		);
            }
        };

        if(!PermissionUtil.checkPermissions(context,permissionsList)) {
            // While a request is pending, the flag stays true, so repeated resumes do not stack
            // further requests.
            if(!isCurrentlyAskingForPermissions) {
                isCurrentlyAskingForPermissions = true;
                PermissionUtil.requestPermission(LaPermissionsActivity.this,permissionsList,LA_PERMISSIONS_MULTIPLE_REQUEST);
            }
        } else {
            // Everything is already held, so the activity closes without showing any dialog.
            exit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FLog.v(LAPERMISSIONS_TAG, "onPause.");
    }

    /**
     * Registers one screen and two paths that both start and end on it: the "EXIT" event runs
     * onExit with an OTHER bar, and the path with no event carries the app name with a NAVIGATION
     * bar.
     */
    public void setupPageflow(){
        // Screens
        screens.addAll(Arrays.asList(
                new LaScreen(R.layout.la_permissions0100_handling, 5, false, null)
        ));
        // Paths
        paths.addAll(Arrays.asList(
                new LaPath (R.layout.la_permissions0100_handling, "EXIT"		,
                        R.layout.la_permissions0100_handling,				onExit					,
                        0				, 0		, null, LaBar.Bar.OTHER),

                new LaPath (R.layout.la_permissions0100_handling, null			,
                        R.layout.la_permissions0100_handling,				null                    ,
                        0				, 0		, getString(R.string.app_name), LaBar.Bar.NAVIGATION)
        ));
    }

    @Override
    public void navigate(LaScreen screen) {

        //Kommt screen nicht vor? -> return
        if(!screens.contains(screen)) {
            // Screens that setupPageflow did not register are ignored, and no layout is bound.
            return;
        }

        // The model singleton and this activity are bound as the layout's model and activity
        // variables before the base class navigates.
        mModel = LaPermissionsModel.instance();

        ViewDataBinding bindingData = DataBindingUtil.setContentView(this, screen.getScreenId());
        bindingData.setVariable(BR.model,mModel);
        bindingData.setVariable(BR.activity,this);
        super.navigate(screen);
    }

    @Override
    protected boolean onStartCheckPermissions(){
        return true;
    }

    /**
     * Clears the model singleton before finishing, so the next instance starts from a fresh model.
     */
    private void exit() {
        hideKeyboard();
        LaPermissionsModel.clear();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {

        if (requestCode == LA_PERMISSIONS_MULTIPLE_REQUEST) {
            // Starts true, so an empty result array, with no entries to check, counts as all
            // granted and goes to returnToLogis.
            boolean givenAll = true;

            for (int i = 0; i < permissions.length; i++) {

                switch (grantResults[i]) {
                    case PackageManager.PERMISSION_GRANTED:
                        FLog.i(LAPERMISSIONS_TAG, String.format("onRequestPermissionsResult; %s granted", permissions[i]));
                        break;
                    case PackageManager.PERMISSION_DENIED:
                        FLog.w(LAPERMISSIONS_TAG, String.format("onRequestPermissionsResult; %s is not granted", permissions[i]));
                        givenAll = false;
                        break;
                    // Result codes other than granted or denied are skipped and leave givenAll
                    // unchanged.
                    default:
                        break;
                }
            }

            if(givenAll) {
                // kommt man hier her, dann sind alle permissions gegeben und die app kann starten
                this.returnToLogis();
            } else {
                // Example: three permissions are returned and one is denied, so givenAll is false
                // and this dialog appears; it cannot be cancelled, so its exit button is the only
                // way out.
                LaDialogUtil.showDialog(this.getWindow(),new AlertDialog.Builder(context)
                        .setIcon(0)
                        .setTitle(R.string.la_permissionsactivity_dialog_msg_permissions_not_ganted)
                        .setPositiveButton(R.string.la_btn_exit,(dialog, which) -> {
                            // Resets the flag before leaving, then closes this activity and asks
                            // LaExitActivity to end the application.
                            isCurrentlyAskingForPermissions = false;
                            FLog.i(LAPERMISSIONS_TAG, "onRequestPermissionsResult; permissions not granted - beenden");
                            exit();
                            LaExitActivity.exitApplication(context);
                            dialog.cancel();
                        })
                        .setCancelable(false));
            }
        }
    }

    public void returnToLogis() {
        isCurrentlyAskingForPermissions = false;
        exit();
    }

    /**
     * Runs exit and returns "BREAK_PAGEFLOW" to the pageflow that called it.
     */
    private final ILaEventHandler onExit				= (event) -> {
        exit();
        return "BREAK_PAGEFLOW";
    	};

    /**
     * Resets the request flag through returnToLogis before exiting, then returns "BREAK_PAGEFLOW".
     */
    private final ILaEventHandler onhandling0100Next    = (aEvent) -> {
			returnToLogis();
			return "BREAK_PAGEFLOW";
		};

}
