/*
 * Keeps the login layout's views in step with a VtMainModel: an MDE-ID line, a version line built
 * from the version name and code, and a user line with its visibility. setModel and the model's
 * property events set bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits, recomputes the affected values, and writes only those views. The etUser field
 * sits in slot 4 and is passed to the superclass.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Vtmain10LoginBindingImpl extends Vtmain10LoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etUser takes slot 4, after the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.etUser, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public Vtmain10LoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots from root: slots 0 to 3 by binding tag, slot 4 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Vtmain10LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, is reserved for the model.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Each tag is cleared after mapping, since it served only to locate the view.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after all view fields are set, because the first pass writes to each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) appears in every view mask, so the next pass refreshes all views.
                // For example, 0x80 & 0x99 is nonzero, so the version line is built.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed every set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.VtMainModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.VtMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable at.dataphone.lavie2024.models.VtMainModel Model) {
        // Moves the slot-0 listener from the old model to the new one, so later property events
        // come from this model only.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is in every mask, so a new or null model refreshes all four values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.VtMainActivity Activity) {
        // Only stores the reference. It sets no bit and requests no rebind.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Other ids return false, meaning nothing to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.VtMainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(at.dataphone.lavie2024.models.VtMainModel Model, int fieldId) {
        // BR._all uses bit 0, like a new model, so everything is recomputed. Each named property
        // sets only its own bit from 2 to 6, and unknown ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.baseMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.baseVersionName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.baseVersionCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.baseUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.baseShowUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults apply when the model is null.
        int modelVisibleUserVisibility = 0;
        java.lang.String modelMdeIdMdeId = null;
        java.lang.String modelUserName = null;
        java.lang.String modelVersionCode = null;
        java.lang.String modelVersionName = null;
        at.dataphone.lavie2024.models.VtMainModel Model = mModel;
        java.lang.String modelVersionVersionName = null;

        synchronized(this) {
            // Read and reset under the lock, so a change that arrives during this pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xfd is every bit except bit 1 (activity), so an activity-only change computes nothing.
        if ((dirtyFlags & 0xfdL) != 0) {

                // 0xc1 combines bit 6, bit 7 and bit 0. A null model gives INVISIBLE, which keeps
                // the user line's space.
                if ((dirtyFlags & 0xc1L) != 0) {
                    // Model.baseShowUserName ? VISIBLE : INVISIBLE
                    modelVisibleUserVisibility = ((((Model != null) ? (Model.isBaseShowUserName()) : (false))) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                    // "Benutzer: " + Model.baseUserName
                    modelUserName = ("Benutzer: ") + (((Model != null) ? (Model.getBaseUserName()) : (null)));
                }
                // 0x99 combines bit 3 (name), bit 4 (code), bit 7 and bit 0, so a change to either
                // part rebuilds the whole line. For example, name "1.2" and code "5" give
                // "Version: 1.2 (5)", and a null model gives "Version: null (null)".
                if ((dirtyFlags & 0x99L) != 0) {
                    // Model.baseVersionCode
                    modelVersionCode = (((Model != null) ? (Model.getBaseVersionCode()) : (null)));
                    // Model.baseVersionName
                    modelVersionName = (((Model != null) ? (Model.getBaseVersionName()) : (null)));
                    // "Version: " + Model.baseVersionName + " (" + Model.baseVersionCode + ")"
                    modelVersionVersionName = ((((("Version: ") + (modelVersionName)) + (" (")) + (modelVersionCode)) + (")"));
                }
                // With a null model, concatenation yields "MDE-ID: null". The user line above
                // likewise yields "Benutzer: null".
                if ((dirtyFlags & 0x85L) != 0) {
                    // "MDE-ID: " + Model.baseMdeId
                    modelMdeIdMdeId = ("MDE-ID: ") + (((Model != null) ? (Model.getBaseMdeId()) : (null)));
                }
        }
        // Writes reuse the computation masks, so a view changes only when its inputs did.
        // mboundView3 gets its text and visibility under separate bits.
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMdeIdMdeId);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelVersionVersionName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelUserName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView3.setVisibility(modelVisibleUserVisibility);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): model.baseMdeId
        flag 3 (0x8L): model.baseVersionName
        flag 4 (0x10L): model.baseVersionCode
        flag 5 (0x20L): model.baseUserName
        flag 6 (0x40L): model.baseShowUserName
        flag 7 (0x80L): null
      flag mapping end*/
}
