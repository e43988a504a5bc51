/*
 * Shows one read-only screen of Android and app version data. onCreate registers the bars, the
 * single screen and its two navigation paths in the inherited page-flow lists. navigate then fills
 * KernelInfoModel, binds it to the layout and hands over to the base class. The last shown screen
 * is kept in a static field so that a recreated activity resumes on it, and exit clears that field
 * and disposes the shared model.
 */
package at.dataphone.lakernel.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;

import at.dataphone.lakernel.R;
import at.dataphone.lakernel.databinding.KernelInfo10InfoBinding;
import at.dataphone.lakernel.models.KernelInfoModel;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;

public class KernelInfoActivity extends PageflowActivity{

    private static String TAG = "KernelInfoActivity";
    /**
     * Static so it outlives a recreated activity; only exit resets it.
     */
    private static LaScreen lastScreen;
    private KernelInfoModel model;



    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, KernelInfoActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Extended before super.onCreate so the combined tag is already in place while the base
        // class's onCreate runs.
        TAG_PAGEFLOWACTIVITY = TAG_PAGEFLOWACTIVITY + "-" + TAG;
        super.onCreate(savedInstanceState);

        isScanActivity = false;

        // Restores the screen shown before recreation, but only when the base class has not
        // already chosen one.
        if (currentScreen == null && lastScreen != null) {
            currentScreen = lastScreen;
        }

        model = KernelInfoModel.instance(context);

        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        screens.add(new LaScreen(R.layout.kernel_info10_info, 5, false, "notset"));

        // Path for the "EXIT" event from this screen back to itself, handled by onExit.
        paths.add(new LaPath(R.layout.kernel_info10_info, "EXIT",  R.layout.kernel_info10_info, onExit,  0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));

        paths.add(new LaPath(R.layout.kernel_info10_info, null,  R.layout.kernel_info10_info, null,  1, 0, "Service", LaBar.Bar.NAVIGATION));

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void navigate(LaScreen screen) {

        // Only the info screen is handled; any other screen id is neither rendered nor passed to
        // super.navigate.
        if (screen.getScreenId() == R.layout.kernel_info10_info) {
            lastScreen = screen;
            KernelInfo10InfoBinding binding = DataBindingUtil.setContentView(this, R.layout.kernel_info10_info);
            binding.setModel(model);

            model.setAndroidVersion(Build.VERSION.RELEASE);
            model.setAndroidVersionSDK(Build.VERSION.SDK_INT + "");
            model.setAndroidDeviceWlanIp(AndroidUtil.currentWlanIpFormated(context));

            PackageInfo packageInfo = null;
            try {
                // Reads this app's own package entry; flags 0 requests no extra details.
                packageInfo = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The kernel fields and the symbol fields both take the same versionName and
            // versionCode of this package.
            model.setKernelVersionName(packageInfo.versionName);
            model.setKernelVersionCode(packageInfo.versionCode + "");
            model.setSymbolVersionName(packageInfo.versionName);
            model.setSymbolVersionCode(packageInfo.versionCode + "");

            super.navigate(screen);
        }
    }


    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {
            exit();
            // Returned after exit has already called finish.
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Hides the keyboard, forgets the static screen so the next launch does not restore it, and
     * calls KernelInfoModel.dispose before finishing.
     */
    private void exit() {
        hideKeyboard();
        lastScreen = null;
        KernelInfoModel.dispose();
        finish();
    }
}
