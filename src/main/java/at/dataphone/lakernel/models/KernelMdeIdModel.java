/*
 * Exposes an mdeId value, an error text and a flag that controls whether that error shows, as a
 * lazily created singleton on BaseModel. instance builds it on first use, and dispose discards it.
 * Unlike BaseModel's derived show flag, showErrorMdeId is stored on its own, so callers set it
 * together with errorMdeId.
 */
package at.dataphone.lakernel.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.log.FLog;

public class KernelMdeIdModel extends BaseModel {
    private static final String TAG = KernelMdeIdModel.class.getSimpleName();
    private static KernelMdeIdModel model;

    private KernelMdeIdModel(final Context context) {
        super(context);

        FLog.v(TAG, "initialise.");
    }

    /**
     * Later calls return the existing model and ignore the passed context.
     */
    public static KernelMdeIdModel instance(final Context context) {
        if (model == null) {
            model = new KernelMdeIdModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    private String mdeId;

    private String errorMdeId;

    private boolean showErrorMdeId;

    @Bindable
    public String getMdeId() {
        return mdeId;
    }

    public void setMdeId(String mdeId) {
        this.mdeId = mdeId;
        notifyPropertyChanged(BR.mdeId);
    }

    @Bindable
    public String getErrorMdeId() {
        return errorMdeId;
    }

    public void setErrorMdeId(String errorMdeId) {
        this.errorMdeId = errorMdeId;
        notifyPropertyChanged(BR.errorMdeId);
    }

    @Bindable
    public boolean isShowErrorMdeId() {
        return showErrorMdeId;
    }

    public void setShowErrorMdeId(boolean showErrorMdeId) {
        this.showErrorMdeId = showErrorMdeId;
        notifyPropertyChanged(BR.showErrorMdeId);
    }

}
