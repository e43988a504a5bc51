/*
 * Keeps the cl10_type header texts and list in step with a ClModel, a VtMainModel and a
 * ClActivity. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the mask, reads only what the set bits require, then writes the
 * MDE-ID and user lines, the flight text, the list adapter and the item-click listener. Each guard
 * combines the full-rebind bit 0x100, the owner's bit and the property's bit, so a new object
 * refreshes all its views and a single property change refreshes one.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.activities.ClActivity;
import at.dataphone.lavie2024.adapters.Cl10Adapter;
import at.dataphone.lavie2024.models.ClModel;
import at.dataphone.lavie2024.models.VtMainModel;

public class Cl10TypeBindingImpl extends Cl10TypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all five views come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ListView mboundView4;

    public Cl10TypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout, three text views and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Cl10TypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields 0 and 1 are the model and vtMainModel. The activity gets no listener and
        // only changes through setActivity.
        super(bindingComponent, root, 2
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
        // Narrows the all-ones starting mask to the full-rebind bit 0x100 so the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every guard in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ClModel) variable);
        }
        else if (BR.vtMainModel == variableId) {
            setVtMainModel((VtMainModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((ClActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ClModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVtMainModel(@Nullable VtMainModel VtMainModel) {
        updateRegistration(1, VtMainModel);
        this.mVtMainModel = VtMainModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vtMainModel);
        super.requestRebind();
    }
    public void setActivity(@Nullable ClActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 drives only the item-click listener, through guard 0x104.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices match the updateRegistration calls. The activity is never registered, so it
        // never arrives here.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ClModel) object, fieldId);
            case 1 :
                return onChangeVtMainModel((VtMainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ClModel Model, int fieldId) {
        // field 0: whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.baseMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.baseUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.baseShowUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.cl10Adapter) {
            synchronized(this) {
                    // When the model reports a new adapter, bit 0x40 is set and the ListView's
                    // adapter is rebound under guard 0x141.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVtMainModel(VtMainModel VtMainModel, int fieldId) {
        // field 0: whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.anzeigeFlugCl) {
            synchronized(this) {
                    // Only anzeigeFlugCl matters from VtMainModel. Setting 0x80 refreshes
                    // mboundView3 through guard 0x182.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other VtMainModel property returns false and schedules nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A change that arrives after the swap sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.dataphone.lavie2024.models.ClModel model = mModel;
        boolean modelBaseShowUserName = false;
        java.lang.String modelBaseUserName = null;
        java.lang.String modelBaseMdeId = null;
        java.lang.String modelBaseUserNameStringBenutzer = null;
        int modelBaseShowUserNameBooleanViewVISIBLEViewINVISIBLE = 0;
        at.dataphone.lavie2024.models.VtMainModel vtMainModel = mVtMainModel;
        Cl10Adapter clModelCl10adapter = null;
        java.lang.String modelBaseMdeIdStringMDEID = null;
        java.lang.String vtMainModelAnzeigeFlugCl = null;
        at.dataphone.lavie2024.activities.ClActivity activity = mActivity;
        AdapterView.OnItemClickListener activityOn10ListViewAndroidWidgetAdapterViewOnItemClickListenerNull = null;

        // 0x121 is 0x100 (full rebind), 0x20 (baseShowUserName) and 0x1 (a new model); any one of
        // them recomputes the visibility.
        if ((dirtyFlags & 0x121L) != 0) {


                if (model != null) {
                    // read model.baseShowUserName
                    modelBaseShowUserName = model.isBaseShowUserName();
                }


                // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                modelBaseShowUserNameBooleanViewVISIBLEViewINVISIBLE = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x111L) != 0) {


                if (model != null) {
                    // read model.baseUserName
                    modelBaseUserName = model.getBaseUserName();
                }


                // read ("Benutzer: ") + (model.baseUserName)
                modelBaseUserNameStringBenutzer = ("Benutzer: ") + (modelBaseUserName);
        }
        if ((dirtyFlags & 0x182L) != 0) {



                if (vtMainModel != null) {
                    // read vtMainModel.anzeigeFlugCl
                    vtMainModelAnzeigeFlugCl = vtMainModel.getAnzeigeFlugCl();
                }
        }
        // The listener is read from the activity's on10ListView field only when bit 0x4 or 0x100
        // is set. A later reassignment of that field is not seen until setActivity runs again or a
        // full rebind happens.
        if ((dirtyFlags & 0x104L) != 0) {



                if (activity != null) {
                    // read activity.on10ListView
                    activityOn10ListViewAndroidWidgetAdapterViewOnItemClickListenerNull = activity.on10ListView;
                }
        }
        // A null model, or a model that returns null, leaves clModelCl10adapter null, and the list
        // is then given a null adapter.
        if ((dirtyFlags & 0x141L) != 0) {

                if (model != null) {
                    // read model.cl10Adapter
                    clModelCl10adapter = model.getCl10Adapter();
                }
        }
        // A null model or null id gives the text "MDE-ID: null", as string concatenation does.
        if ((dirtyFlags & 0x109L) != 0) {


                if (model != null) {
                    // read model.baseMdeId
                    modelBaseMdeId = model.getBaseMdeId();
                }


                // read ("MDE-ID: ") + (model.baseMdeId)
                modelBaseMdeIdStringMDEID = ("MDE-ID: ") + (modelBaseMdeId);
        }
        // batch finished
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelBaseMdeIdStringMDEID);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelBaseUserNameStringBenutzer);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.mboundView2.setVisibility(modelBaseShowUserNameBooleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vtMainModelAnzeigeFlugCl);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The adapter is written only under 0x141, so a change to another model property
            // leaves the list untouched.
            this.mboundView4.setAdapter(clModelCl10adapter);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // A null activity, or a null field, installs a null listener, which replaces any
            // earlier one.
            this.mboundView4.setOnItemClickListener(activityOn10ListViewAndroidWidgetAdapterViewOnItemClickListenerNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vtMainModel
        flag 2 (0x4L): activity
        flag 3 (0x8L): model.baseMdeId
        flag 4 (0x10L): model.baseUserName
        flag 5 (0x20L): model.baseShowUserName
        flag 6 (0x40L): model.cl10Adapter
        flag 7 (0x80L): vtMainModel.anzeigeFlugCl
        flag 8 (0x100L): full rebind
       flag mapping end*/
}
