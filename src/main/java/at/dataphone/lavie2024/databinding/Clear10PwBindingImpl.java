/*
 * Concrete binding for the clear10_pw layout that shows a password error message in a text view
 * and hides it when no error is flagged. Setting a ClearModel registers a property listener and
 * sets dirty bit 0x1. Changes of errorPasswort and showErrorPasswort set bits 0x4 and 0x8, and
 * invalidateAll sets 0x10. executeBindings takes and clears these bits, rewrites the text when
 * 0x1, 0x4 or 0x10 is set, and rewrites the visibility when 0x1, 0x8 or 0x10 is set.
 */
package at.dataphone.lavie2024.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Clear10PwBindingImpl extends Clear10PwBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The password field has no expression and takes slot 2, after the root at slot 0 and the
        // error text at slot 1, so mapBindings fills 3 slots.
        sViewsWithIds.put(R.id.etPasswort, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public Clear10PwBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Clear10PwBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable local field, slot 0, for the ClearModel.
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
                // 0x10 is in both apply masks, so it alone forces both the text and the visibility
                // to be refreshed.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Unknown ids return false. A wrong object type for a known id fails at the cast.
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.ClearModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.ClearActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable at.dataphone.lavie2024.models.ClearModel Model) {
        // Moves the listener in slot 0 to the new model, so its property changes reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.ClearActivity Activity) {
        // Only stores the activity. No bit is set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.ClearModel) object, fieldId);
        }
        return false;
    }
    // Maps changed model property ids to their dirty flags
    private boolean onChangeModel(at.dataphone.lavie2024.models.ClearModel Model, int fieldId) {
        // BR._all raises the same bit as a new model, which refreshes both text and visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorPasswort) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorPasswort) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids do not affect this layout and return false, so no rebind is queued.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so changes made during the pass set new bits and
            // cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelErrorPasswort = null;
        at.dataphone.lavie2024.models.ClearModel model = mModel;
        boolean modelShowErrorPasswort = false;
        int modelShowErrorPasswortViewGONEViewVISIBLE = 0;

        // 0x1d is 0x1 plus 0x4 plus 0x8 plus 0x10. 0x15 leaves out the visibility bit and 0x19
        // leaves out the text bit.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.errorPasswort
                    modelErrorPasswort = model.getErrorPasswort();
                }
            }
            // With no model, showErrorPasswort stays false and the message becomes GONE, taking no
            // space.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.showErrorPasswort
                    modelShowErrorPasswort = model.isShowErrorPasswort();
                }
                if(modelShowErrorPasswort) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read (showErrorPasswort) ? (View.VISIBLE) : (View.GONE)
                modelShowErrorPasswortViewGONEViewVISIBLE = ((modelShowErrorPasswort) ? (View.VISIBLE) : (View.GONE));
            }
        }
            // With no model, the text is set to null and the view is cleared.
            if ((dirtyFlags & 0x15L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelErrorPasswort);
            }
            if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView1.setVisibility(modelShowErrorPasswortViewGONEViewVISIBLE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
