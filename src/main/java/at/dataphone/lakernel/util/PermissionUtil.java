/*
 * Checks and requests Android runtime permissions through the support library, logging each
 * result. The list check calls the single check for every entry, and requestPermission asks the
 * user for all listed permissions at once. The result of a request is delivered to the activity,
 * not returned here.
 */
package at.dataphone.lakernel.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import at.dataphone.lakernel.log.FLog;

import java.util.List;

public class PermissionUtil {

    //region .::member::.

    private static final String TAG = PermissionUtil.class.getSimpleName();

    //endregion .::member::.

    //region .::methods::.

    public static boolean checkPermissions(Context context, List<String> requiredPermissions) {
        // Nothing to check counts as granted, so a null or empty list gives true.
        if(requiredPermissions == null || requiredPermissions.isEmpty()) {
            FLog.w(TAG, "checkPermissions; requiredPermissions null or empty");
            return true;
        }
        else {
            boolean retPermission = true;

            // The loop never stops early, so every permission is checked and logged even after one
            // is denied; the result is true only if all of them are granted.
            for (String requiredPermission : requiredPermissions) {
                if(!checkPermissions(context, requiredPermission)) {
                    retPermission = false;
                }
            }

            return retPermission;
        }
    }

    public static boolean checkPermissions(Context context, String requiredPermission) {
        // A null or empty name counts as granted.
        if(TextUtils.isEmpty(requiredPermission)) {
            FLog.i(TAG, "checkPermissions; requiredPermission null or empty");
            return true;
        }
        else {
            int permission = ContextCompat.checkSelfPermission(context, requiredPermission);

            switch (permission) {
                case PackageManager.PERMISSION_GRANTED:
                    FLog.i(TAG, String.format("checkPermissions; %s granted", requiredPermission));
                    return true;
                case PackageManager.PERMISSION_DENIED:
                    FLog.w(TAG, String.format("checkPermissions; %s is not granted", requiredPermission));
                    return false;
                // Any other status counts as not granted.
                default:
                    return false;
            }
        }
    }

    public static void requestPermission(Activity activity, List<String> requiredPermissions, int requestCode) {
        FLog.i(TAG, "requestPermission; requesting permmission from user");
        // The answer reaches the activity's onRequestPermissionsResult with this requestCode;
        // requiredPermissions must not be null.
        ActivityCompat.requestPermissions(activity,
                requiredPermissions.toArray(new String[0]), requestCode);
    }

    //endregion .::methods::.

}
