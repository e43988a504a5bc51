/*
 * Feeds a ListView from two sources: the ConfigPrinterModel supplies the list adapter and the
 * ConfigPrinterActivity supplies the item click listener. Each setter marks its own dirty bit and
 * requests a rebind. The observed model can also report a new adapter through onChangeModel.
 * executeBindings takes and clears the bits under the lock, then sets the adapter and the listener
 * under separate masks, so a change on one side does not reapply the other.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;

public class Configprinter20listBindingImpl extends Configprinter20listBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; mapBindings fills both slots of the bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ListView mboundView1;

    public Configprinter20listBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is the ListView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Configprinter20listBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves slot 0 for the observed model.
        super(bindingComponent, root, 1);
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
                // 0x8 is in both masks (0xd and 0xa), so the first pass sets both the adapter and
                // the listener.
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
        // Registers the model in slot 0, replacing any earlier registration, so a
        // configPrinter20Adapter notification reaches onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.ConfigPrinterActivity Activity) {
        this.mActivity = Activity;
        // The activity is not observed, so only this bit tells executeBindings to read
        // onListView20 again.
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
                return onChangeModel((at.dataphone.lavie2024.models.ConfigPrinterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for the whole model or configPrinter20Adapter, after setting the matching bit;
     * any other id returns false and causes no rebind.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.ConfigPrinterModel Model, int fieldId) {
        // 0: whole model, 24: configPrinter20Adapter
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.configPrinter20Adapter) {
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
            // Snapshots and clears the flags under the lock, so changes made during the view
            // updates are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.dataphone.lavie2024.adapters.ConfigPrinter20Adapter modelConfigPrinter20Adapter = null;
        at.dataphone.lavie2024.models.ConfigPrinterModel model = mModel;
        at.dataphone.lavie2024.activities.ConfigPrinterActivity activity = mActivity;
        android.widget.AdapterView.OnItemClickListener activityOnListView20 = null;

        // 0xd is model (0x1), configPrinter20Adapter (0x4) and full invalidate (0x8) together. A
        // null model leaves the adapter null, and that null is then set on the ListView.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.configPrinter20Adapter
                    modelConfigPrinter20Adapter = model.getConfigPrinter20Adapter();
                }
        }
        // 0xa is activity (0x2) and full invalidate together. Example: setActivity alone gives
        // 0x2, so only the listener is reassigned and the adapter is left in place.
        if ((dirtyFlags & 0xaL) != 0) {



                // onListView20 is read as a field at this pass. If the activity later reassigns
                // the field, the ListView does not see it until the activity bit is set again.
                if (activity != null) {
                    // read activity.onListView20
                    activityOnListView20 = activity.onListView20;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setAdapter(modelConfigPrinter20Adapter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnItemClickListener(activityOnListView20);
        }
    }
    /**
     * All bits start set, so the binding counts as pending until invalidateAll in the constructor
     * reduces the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): model.configPrinter20Adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
