/*
 * Keeps three error TextViews in step with a ConfigPrinterModel, one each for the Bezeichung, Ip
 * and Port errors. Each view shows an error string and is VISIBLE or GONE according to a matching
 * boolean. onChangeModel maps six property ids to six separate dirty bits. executeBindings then
 * reads only the values whose own bit, the model bit or the full-invalidate bit is set, and writes
 * text and visibility view by view. The activity is stored but never marks anything dirty. The
 * constructor maps seven views and calls invalidateAll so the first pass fills all six bindings.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Configprinter30printerBindingImpl extends Configprinter30printerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are the edit texts found by id. Slots 0 to 3, the root and the three error
        // TextViews, are filled by mapBindings without id entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etBezeichung, 4);
        sViewsWithIds.put(R.id.etIp, 5);
        sViewsWithIds.put(R.id.etPort, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public Configprinter30printerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots in all: the root, three error TextViews and three edit texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Configprinter30printerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must keep the order etBezeichung, etIp, etPort to match the superclass
        // constructor parameters.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatEditText) bindings[4]
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask in executeBindings, so a single pass sets every text and
                // visibility.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75: model, 1: activity
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.ConfigPrinterModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.ConfigPrinterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable at.dataphone.lavie2024.models.ConfigPrinterModel Model) {
        // Registers the model in slot 0, replacing any earlier registration, so its property
        // notifications reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every read and write mask, so a new model, including null, refreshes
            // all six bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.ConfigPrinterActivity Activity) {
        // Only stores the reference; no bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.ConfigPrinterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property gets its own bit, from 0x4 to 0x80, so one change drives only one setter call
     * in executeBindings. An unlisted id returns false and causes no rebind.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.ConfigPrinterModel Model, int fieldId) {
        // 0: whole model, 33: errorBezeichung, 84: showErrorBezeichung, 37: errorIp,
        // 88: showErrorIp, 43: errorPort, 94: showErrorPort
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorBezeichung) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorBezeichung) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorIp) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorIp) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.errorPort) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorPort) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set during the view writes
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String errorBezeichungMModelErrorBezeichung = null;
        int showErrorPortJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorPort = 0;
        int showErrorBezeichungJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorBezeichung = 0;
        int showErrorIpJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorIp = 0;
        java.lang.String errorIpMModelErrorIp = null;
        at.dataphone.lavie2024.models.ConfigPrinterModel model = mModel;
        java.lang.String errorPortMModelErrorPort = null;
        boolean showErrorBezeichung = false;
        boolean showErrorIp = false;
        boolean showErrorPort = false;

        // 0x1fd is every bit except the activity bit 0x2, so an activity change on its own skips
        // every read.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x105 is errorBezeichung (0x4), model and full invalidate together.
            if ((dirtyFlags & 0x105L) != 0) {
                    // read model.errorBezeichung
                    if (model != null) {
                        errorBezeichungMModelErrorBezeichung = model.getErrorBezeichung();
                    }
            }
            // 0x141 is errorPort (0x40), model and full invalidate together.
            if ((dirtyFlags & 0x141L) != 0) {
                    // read model.errorPort
                    if (model != null) {
                        errorPortMModelErrorPort = model.getErrorPort();
                    }
            }
            // 0x111 is errorIp (0x10), model and full invalidate together.
            if ((dirtyFlags & 0x111L) != 0) {
                    // read model.errorIp
                    if (model != null) {
                        errorIpMModelErrorIp = model.getErrorIp();
                    }
            }
            // 0x181 is showErrorPort (0x80), model and full invalidate together. With a null model
            // the flag stays false, so mboundView3 becomes GONE.
            if ((dirtyFlags & 0x181L) != 0) {


                    if (model != null) {
                        // read model.showErrorPort
                        showErrorPort = model.isShowErrorPort();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(showErrorPort) {
                            // Branch bits above 0x100 are recorded only in the local copy and
                            // never reach mDirtyFlags.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read showErrorPort ? View.VISIBLE : View.GONE
                    showErrorPortJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorPort = ((showErrorPort) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x109 is showErrorBezeichung (0x8), model and full invalidate together.
            if ((dirtyFlags & 0x109L) != 0) {


                    if (model != null) {
                        // read model.showErrorBezeichung
                        showErrorBezeichung = model.isShowErrorBezeichung();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(showErrorBezeichung) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read showErrorBezeichung ? View.VISIBLE : View.GONE
                    showErrorBezeichungJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorBezeichung = ((showErrorBezeichung) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x121 is showErrorIp (0x20), model and full invalidate together.
            if ((dirtyFlags & 0x121L) != 0) {


                    if (model != null) {
                        // read model.showErrorIp
                        showErrorIp = model.isShowErrorIp();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(showErrorIp) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read showErrorIp ? View.VISIBLE : View.GONE
                    showErrorIpJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorIp = ((showErrorIp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write repeats the mask of its read, so a default null or GONE is never written over
        // a view whose value did not change. Example: showErrorIp alone gives 0x20, so only
        // mboundView2's visibility is set.
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, errorBezeichungMModelErrorBezeichung);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.mboundView1.setVisibility(showErrorBezeichungJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorBezeichung);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, errorIpMModelErrorIp);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.mboundView2.setVisibility(showErrorIpJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorIp);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, errorPortMModelErrorPort);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView3.setVisibility(showErrorPortJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorPort);
        }
    }
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): model.errorBezeichung
        flag 3 (0x8L): model.showErrorBezeichung
        flag 4 (0x10L): model.errorIp
        flag 5 (0x20L): model.showErrorIp
        flag 6 (0x40L): model.errorPort
        flag 7 (0x80L): model.showErrorPort
        flag 8 (0x100L): null
    flag mapping end*/
}
