/*
 * Holds the bindable values for one set of views: a tobt text with its error text and a flag that
 * shows that error, plus an anzeigeStatus text. One shared instance is created on the first
 * instance call and kept until dispose. Each setter stores its value and then notifies data
 * binding under the BR id of the same name, so bound views re-read the getter.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;

public class CdmModel extends BaseModel {
    private static final String TAG = CdmModel.class.getSimpleName();

    private String tobt;
    private String errorTobt;
    private boolean showErrorTobt;

    private String anzeigeStatus;

    private CdmModel(Context context) {
        super(context);
        FLog.v(TAG, "initialise.");
    }

    /**
     * Shared instance. It is null before the first instance call and after dispose, so the next
     * call builds a fresh model with every field null or false.
     */
    private static CdmModel model;

    public static CdmModel instance(Context context) {
        if (model == null) {
            model = new CdmModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    @Bindable
    public String getTobt() {
        return tobt;
    }

    public void setTobt(String tobt) {
        this.tobt = tobt;
        notifyPropertyChanged(BR.tobt);
    }

    @Bindable
    public String getErrorTobt() {
        return errorTobt;
    }

    public void setErrorTobt(String errorTobt) {
        this.errorTobt = errorTobt;
        notifyPropertyChanged(BR.errorTobt);
    }

    @Bindable
    public boolean isShowErrorTobt() {
        return showErrorTobt;
    }

    public void setShowErrorTobt(boolean showErrorTobt) {
        this.showErrorTobt = showErrorTobt;
        notifyPropertyChanged(BR.showErrorTobt);
    }

    @Bindable
    public String getAnzeigeStatus() {
        return anzeigeStatus;
    }

    public void setAnzeigeStatus(String anzeigeStatus) {
        this.anzeigeStatus = anzeigeStatus;
        notifyPropertyChanged(BR.anzeigeStatus);
    }
}
