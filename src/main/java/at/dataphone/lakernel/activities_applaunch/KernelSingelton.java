/*
 * Reads the installed package's own version name and code through the PackageManager and writes
 * them to FLog at info level under two labels. A failed lookup is only printed, and any exception
 * while logging goes to FLog as an error.
 */
package at.dataphone.lakernel.activities_applaunch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import at.dataphone.lakernel.log.FLog;

public class KernelSingelton {

    private static final String TAG = KernelSingelton.class.getSimpleName();

    protected void initKenelInformation(final Context context) {
        PackageInfo kernelPackageInfo = null;
        try
        {
            // Flag 0 asks for no extra package details; only versionName and versionCode are read
            // below.
            kernelPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            // After this kernelPackageInfo stays null and the method carries on to the logging
            // block.
            e.printStackTrace();
        }

        try {
            // a missing PackageInfo ends up in the catch below
            FLog.i(TAG,
                    String.format(
                            "lib lakernel [versionName %s, versionCode %s].",
                            kernelPackageInfo.versionName,
                            kernelPackageInfo.versionCode
                    )
            );
            FLog.i(TAG,
                    String.format(
                            "lib symbol31 [versionName %s, versionCode %s].",
                            kernelPackageInfo.versionName,
                            kernelPackageInfo.versionCode
                    )
            );
        } catch (Exception e) {
            FLog.e(TAG, "initKenelInformation.", e);
        }
    }
}
