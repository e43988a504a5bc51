/*
 * Binds the vtmain30_prozesse views to a VtMainModel and a VtMainActivity through a dirty-bit mask
 * shared by the setters, property callbacks and executeBindings. Setting a variable or a model
 * property change ORs one bit into mDirtyFlags and schedules a rebind. executeBindings snapshots
 * and clears the mask under the lock and re-reads only the affected getters. It then updates the
 * MDE-ID and user labels, the process-list text, the list adapter and its click listener. Only the
 * model is observed, in registration slot 0, and 0x80 is the invalidate-all bit here.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;

public class Vtmain30ProzesseBindingImpl extends Vtmain30ProzesseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so mapBindings fills only the five tagged slots and the
        // constructor unpacks indices 0 to 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ListView mboundView4;

    public Vtmain30ProzesseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Vtmain30ProzesseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the model; no view reference is handed to the parent.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ListView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Field initialisation has already run, so this replaces the all-ones start value with
        // 0x80 and the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask that executeBindings tests, so it forces all
                // reads and updates.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false and leave every field untouched.
        boolean variableSet = true;
        // 75: model
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.VtMainModel) variable);
        }
        // 1: activity
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.VtMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable at.dataphone.lavie2024.models.VtMainModel Model) {
        // Re-registers slot 0 on the new model so property callbacks from the previous model stop.
        // The 0x1 bit then touches every model-driven view, since every mask except 0x82 includes
        // it.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.VtMainActivity Activity) {
        // The activity is not observed; its on30ListView is read again only on a new setActivity
        // or invalidateAll.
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
                return onChangeModel((at.dataphone.lavie2024.models.VtMainModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets its own bit and returns true so that a rebind follows;
     * other ids return false. Example: an anzeigeFlugProcessList change sets 0x20, which only the
     * 0xa1 checks match, so only the process-list text is rewritten.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.VtMainModel Model, int fieldId) {
        // 0: whole model
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 13: baseMdeId
        else if (fieldId == BR.baseMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 15: baseUserName
        else if (fieldId == BR.baseUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 14: baseShowUserName
        else if (fieldId == BR.baseShowUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 11: anzeigeFlugProcessList
        else if (fieldId == BR.anzeigeFlugProcessList) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 123: vtMain30Adapter
        else if (fieldId == BR.vtMain30Adapter) {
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
        // Snapshot and clear under the lock; bits set by a callback during this pass survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsBaseShowUserNameViewVISIBLEViewINVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBaseUserName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelAnzeigeFlugProcessList = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxdeId = null;
        at.dataphone.lavie2024.models.VtMainModel model = mModel;
        java.lang.String stringValueOfModelBaseMdeIdAndroidStringMde_id = null;
        at.dataphone.lavie2024.activities.VtMainActivity activity = mActivity;
        boolean modelIsBaseShowUserName = false;
        at.dataphone.lavie2024.adapters.VtMain30Adapter vtMain30AdapterFromModel = null;
        java.lang.String stringValueOfModelBaseUserNameAndroidStringBenutzer = null;
        android.widget.AdapterView.OnItemClickListener activityOn30ListView = null;

        // 0xfd is every bit except the activity bit 0x2, so a new activity alone skips every model
        // getter.
        if ((dirtyFlags & 0xfdL) != 0) {


            // With a null model the flag stays false and the user label is INVISIBLE, still
            // holding its space.
            if ((dirtyFlags & 0x91L) != 0) {
                    if (model != null) {
                        // read model.isBaseShowUserName()
                        modelIsBaseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(modelIsBaseShowUserName) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read model.isBaseShowUserName() ? View.VISIBLE : View.INVISIBLE
                modelIsBaseShowUserNameViewVISIBLEViewINVISIBLE = ((modelIsBaseShowUserName)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            // A null name or model is concatenated as the word null after "Benutzer: ".
            if ((dirtyFlags & 0x89L) != 0) {



                    if (model != null) {
                        // read model.getBaseUserName()
                        androidxDatabindingViewDataBindingSafeUnboxBaseUserName = model.getBaseUserName();
                    }
                    // read "Benutzer: " + model.getBaseUserName()
                    stringValueOfModelBaseUserNameAndroidStringBenutzer = "Benutzer: " + androidxDatabindingViewDataBindingSafeUnboxBaseUserName;
            }
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (model != null) {
                        // read model.getAnzeigeFlugProcessList()
                        androidxDatabindingViewDataBindingSafeUnboxModelAnzeigeFlugProcessList = model.getAnzeigeFlugProcessList();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {



                    if (model != null) {
                        // read model.getVtMain30Adapter()
                        vtMain30AdapterFromModel = model.getVtMain30Adapter();
                    }
            }
            // Example: after invalidateAll the mask is 0x80, which meets 0x85, so the label reads
            // "MDE-ID: " followed by the model's id.
            if ((dirtyFlags & 0x85L) != 0) {


                    if (model != null) {
                        // read model.getBaseMdeId()
                        androidxDatabindingViewDataBindingSafeUnboxdeId = model.getBaseMdeId();
                    }
                    // read "MDE-ID: " + model.getBaseMdeId()
                    stringValueOfModelBaseMdeIdAndroidStringMde_id = "MDE-ID: " + androidxDatabindingViewDataBindingSafeUnboxdeId;
            }
        }
        // A null activity leaves the listener null, which removes any click listener from the
        // list.
        if ((dirtyFlags & 0x82L) != 0) {

                if (activity != null) {
                    // read activity.on30ListView
                    activityOn30ListView = activity.on30ListView;
                }
        }

        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfModelBaseMdeIdAndroidStringMde_id);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfModelBaseUserNameAndroidStringBenutzer);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView2.setVisibility(modelIsBaseShowUserNameViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The process list arrives as one String and is shown as this label's text; it is null
            // when the model is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxModelAnzeigeFlugProcessList);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null model gives a null adapter, which detaches the list's current one.
            this.mboundView4.setAdapter(vtMain30AdapterFromModel);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView4.setOnItemClickListener(activityOn30ListView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x2L: activity
        0x4L: model.baseMdeId
        0x8L: model.baseUserName
        0x10L: model.baseShowUserName
        0x20L: model.anzeigeFlugProcessList
        0x40L: model.vtMain30Adapter
        0x80L: invalidate all
        0x100L / 0x200L: model.isBaseShowUserName() false / true
    */
}
