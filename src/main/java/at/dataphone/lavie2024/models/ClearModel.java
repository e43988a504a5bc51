/*
 * Holds the bindable values for a password entry: the entered text, an error text and a flag that
 * shows that error. One shared instance is created on the first instance call and lives until
 * dispose clears it. Each setter stores its value and notifies data binding under BR.passwort,
 * BR.errorPasswort or BR.showErrorPasswort. The config models use these same ids.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;

public class ClearModel extends BaseModel {
    private static final String TAG = ClearModel.class.getSimpleName();

    private String passwort;
    private String errorPasswort;
    private boolean showErrorPasswort;


    private ClearModel(Context context) {
        super(context);
        FLog.v(TAG, "initialise.");
    }

    private static ClearModel model;

    /**
     * Later calls ignore the context argument and return the existing model.
     */
    public static ClearModel instance(Context context) {
        if (model == null) {
            model = new ClearModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    @Bindable
    public String getPasswort() {
        return passwort;
    }

    public void setPasswort(String passwort) {
        this.passwort = passwort;
        notifyPropertyChanged(BR.passwort);
    }

    @Bindable
    public String getErrorPasswort() {
        return errorPasswort;
    }

    public void setErrorPasswort(String errorPasswort) {
        this.errorPasswort = errorPasswort;
        notifyPropertyChanged(BR.errorPasswort);
    }

    @Bindable
    public boolean isShowErrorPasswort() {
        return showErrorPasswort;
    }

    public void setShowErrorPasswort(boolean showErrorPasswort) {
        this.showErrorPasswort = showErrorPasswort;
        notifyPropertyChanged(BR.showErrorPasswort);
    }
}
