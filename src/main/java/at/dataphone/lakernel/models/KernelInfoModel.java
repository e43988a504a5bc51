/*
 * Holds Android and kernel version details as a lazily created, process-wide singleton built on
 * BaseModel. instance creates the object on the first call and afterwards returns that same
 * object. dispose drops it, so the next instance call builds a fresh model and reads its base
 * fields again. The Android and kernel fields start null and are filled only by callers through
 * the setters, each of which notifies its own BR property.
 */
package at.dataphone.lakernel.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.log.FLog;

public class KernelInfoModel extends BaseModel {
    private static final String TAG = KernelInfoModel.class.getSimpleName();
    /**
     * Shared instance; null until the first instance call, and null again after dispose.
     */
    private static KernelInfoModel model;

    private KernelInfoModel(final Context context) {
        super(context);

        FLog.v(TAG, "initialise.");
    }

    /**
     * The context is used only when no instance exists and is ignored on later calls. A model
     * built from one context therefore keeps the base values read from that context until dispose.
     */
    public static KernelInfoModel instance(final Context context) {
        if (model == null) {
            model = new KernelInfoModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        // Only the static reference is cleared. Code still holding the old model keeps using it
        // but no longer shares state with new callers.
        model = null;
    }

    /*
     * Android-Informations
     */

    private String androidVersion;

    private String androidVersionSDK;

    private String androidDeviceWlanIp;


    @Bindable
    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String mdeId) {
        this.androidVersion = mdeId;
        notifyPropertyChanged(BR.androidVersion);
    }

    @Bindable
    public String getAndroidVersionSDK() {
        return androidVersionSDK;
    }

    public void setAndroidVersionSDK(String mdeId) {
        this.androidVersionSDK = mdeId;
        notifyPropertyChanged(BR.androidVersionSDK);
    }

    @Bindable
    public String getAndroidDeviceWlanIp() {
        return androidDeviceWlanIp;
    }

    public void setAndroidDeviceWlanIp(String errorPasswort) {
        this.androidDeviceWlanIp = errorPasswort;
        notifyPropertyChanged(BR.androidDeviceWlanIp);
    }

    /*
     * Kernel-Informations
     */

    private String kernelVersionName;

    private String kernelVersionCode;

    private String symbolVersionName;

    private String symbolVersionCode;

    @Bindable
    public String getKernelVersionName() {
        return kernelVersionName;
    }

    public void setKernelVersionName(String showErrorMdeId) {
        this.kernelVersionName = showErrorMdeId;
        notifyPropertyChanged(BR.kernelVersionName);
    }

    @Bindable
    public String getKernelVersionCode() {
        return kernelVersionCode;
    }

    public void setKernelVersionCode(String showErrorMdeId) {
        this.kernelVersionCode = showErrorMdeId;
        notifyPropertyChanged(BR.kernelVersionCode);
    }

    @Bindable
    public String getSymbolVersionName() {
        return symbolVersionName;
    }

    public void setSymbolVersionName(String mdeId) {
        this.symbolVersionName = mdeId;
        notifyPropertyChanged(BR.symbolVersionName);
    }

    @Bindable
    public String getSymbolVersionCode() {
        return symbolVersionCode;
    }

    public void setSymbolVersionCode(String errorMdeId) {
        this.symbolVersionCode = errorMdeId;
        notifyPropertyChanged(BR.symbolVersionCode);
    }

}
