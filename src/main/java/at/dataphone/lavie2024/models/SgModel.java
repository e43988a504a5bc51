/*
 * Holds form values for data-bound views in one shared object per process. The standort and tag
 * fields each have their own error text and show-error flag, alongside a date and a tag count.
 * Each setter stores its value and then notifies data binding with the matching BR id, so bound
 * views re-read the getter. dispose drops the instance, and the next instance call starts again
 * with null, false and zero values.
 */
package at.dataphone.lavie2024.models;

import android.content.Context;
import android.databinding.Bindable;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.models.BaseModel;
import at.dataphone.lavie2024.BR;

import java.util.Date;

public class SgModel extends BaseModel {

    private static final String TAG = "SgModel";

    private static SgModel model = null;

    /**
     * Creates the model lazily; while one exists, the passed context is ignored.
     */
    public static SgModel instance(Context context) {
        if (model == null) {
            model = new SgModel(context);
        }
        return model;
    }

    public static void dispose() {
        FLog.v(TAG, "dispose.");
        model = null;
    }

    private SgModel(Context context) {
        super(context);

        FLog.v(TAG, "initialise.");
    }

    /**
     * Value, message and flag are independent, so callers must set the error text and its show
     * flag together.
     */
    private String standort;
    private String errorStandort;
    private boolean showErrorStandort;

    @Bindable
    public String getStandort() {
        return standort;
    }

    public void setStandort(String standort) {
        this.standort = standort;
        notifyPropertyChanged(BR.standort);
    }

    @Bindable
    public String getErrorStandort() {
        return errorStandort;
    }

    public void setErrorStandort(String errorStandort) {
        this.errorStandort = errorStandort;
        notifyPropertyChanged(BR.errorStandort);
    }

    @Bindable
    public boolean isShowErrorStandort() {
        return showErrorStandort;
    }

    public void setShowErrorStandort(boolean showErrorStandort) {
        this.showErrorStandort = showErrorStandort;
        notifyPropertyChanged(BR.showErrorStandort);
    }

    /**
     * The Date reference is stored as given. Changing that object later changes the model without
     * sending a notification.
     */
    private Date date;

    @Bindable
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        notifyPropertyChanged(BR.date);
    }

    private String tag;
    private String errorTag;
    private boolean showErrorTag;

    @Bindable
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        notifyPropertyChanged(BR.tag);
    }

    @Bindable
    public String getErrorTag() {
        return errorTag;
    }

    public void setErrorTag(String errorTag) {
        this.errorTag = errorTag;
        notifyPropertyChanged(BR.errorTag);
    }

    @Bindable
    public boolean isShowErrorTag() {
        return showErrorTag;
    }

    public void setShowErrorTag(boolean showErrorTag) {
        this.showErrorTag = showErrorTag;
        notifyPropertyChanged(BR.showErrorTag);
    }

    private int cntTag;

    @Bindable
    public int getCntTag() {
        return cntTag;
    }

    /**
     * Clamps negative input to zero before notifying. For example, -2 is stored as 0, while 3
     * stays 3.
     */
    public void setCntTag(int cntTag) {
        this.cntTag = cntTag;
        if (this.cntTag < 0) this.cntTag = 0;
        notifyPropertyChanged(BR.cntTag);
    }
}
