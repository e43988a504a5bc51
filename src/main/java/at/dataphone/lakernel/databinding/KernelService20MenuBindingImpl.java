package at.dataphone.lakernel.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.activities.KernelServiceActivity;
import at.dataphone.lakernel.adapter.KernelService20Adapter;
import at.dataphone.lakernel.models.KernelServiceModel;

/**
 * Binds the model's KernelService20Adapter and the activity's onListView20 listener to the list
 * in mboundView1.
 */
public class KernelService20MenuBindingImpl extends KernelService20MenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in this layout has a binding expression, so none needs a separate id lookup.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ListView mboundView1;

    public KernelService20MenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two view slots: 0 is the root layout and 1 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private KernelService20MenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ListView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both masks 0xd and 0xa, so the adapter and the listener are
                // both bound on the next pass.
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
            setModel((KernelServiceModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((KernelServiceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(KernelServiceModel Model) {
        // Moves observation to this model in slot 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(KernelServiceActivity Activity) {
        // The list reads its item listener from the activity, so a new activity marks 0x2 and
        // rebinds.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((KernelServiceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(KernelServiceModel Model, int fieldId) {
        // Bits: model or _all 0x1, kernelService20Adapter 0x4. The listener is not rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.kernelService20Adapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown property ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Later changes set fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KernelService20Adapter modelKernelService20Adapter = null;
        KernelServiceModel Model = mModel;
        KernelServiceActivity Activity = mActivity;
        android.widget.AdapterView.OnItemClickListener activityOnListView20 = null;

        // 0xd = 0x8 | 0x4 | 0x1. A change to the activity alone does not read the adapter again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (Model != null) {
                    // read Model.kernelService20Adapter
                    modelKernelService20Adapter = Model.getKernelService20Adapter();
                }
        }
        // 0xa = 0x8 | 0x2. The activity is not observed, so a later reassignment of onListView20
        // is applied only after setActivity or invalidateAll.
        if ((dirtyFlags & 0xaL) != 0) {

                if (Activity != null) {
                    // read Activity.onListView20
                    activityOnListView20 = Activity.onListView20;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model passes null, which leaves the list with no adapter.
            this.mboundView1.setAdapter(modelKernelService20Adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null activity passes null and removes any earlier item listener.
            this.mboundView1.setOnItemClickListener(activityOnListView20);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): model.kernelService20Adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
