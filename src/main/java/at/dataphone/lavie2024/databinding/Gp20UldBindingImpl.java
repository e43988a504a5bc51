/*
 * Keeps four text views in step with a GpModel: an MDE-ID line, a user-name line with its
 * visibility, the flug text, and the ULD error text with its visibility. setModel registers the
 * model in observed slot 0. Each property change it reports sets one bit in mDirtyFlags through
 * onFieldChange and onChangeModel. A scheduled rebind then runs executeBindings, which copies and
 * clears the bits and writes only the views whose mask overlaps them. etUld is passed to the base
 * class and gets no values here.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Gp20UldBindingImpl extends Gp20UldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // etUld is found by id and lands in bindings slot 5, after the tagged views in slots 0 to
        // 4.
        sViewsWithIds.put(R.id.etUld, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the MDE-ID text and mboundView2 the user name with its visibility.
     * mboundView3 shows flug, and mboundView4 the ULD error with its visibility. mboundView0 is
     * the root layout and gets no values.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public Gp20UldBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must cover the highest slot used, 5 for etUld.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Gp20UldBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, used by the model.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to locate the view, once the reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks all views dirty, so the first pass fills them even with no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit here and is part of every view mask (0x105, 0x109,
                // 0x111, 0x121, 0x141, 0x181). Assigning it replaces any older bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only for the model or activity ids; any other id returns false.
        boolean variableSet = true;
        // variable ids: 75 = model, 1 = activity
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.GpModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.GpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable at.dataphone.lavie2024.models.GpModel Model) {
        // Moves the slot-0 listener to the new model; null unregisters, so the old model's changes
        // stop arriving.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every mask, so a new or null model refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.GpActivity Activity) {
        // Stores the reference only; no dirty bit is set, no rebind is scheduled, and
        // executeBindings reads no activity value.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; other ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.GpModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to dirty bits: baseMdeId 0x4, baseUserName 0x8, baseShowUserName
     * 0x10, flug 0x20, errorUld 0x40, showErrorUld 0x80. BR._all maps to 0x1, refreshing all
     * views.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.GpModel Model, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // baseMdeId
        else if (fieldId == BR.baseMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // baseUserName
        else if (fieldId == BR.baseUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // baseShowUserName
        else if (fieldId == BR.baseShowUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // flug
        else if (fieldId == BR.flug) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // errorUld
        else if (fieldId == BR.errorUld) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showErrorUld
        else if (fieldId == BR.showErrorUld) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unbound properties set nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so a change arriving mid-pass sets a new bit for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBaseMdeId = null;
        java.lang.String javaLangStringMDEIDJavaLangObjectNull = null;
        java.lang.String modelBaseUserName = null;
        java.lang.String javaLangStringBENUTZERJavaLangObjectNull = null;
        java.lang.String modelFlug = null;
        boolean modelBaseShowUserName = false;
        int modelBaseShowUserNameViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelErrorUld = null;
        int modelShowErrorUldViewGONEViewVISIBLE = 0;
        boolean modelShowErrorUld = false;
        // With a null model, the headers read "MDE-ID: null" and "Benutzer: null", flug and the
        // error text are null, the error view is GONE and the user-name view is INVISIBLE.
        at.dataphone.lavie2024.models.GpModel model = mModel;

        // 0x1fd is every bit from 0x1 through 0x100 except the unused 0x2; if none is set, no
        // getter runs.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x105L) != 0) {

                    if (model != null) {
                        // read model.baseMdeId
                        modelBaseMdeId = model.getBaseMdeId();
                    }
            }
            // Example: only 0x80 set gives 0x80 & 0x181 nonzero, so isShowErrorUld is read. true
            // shows mboundView4; false sets GONE, removing it from the layout.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.showErrorUld
                        modelShowErrorUld = model.isShowErrorUld();
                    }
                // Bits 0x400 and 0x200 mark the branch taken in the local copy only; they never
                // reach mDirtyFlags.
                if((dirtyFlags & 0x181L) != 0) {
                    if(modelShowErrorUld) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.showErrorUld ? View.VISIBLE : View.GONE
                    modelShowErrorUldViewGONEViewVISIBLE = ((modelShowErrorUld) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Example: a flug change sets 0x20; only the 0x121 read and the matching mboundView3
            // write run.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.flug
                        modelFlug = model.getFlug();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.errorUld
                        modelErrorUld = model.getErrorUld();
                    }
            }
            // The user-name line hides with INVISIBLE, so it keeps its space when hidden.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (model != null) {
                        // read model.baseShowUserName
                        modelBaseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(modelBaseShowUserName) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    modelBaseShowUserNameViewVISIBLEViewINVISIBLE = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            if ((dirtyFlags & 0x109L) != 0) {

                    if (model != null) {
                        // read model.baseUserName
                        modelBaseUserName = model.getBaseUserName();
                    }
            }
        }

        // The header strings are rebuilt only when their source bit or 0x1/0x100 is set, mirroring
        // the read masks above.
        if ((dirtyFlags & 0x105L) != 0) {

                // read ("MDE-ID: ") + (model.baseMdeId)
                javaLangStringMDEIDJavaLangObjectNull = ("MDE-ID: ") + (modelBaseMdeId);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                // read ("Benutzer: ") + (model.baseUserName)
                javaLangStringBENUTZERJavaLangObjectNull = ("Benutzer: ") + (modelBaseUserName);
        }

        // Each write uses the same mask as its read, so untouched views keep their current text
        // and visibility.
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringMDEIDJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringBENUTZERJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView2.setVisibility(modelBaseShowUserNameViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelFlug);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelErrorUld);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView4.setVisibility(modelShowErrorUldViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
