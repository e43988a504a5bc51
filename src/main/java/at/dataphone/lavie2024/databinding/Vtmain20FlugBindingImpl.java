/*
 * Keeps the vtmain20_flug views in step with a VtMainModel and a VtMainActivity by tracking what
 * changed in a bit mask. Setters and model property callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears the mask under the same lock and
 * re-reads only the model getters whose bits are set. It then pushes the results into the MDE-ID
 * and user labels, the error label, and the list view's adapter and click listener. Only the model
 * is observed, through registration slot 0; the activity is read again only when it is replaced or
 * everything is invalidated.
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

public class Vtmain20FlugBindingImpl extends Vtmain20FlugBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the etFlug id to binding slot 5, after the five tagged views in slots 0 to 4, so
        // mapBindings must be sized 6 and the parent constructor receives bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etFlug, 5);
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

    /**
     * mapBindings walks the root's view tree once and fills a six-entry array that the private
     * constructor unpacks by index.
     */
    public Vtmain20FlugBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Vtmain20FlugBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the model is observed; it occupies registration
        // slot 0, which setModel and onFieldChange both use.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[5]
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
        // Field initialisation has already run at this point, so the all-ones starting value of
        // mDirtyFlags is replaced by the single invalidate-all bit 0x100 and the first pass
        // refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so this one bit forces
                // every read and every view update.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bare model or activity replacement.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not accepted; a value of the wrong type fails in the cast.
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
        // Moves the property listener to the new model in slot 0 before storing it, so field
        // changes from the old model are no longer delivered here. A null model is stored too, and
        // its reads are then skipped in executeBindings.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the new model to observers of this binding, then schedules a pass. The 0x1 bit
        // updates every model-derived view, because every mask except 0x102 contains 0x1.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.VtMainActivity Activity) {
        // The activity is not registered, so a later change to its on20ListView field reaches the
        // list only after a new setActivity or invalidateAll.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; callbacks for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.VtMainModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true, so that a rebind follows. Ids
     * this layout does not use return false and cause no work.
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
        // 35: errorFlug
        else if (fieldId == BR.errorFlug) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 86: showErrorFlug
        else if (fieldId == BR.showErrorFlug) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // 121: vtMain20Adapter
        else if (fieldId == BR.vtMain20Adapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change flagged while the views are
        // being updated sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelIsBaseShowUserNameViewVISIBLEViewINVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBaseUserName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelErrorFlug = null;
        boolean modelIsBaseShowUserName = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsShowErrorFlug = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxdeId = null;
        java.lang.String stringValueOfModelBaseUserNameAndroidStringBenutzer = null;
        at.dataphone.lavie2024.models.VtMainModel model = mModel;
        java.lang.String stringValueOfModelBaseMdeIdAndroidStringMde_id = null;
        at.dataphone.lavie2024.activities.VtMainActivity activity = mActivity;
        at.dataphone.lavie2024.adapters.VtMain20Adapter vtMain20AdapterFromModel = null;
        android.widget.AdapterView.OnItemClickListener activityOn20ListView = null;
        int modelIsShowErrorFlugViewVISIBLEViewGONE = 0;

        // 0x1fd is every model-related bit plus invalidate-all. It leaves out only the activity
        // bit 0x2, so an activity-only change skips all model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x111 combines invalidate-all, baseShowUserName and the model bit. With a null model
            // the flag stays false and the user label becomes INVISIBLE, which keeps its space in
            // the layout.
            if ((dirtyFlags & 0x111L) != 0) {
                    if (model != null) {
                        // read model.isBaseShowUserName()
                        modelIsBaseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(modelIsBaseShowUserName) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read model.isBaseShowUserName() ? View.VISIBLE : View.INVISIBLE
                modelIsBaseShowUserNameViewVISIBLEViewINVISIBLE = ((modelIsBaseShowUserName)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }
            // The error label uses GONE instead, so a hidden error takes no space; a null model
            // hides it.
            if ((dirtyFlags & 0x141L) != 0) {


                    if (model != null) {
                        // read model.isShowErrorFlug()
                        androidxDatabindingViewDataBindingSafeUnboxModelIsShowErrorFlug = model.isShowErrorFlug();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsShowErrorFlug) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read model.isShowErrorFlug() ? View.VISIBLE : View.GONE
                modelIsShowErrorFlugViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsShowErrorFlug)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (model != null) {
                        // read model.getErrorFlug()
                        androidxDatabindingViewDataBindingSafeUnboxModelErrorFlug = model.getErrorFlug();
                    }
            }
            // Example: if only baseUserName fires, the mask is 0x8. That meets 0x109 but not
            // 0x111, so the text becomes "Benutzer: " plus the name while the label's visibility
            // is left alone. A null name or model is concatenated as the word null.
            if ((dirtyFlags & 0x109L) != 0) {



                    if (model != null) {
                        // read model.getBaseUserName()
                        androidxDatabindingViewDataBindingSafeUnboxBaseUserName = model.getBaseUserName();
                    }
                    // read "Benutzer: " + model.getBaseUserName()
                    stringValueOfModelBaseUserNameAndroidStringBenutzer = "Benutzer: " + androidxDatabindingViewDataBindingSafeUnboxBaseUserName;
            }
            // 0x105 is invalidate-all, baseMdeId or the model bit; as with the user name, a null
            // id yields "MDE-ID: null".
            if ((dirtyFlags & 0x105L) != 0) {


                    if (model != null) {
                        // read model.getBaseMdeId()
                        androidxDatabindingViewDataBindingSafeUnboxdeId = model.getBaseMdeId();
                    }
                    // read "MDE-ID: " + model.getBaseMdeId()
                    stringValueOfModelBaseMdeIdAndroidStringMde_id = "MDE-ID: " + androidxDatabindingViewDataBindingSafeUnboxdeId;
            }
            if ((dirtyFlags & 0x181L) != 0) {



                    if (model != null) {
                        // read model.getVtMain20Adapter()
                        vtMain20AdapterFromModel = model.getVtMain20Adapter();
                    }
            }
        }
        // 0x102 is invalidate-all or a new activity. A null activity leaves the listener null and
        // clears the list's click listener.
        if ((dirtyFlags & 0x102L) != 0) {

                if (activity != null) {
                    // read activity.on20ListView
                    activityOn20ListView = activity.on20ListView;
                }
        }

        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfModelBaseMdeIdAndroidStringMde_id);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfModelBaseUserNameAndroidStringBenutzer);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView2.setVisibility(modelIsBaseShowUserNameViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxModelErrorFlug);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView3.setVisibility(modelIsShowErrorFlugViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // A null model gives a null adapter, which detaches the list's current adapter.
            this.mboundView4.setAdapter(vtMain20AdapterFromModel);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.mboundView4.setOnItemClickListener(activityOn20ListView);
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
        0x20L: model.errorFlug
        0x40L: model.showErrorFlug
        0x80L: model.vtMain20Adapter
        0x100L: invalidate all
        0x200L / 0x400L: model.isShowErrorFlug() false / true
        0x800L / 0x1000L: model.isBaseShowUserName() false / true
    */
}
