/*
 * Implements the permissions binding, which has nothing to bind. The constructor maps the root
 * view and schedules one pass. setVariable routes the two variable ids to setters that only store
 * their value, and executeBindings just clears the pending flags. hasPendingBindings is therefore
 * true from construction until that first pass.
 */
package at.dataphone.lakernel.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.activities.LaPermissionsActivity;
import at.dataphone.lakernel.models.LaPermissionsModel;

/**
 * No view here has a binding expression, because LaPermissionsModel has no bindable properties.
 * Dirty bits are 0x1 for a model property change and 0x4 for a full invalidate, and
 * executeBindings reads neither.
 */
public class LaPermissions0100HandlingBindingImpl extends LaPermissions0100HandlingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public LaPermissions0100HandlingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Only the root is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LaPermissions0100HandlingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // The root's binding tag is cleared after mapping, and setRootTag then stores this binding
        // on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, so any earlier bits are replaced by
                // the single 0x4.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the id was not used.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((LaPermissionsModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((LaPermissionsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(LaPermissionsModel Model) {
        // There is no registration and no rebind here. A new model is stored, and nothing on
        // screen changes.
        this.mModel = Model;
    }
    @Override
    public void setActivity(LaPermissionsActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((LaPermissionsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks a change. Any specific property id returns false.
     */
    private boolean onChangeModel(LaPermissionsModel Model, int fieldId) {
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
        // Clears the flags without reading them, so any mix of 0x1 and 0x4 ends in the same empty
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
