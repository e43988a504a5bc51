/*
 * Binds a KernelMdeIdModel to the kernel_mdeid10_mdeid layout: one TextView shows the model's
 * error text and is shown or hidden by its flag. setModel and the property callbacks only set bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears them, calls the changed
 * getters and updates the view. Bit 0x1 means a new model or all fields, 0x2 the error text, 0x4
 * the visibility flag and 0x8 invalidateAll.
 */
package at.dataphone.lakernel.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.R;
import at.dataphone.lakernel.models.KernelMdeIdModel;

public class KernelMdeid10MdeidBindingImpl extends KernelMdeid10MdeidBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the edit text's id to slot 2, so mapBindings finds it by id; the constructor hands
        // that slot to the base class as etMdeId.
        sViewsWithIds.put(R.id.etMdeId, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public KernelMdeid10MdeidBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 3 slots: 0 holds the root layout, 1 the error TextView and 2 the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private KernelMdeid10MdeidBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both view masks, so it forces a full refresh.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((KernelMdeIdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(KernelMdeIdModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((KernelMdeIdModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all sets 0x1, errorMdeId sets 0x2 and showErrorMdeId sets 0x4. Only the text mask 0xb
     * contains 0x2, and only the visibility mask 0xd contains 0x4. Unknown ids return false, so no
     * rebind is scheduled.
     */
    private boolean onChangeModel(KernelMdeIdModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes made during binding set new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showErrorMdeId = false;
        java.lang.String errorMdeId = null;
        int mboundView1Visibility = 0;
        KernelMdeIdModel Model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb = 0x8 | 0x2 | 0x1, so the text is recomputed on invalidation, on a new model
                // or when the error text changes.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (Model != null) {
                        // read Model.errorMdeId
                        errorMdeId = Model.getErrorMdeId();
                    }
                }
                // 0xd = 0x8 | 0x4 | 0x1, for the visibility flag. With a null model the flag stays
                // false, so the view is GONE.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (Model != null) {
                        // read Model.showErrorMdeId
                        showErrorMdeId = Model.isShowErrorMdeId();
                    }

                    // Bits 0x10 and 0x20 record which branch was taken; they are set on the local
                    // copy only and never reach mDirtyFlags.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(showErrorMdeId) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read showErrorMdeId ? View.VISIBLE : View.GONE
                    mboundView1Visibility = ((showErrorMdeId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, errorMdeId);
        }
        // Visibility is applied separately from the text, so a change to showErrorMdeId alone
        // never rewrites the text.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
