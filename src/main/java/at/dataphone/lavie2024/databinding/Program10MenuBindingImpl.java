/*
 * Binds the views of one layout to a ProgramModel and a ProgramActivity. Model property events set
 * bits in mDirtyFlags through onFieldChange, while setModel and setActivity set their own bits
 * directly. executeBindings then fills three text lines, shows or hides the user line, and sets a
 * ListView's adapter and item-click listener. Only the model is observed, so the activity's
 * listener is read again only when setActivity or invalidateAll runs.
 */
package at.dataphone.lavie2024.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;

public class Program10MenuBindingImpl extends Program10MenuBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view here is found through its binding tag; no view is bound by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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
    @NonNull
    private final android.widget.ListView mboundView4;

    public Program10MenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each bound view 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Program10MenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the model under id 0. The activity is not observed.
        super(bindingComponent, root, 1);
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
        invalidateAll();
    }

    /**
     * 0x100 is part of every mask used in executeBindings, so this one bit refreshes all five
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    /**
     * Returns false for ids other than model and activity; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.ProgramModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.ProgramActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registering under local field id 0 sends the model's property events to onChangeModel. Bit
     * 0x1 appears in every model mask.
     */
    public void setModel(@Nullable at.dataphone.lavie2024.models.ProgramModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Unlike setModel, nothing is registered, but bit 0x2 and a rebind make executeBindings read
     * on10ListView again.
     */
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.ProgramActivity Activity) {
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
                return onChangeModel((at.dataphone.lavie2024.models.ProgramModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit table: 0x1 for the whole model, 0x4 baseMdeId, 0x8 baseVersionName, 0x10
     * baseVersionCode, 0x20 baseUserName, 0x40 baseShowUserName, 0x80 program10Adapter. Other
     * properties return false.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.ProgramModel Model, int fieldId) {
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
        else if (fieldId == BR.program10Adapter) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes values under the same masks that later guard the view writes, so the null or 0
     * default of a local is written only when its mask says the value was recomputed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps changes that arrive mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.dataphone.lavie2024.models.ProgramModel model = mModel;
        at.dataphone.lavie2024.activities.ProgramActivity activity = mActivity;
        android.widget.AdapterView.OnItemClickListener activityOn10ListView = null;
        at.dataphone.lavie2024.adapters.Program10Adapter model10Adapter = null;
        java.lang.String stringBaseMdeIdModel = null;
        java.lang.String stringVersionModel = null;
        java.lang.String stringBenutzerModelBaseUserName = null;
        int baseShowUserNameVisibility = 0;

        // 0x1fd is every bit except 0x2, so an activity-only change skips all model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                boolean boolean_baseShowUserName = false;
                if (model != null) {
                    // read model.baseShowUserName
                    boolean_baseShowUserName = model.isBaseShowUserName();
                }
                // INVISIBLE keeps the user line's space in the layout when it is hidden.
                if(boolean_baseShowUserName) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    baseShowUserNameVisibility = boolean_baseShowUserName ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (model != null) {
                    // read model.program10Adapter
                    model10Adapter = model.getProgram10Adapter();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    // read ("Benutzer: ") + (model.baseUserName)
                    stringBenutzerModelBaseUserName = ("Benutzer: ") + ((model != null) ? model.getBaseUserName() : null);
            }
            // Either version part, or the whole model, refreshes the line. For example, name "1.2"
            // and code "7" yield "Version: 1.2 (7)". A null model gives "null" for both parts
            // through string concatenation.
            if ((dirtyFlags & 0x119L) != 0) {
                java.lang.String baseVersionCodeModel = null;
                java.lang.String modelBaseVersionName = null;
                if (model != null) {
                    // read model.baseVersionCode
                    baseVersionCodeModel = model.getBaseVersionCode();
                    // read model.baseVersionName
                    modelBaseVersionName = model.getBaseVersionName();
                }

                    // read ((("Version: ") + (model.baseVersionName)) + (" (")) + (model.baseVersionCode) + (")")
                    stringVersionModel = ((("Version: ") + (modelBaseVersionName)) + (" (")) + (baseVersionCodeModel) + (")");
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    // read ("MDE-ID: ") + (model.baseMdeId)
                    stringBaseMdeIdModel = ("MDE-ID: ") + ((model != null) ? model.getBaseMdeId() : null);
            }
        }
        // 0x102 means invalidateAll or setActivity. The field is copied once per pass, so later
        // reassigning on10ListView on the activity has no effect until the next such pass.
        if ((dirtyFlags & 0x102L) != 0) {
            if (activity != null) {
                // read activity.on10ListView
                activityOn10ListView = activity.on10ListView;
            }
        }

        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringBaseMdeIdModel);
        }
        if ((dirtyFlags & 0x119L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringVersionModel);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringBenutzerModelBaseUserName);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.mboundView3.setVisibility(baseShowUserNameVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // A null model or adapter passes null, which detaches any adapter from the list.
            this.mboundView4.setAdapter(model10Adapter);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // A null activity or listener passes null, which removes the click handler.
            this.mboundView4.setOnItemClickListener(activityOn10ListView);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
