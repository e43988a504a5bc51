/*
 * Binds a GpMainModel and a GpMainActivity to the menu layout. The model supplies the MDE-ID and
 * user name text, the user name visibility and the list adapter; the activity supplies the list's
 * item-click listener. Setters and model property callbacks set bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears the bits under the lock and refreshes only the
 * views whose bits are set. The activity is not observed, unlike the model, so a new listener
 * reaches the list only through setActivity or invalidateAll.
 */
package at.dataphone.lavie2024.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;

public class Gpmain20MenuBindingImpl extends Gpmain20MenuBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone: mapBindings fills all four slots (root layout, two text
        // views and the list) from the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mdeIdView;
    @NonNull
    private final android.widget.TextView userNameView;
    @NonNull
    private final android.widget.ListView menuList;

    public Gpmain20MenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Gpmain20MenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model at id 0; the activity is held but not observed.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mdeIdView = (android.widget.TextView) bindings[1];
        this.mdeIdView.setTag(null);
        this.userNameView = (android.widget.TextView) bindings[2];
        this.userNameView.setTag(null);
        this.menuList = (android.widget.ListView) bindings[3];
        this.menuList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is in every mask below, including 0x42 for the
                // listener, so the next pass rewrites every view.
                mDirtyFlags = 0x40L;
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
            setModel((at.dataphone.lavie2024.models.GpMainModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.GpMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable at.dataphone.lavie2024.models.GpMainModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * No registration here, because the activity is not observed; bit 0x2 makes the next pass
     * re-read on20ListView and reset the list's click listener.
     */
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.GpMainActivity Activity) {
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
                return onChangeModel((at.dataphone.lavie2024.models.GpMainModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to bits: _all to 0x1, then 0x4 MDE-ID, 0x8 user name, 0x10 user name
     * visibility and 0x20 list adapter; true requests a rebind, and other ids return false.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.GpMainModel Model, int fieldId) {
        // whole model changed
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
        // gpMain20Adapter
        else if (fieldId == BR.gpMain20Adapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so changes during the pass set fresh
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String stringConcatModelBaseUserName = null;
        at.dataphone.lavie2024.models.GpMainModel model = mModel;
        int modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis = 0;
        boolean modelBaseShowUserName = false;
        java.lang.String stringConcatModelBaseMdeId = null;
        android.widget.AdapterView.OnItemClickListener activityOn20ListView = null;
        at.dataphone.lavie2024.activities.GpMainActivity activity = mActivity;
        at.dataphone.lavie2024.adapters.GpMain20Adapter modelGpMain20Adapter = null;

        // 0x7d covers every model bit plus 0x40 but not the activity bit 0x2, so the activity is
        // handled in its own block after this one.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    if (model != null) {
                        // read model.baseShowUserName
                        modelBaseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(modelBaseShowUserName) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // A null model leaves the name null, and concatenation gives "Benutzer: null"; the
            // MDE-ID block gives "MDE-ID: null" in the same case.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (model != null) {
                        // read model.baseUserName
                        stringConcatModelBaseUserName = model.getBaseUserName();
                    }


                    // read ("Benutzer: ") + (model.baseUserName)
                    stringConcatModelBaseUserName = ("Benutzer: ") + (stringConcatModelBaseUserName);
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (model != null) {
                        // read model.baseMdeId
                        stringConcatModelBaseMdeId = model.getBaseMdeId();
                    }


                    // read ("MDE-ID: ") + (model.baseMdeId)
                    stringConcatModelBaseMdeId = ("MDE-ID: ") + (stringConcatModelBaseMdeId);
            }
            // With a null model the adapter stays null, and the list is then given a null adapter
            // below.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.gpMain20Adapter
                        modelGpMain20Adapter = model.getGpMain20Adapter();
                    }
            }
        }
        // Runs only for 0x2 or 0x40, so a model change does not re-read the listener; with a null
        // activity the listener stays null and setOnItemClickListener clears any earlier one.
        if ((dirtyFlags & 0x42L) != 0) {

                if (activity != null) {
                    // read activity.on20ListView
                    activityOn20ListView = activity.on20ListView;
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mdeIdView, stringConcatModelBaseMdeId);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, stringConcatModelBaseUserName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.userNameView.setVisibility(modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Example: a gpMain20Adapter change sets 0x20, and 0x20 & 0x61 is nonzero, so only the
            // adapter is re-read and set; 0x20 & 0x45 and 0x20 & 0x49 are zero, so both text views
            // keep their text.
            this.menuList.setAdapter(modelGpMain20Adapter);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.menuList.setOnItemClickListener(activityOn20ListView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
