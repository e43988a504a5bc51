/*
 * Binds the le30_erfassungen views to a LeModel, a VtMainModel and a LeActivity. Four TextViews
 * show the MDE-ID text, the user name, anzeigeFlugLe and a text built from cntErfassungen, and a
 * ListView takes its adapter from the model and its item-click listener from the activity. Setters
 * and observer callbacks only OR bits into mDirtyFlags under the lock and request a rebind;
 * executeBindings takes and clears the mask, recomputes the values whose bits are set and writes
 * only those views. Bit 0x200 stands for a full refresh and appears in every test mask.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.adapters.Le30Adapter;

/**
 * Dirty bits are 0x1 model, 0x2 VtMainModel, 0x4 activity, 0x8 baseMdeId, 0x10 baseUserName, 0x20
 * baseShowUserName, 0x40 cntErfassungen, 0x80 le30Adapter, 0x100 anzeigeFlugLe and 0x200 full
 * refresh.
 */
public class Le30ErfassungenBindingImpl extends Le30ErfassungenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so all six mapped views come from the tagged positions 0 to
        // 5.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.ListView mboundView5;
    // all bits set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public Le30ErfassungenBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The six slots hold the root LinearLayout at 0, the TextViews at 1 to 4 and the ListView
        // at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Le30ErfassungenBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields, 0 for the model and 1 for the VtMainModel; the
        // activity is not observed.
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ListView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x200 and schedules the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // due.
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
            setModel((at.dataphone.lavie2024.models.LeModel) variable);
        }
        else if (BR.vtMainModel == variableId) {
            setVtMainModel((at.dataphone.lavie2024.models.VtMainModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.LeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(at.dataphone.lavie2024.models.LeModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVtMainModel(at.dataphone.lavie2024.models.VtMainModel VtMainModel) {
        updateRegistration(1, VtMainModel);
        this.mVtMainModel = VtMainModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vtMainModel);
        super.requestRebind();
    }
    /**
     * There is no updateRegistration here, so the activity's values are read again only when a new
     * activity is set (bit 0x4) or on a full refresh.
     */
    public void setActivity(at.dataphone.lavie2024.activities.LeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are ever registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.LeModel) object, fieldId);
            case 1 :
                return onChangeVtMainModel((at.dataphone.lavie2024.models.VtMainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(at.dataphone.lavie2024.models.LeModel Model, int fieldId) {
        // BR._all sets 0x1, which matches every model section in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // baseMdeId
        else if (fieldId == BR.baseMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // baseUserName
        else if (fieldId == BR.baseUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // baseShowUserName
        else if (fieldId == BR.baseShowUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // cntErfassungen
        else if (fieldId == BR.cntErfassungen) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // le30Adapter
        else if (fieldId == BR.le30Adapter) {
            // 0x80 makes the ListView receive the model's current adapter again in the next pass.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Properties that this layout does not show are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeVtMainModel(at.dataphone.lavie2024.models.VtMainModel VtMainModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // anzeigeFlugLe
        else if (fieldId == BR.anzeigeFlugLe) {
            synchronized(this) {
                    // 0x100 is tested only together with 0x302, so it affects mboundView3 alone.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.dataphone.lavie2024.models.LeModel model = mModel;
        java.lang.String modelBaseMdeId = null;
        java.lang.String erfText = null;
        java.lang.String modelBaseUserNameJavaLangObjectNull = null;
        java.lang.String modelCntErfassungenJavaLangObjectNul = null;
        at.dataphone.lavie2024.models.VtMainModel vtMainModel = mVtMainModel;
        java.lang.String vtMainModelAnzeigeFlugLe = null;
        android.widget.AdapterView.OnItemClickListener activityOn30ListView = null;
        java.lang.String mdeIdText = null;
        java.lang.StringBuilder erfTextJavaLangObjectNulllangStringBuilder = null;
        Le30Adapter modelLe30Adapter = null;
        at.dataphone.lavie2024.activities.LeActivity activity = mActivity;
        boolean modelBaseShowUserName = false;
        int modelBaseShowUserNameVisibility = 0;
        java.lang.String baseMdeIdJJavaLangObjectNulllangStrin = null;
        java.lang.StringBuilder modelCntErfassungenJJavaLangObjectNulllangStringBuilder = null;
        java.lang.String modelBaseUserName = null;

        // 0x2f9 joins 0x1, the bits 0x8 to 0x80 and 0x200, so a change to only the VtMainModel or
        // the activity skips this block.
        if ((dirtyFlags & 0x2f9L) != 0) {


                if ((dirtyFlags & 0x221L) != 0) {
                    // With a null model the flag stays false, which maps to INVISIBLE.
                    if (model != null) {
                        // read model.baseShowUserName
                        modelBaseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0x221L) != 0) {
                    if(modelBaseShowUserName) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    modelBaseShowUserNameVisibility = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // Example: cntErfassungen "3" gives "Erfasste Leistungen (3)"; with a null model
                // the builder appends "null", giving "Erfasste Leistungen (null)".
                if ((dirtyFlags & 0x241L) != 0) {
                    if (model != null) {
                        // read model.cntErfassungen
                        modelCntErfassungenJavaLangObjectNul = model.getCntErfassungen();
                    }


                    modelCntErfassungenJJavaLangObjectNulllangStringBuilder = new java.lang.StringBuilder();
                    modelCntErfassungenJJavaLangObjectNulllangStringBuilder.append("Erfasste Leistungen (");
                    modelCntErfassungenJJavaLangObjectNulllangStringBuilder.append(modelCntErfassungenJavaLangObjectNul);

                    // read ("Erfasste Leistungen (") + (model.cntErfassungen)
                    erfTextJavaLangObjectNulllangStringBuilder = modelCntErfassungenJJavaLangObjectNulllangStringBuilder;
                    // The closing parenthesis goes into the same builder, because both locals
                    // refer to one StringBuilder.
                    erfTextJavaLangObjectNulllangStringBuilder.append(")");

                    // read (("Erfasste Leistungen (") + (model.cntErfassungen)) + (")")
                    erfText = erfTextJavaLangObjectNulllangStringBuilder.toString();
                }
                if ((dirtyFlags & 0x211L) != 0) {
                    if (model != null) {
                        // read model.baseUserName
                        modelBaseUserName = model.getBaseUserName();
                    }


                    // Concatenation turns a null name into "Benutzer: null"; the same local is
                    // filled again with the MDE-ID text further down.
                    baseMdeIdJJavaLangObjectNulllangStrin = "Benutzer: " + modelBaseUserName;

                    // read ("Benutzer: ") + (model.baseUserName)
                    modelBaseUserNameJavaLangObjectNull = baseMdeIdJJavaLangObjectNulllangStrin;
                }
                // With a null model the adapter stays null and the ListView is given null.
                if ((dirtyFlags & 0x281L) != 0) {
                    if (model != null) {
                        // read model.le30Adapter
                        modelLe30Adapter = model.getLe30Adapter();
                    }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    if (model != null) {
                        // read model.baseMdeId
                        modelBaseMdeId = model.getBaseMdeId();
                    }


                    baseMdeIdJJavaLangObjectNulllangStrin = "MDE-ID: " + modelBaseMdeId;

                    // read ("MDE-ID: ") + (model.baseMdeId)
                    mdeIdText = baseMdeIdJJavaLangObjectNulllangStrin;
                }
        }
        // Only 0x2, 0x100 and 0x200 reach this block, so model changes never cause anzeigeFlugLe
        // to be read again.
        if ((dirtyFlags & 0x302L) != 0) {


                if ((dirtyFlags & 0x302L) != 0) {
                    if (vtMainModel != null) {
                        // read vtMainModel.anzeigeFlugLe
                        vtMainModelAnzeigeFlugLe = vtMainModel.getAnzeigeFlugLe();
                    }
                }
        }
        // on30ListView is read only when a new activity is set or on a full refresh; because the
        // activity is not observed, assigning that field later shows no effect until one of those
        // happens.
        if ((dirtyFlags & 0x204L) != 0) {

                // A null activity leaves the listener null, and that null is what the ListView
                // receives.
                if (activity != null) {
                    // read activity.on30ListView
                    activityOn30ListView = activity.on30ListView;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x209L) != 0) {

            // Each write repeats the mask of its section, so a view is touched only when a value
            // it shows was recomputed in this pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mdeIdText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelBaseUserNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // mboundView2 takes its text from bit 0x10 and its visibility from bit 0x20, so either
            // can change alone.
            this.mboundView2.setVisibility(modelBaseShowUserNameVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vtMainModelAnzeigeFlugLe);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, erfText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // The adapter (0x80) and the click listener (0x4) are set independently, so replacing
            // one leaves the other in place.
            this.mboundView5.setAdapter(modelLe30Adapter);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.mboundView5.setOnItemClickListener(activityOn30ListView);
        }
    }
}
