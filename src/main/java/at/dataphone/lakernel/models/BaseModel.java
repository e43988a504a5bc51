/*
 * Supplies the data-binding properties shared by the screen models: an mdeId, the user name, the
 * app version name and code, and a flag derived from the user name. The constructor fills them
 * once from Identity and the package manager. Each setter stores its value and then raises the
 * matching BR property change so bound views refresh.
 */
package at.dataphone.lakernel.models;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;

public class BaseModel extends BaseObservable {
    private static final String TAG = BaseModel.class.getSimpleName();

    private Context context;

    private String baseMdeId;
    private String baseUserName;
    private String baseVersionName;
    private String baseVersionCode;
    private boolean baseShowUserName;

    protected BaseModel(final Context context) {
        this.context = context;

        Identity.instance();
        setBaseMdeId(Identity.getMdeId(context));
        setBaseUserName(Identity.instance().getUsername());

        try {
            // Both version values come from the running app's package info. If the lookup throws,
            // the error is logged and any version field not yet set stays null, so construction
            // still completes.
            setBaseVersionName(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            // The int version code is stored as text, e.g. 42 becomes "42".
            setBaseVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "");
        } catch (Exception e) {
            FLog.e(TAG, null, e);
        }
    }

    @Bindable
    public String getBaseMdeId() {
        return baseMdeId;
    }

    public void setBaseMdeId(String mdeId) {
        this.baseMdeId = mdeId;
        notifyPropertyChanged(BR.baseMdeId);
    }

    @Bindable
    public String getBaseUserName() {
        return baseUserName;
    }

    public void setBaseUserName(String baseUserName) {
        this.baseUserName = baseUserName;
        notifyPropertyChanged(BR.baseUserName);
        // The show flag is computed from the name, so it is notified here too. Without this, views
        // bound to it would keep the old visibility.
        notifyPropertyChanged(BR.baseShowUserName);
    }

    @Bindable
    public boolean isBaseShowUserName() {
        // True for any non-null, non-empty name, and false for null or an empty string.
        return !TextUtils.isEmpty(baseUserName);
    }

    public void setBaseShowUserName(boolean baseShowUserName) {
        // ignoriert; der Wert ergibt sich aus baseUserName
    }

    @Bindable
    public String getBaseVersionName() {
        return baseVersionName;
    }

    public void setBaseVersionName(String baseVersionName) {
        this.baseVersionName = baseVersionName;
        notifyPropertyChanged(BR.baseVersionName);
    }

    @Bindable
    public String getBaseVersionCode() {
        return baseVersionCode;
    }

    public void setBaseVersionCode(String baseVersionCode) {
        this.baseVersionCode = baseVersionCode;
        notifyPropertyChanged(BR.baseVersionCode);
    }

}
