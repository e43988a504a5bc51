/*
 * Concrete binding for the clear20_clear layout that maps the root and the status button into a
 * 2-slot array but writes no model values to views. setModel and setActivity only store their
 * arguments, and executeBindings only clears the dirty bits, so the views stay as the layout
 * inflated them. The dirty-bit methods still report pending work after setup or invalidation until
 * one pass has run.
 */
package at.dataphone.lavie2024.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Clear20ClearBindingImpl extends Clear20ClearBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The status button has no expression and takes slot 1, after the root at slot 0.
        sViewsWithIds.put(R.id.btnStatus, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Clear20ClearBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Clear20ClearBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class is given one local field slot, which is the one onFieldChange handles as
        // the ClearModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything dirty, and executeBindings clears it without touching any
                // view.
                mDirtyFlags = 0x4L;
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
        // Stores the model without registering a listener, setting a dirty bit or requesting a
        // rebind, so assigning a model does not alter the views.
        this.mModel = Model;
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.ClearActivity Activity) {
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
    private boolean onChangeModel(at.dataphone.lavie2024.models.ClearModel Model, int fieldId) {
        // Only BR._all sets a bit. Any other property id returns false and queues no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit, so hasPendingBindings returns false after one pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
