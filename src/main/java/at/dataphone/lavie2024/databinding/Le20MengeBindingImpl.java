/*
 * Keeps the views of the layout that holds the edit text etMenge in step with a LeModel, a
 * VtMainModel and the LeModel's selected Leistung by tracking what changed in one bit mask.
 * Setters and the observer callbacks (onFieldChange and its onChange helpers) only OR bits into
 * mDirtyFlags under the object lock and then ask for a rebind. executeBindings later takes and
 * clears the mask, recomputes only the values whose bits are set, and writes them to the seven
 * TextViews. Bit 0x1000 marks a full refresh and is part of every section's test mask, and etMenge
 * is handed to the superclass rather than bound here.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

/**
 * Local field ids used with updateRegistration are 0 for the model, 1 for the VtMainModel and 2
 * for the model's selected Leistung; mDirtyFlags bits are 0x1 model, 0x2 VtMainModel, 0x4 selected
 * Leistung, 0x10 to 0x400 single model properties, 0x800 anzeigeFlugLe and 0x1000 full refresh.
 */
public class Le20MengeBindingImpl extends Le20MengeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etMenge is the only view found by its id; it lands in slot 8 of the bindings array,
        // after the tagged views in slots 0 to 7.
        sViewsWithIds.put(R.id.etMenge, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * As wired in executeBindings, mboundView1 to mboundView7 show in turn the MDE-ID text, the
     * user name text, anzeigeFlugLe, the number plus name of the selected Leistung, its unit,
     * errorMenge and warnMenge.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    // all bits set until the first invalidateAll()
    private long mDirtyFlags = 0xffffffffffffffffL;

    public Le20MengeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array of 9 holds the root LinearLayout at 0, the TextViews at 1 to 7 and etMenge at
        // 8, and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Le20MengeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching the ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.AppCompatEditText) bindings[8]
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links the root view to this binding so that a later bind() on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x1000 and schedules the first executeBindings,
        // which then fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 on its own is enough, because every section mask in executeBindings
                // contains it; for example 0x1000 & 0x1021 is nonzero.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value that is present before
            // the constructor calls invalidateAll.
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
            // 0x1 is part of every model section mask, so a new model refreshes all the views that
            // depend on the model in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setVtMainModel(at.dataphone.lavie2024.models.VtMainModel VtMainModel) {
        updateRegistration(1, VtMainModel);
        this.mVtMainModel = VtMainModel;
        synchronized(this) {
            // 0x2 is tested only by the 0x1802 mask, so a new VtMainModel rewrites just
            // mboundView3.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vtMainModel);
        super.requestRebind();
    }
    public void setActivity(at.dataphone.lavie2024.activities.LeActivity Activity) {
        this.mActivity = Activity;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. A handler returns true
        // only when it marked a bit, which tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.LeModel) object, fieldId);
            case 1 :
                return onChangeVtMainModel((at.dataphone.lavie2024.models.VtMainModel) object, fieldId);
            case 2 :
                return onChangeModelLeistungSelected((at.dataphone.lavie2024.database.Leistung) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(at.dataphone.lavie2024.models.LeModel Model, int fieldId) {
        // BR._all means the whole model changed, so bit 0x1 is set, which matches every model
        // section.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // baseMdeId
        else if (fieldId == BR.baseMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // baseUserName
        else if (fieldId == BR.baseUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // baseShowUserName
        else if (fieldId == BR.baseShowUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // leistungSelected
        else if (fieldId == BR.leistungSelected) {
            // leistungSelected shares bit 0x4 with the _all notifications from the Leistung itself
            // (case 2), because both feed the same number, name and unit views.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // errorMenge
        else if (fieldId == BR.errorMenge) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showErrorMenge
        else if (fieldId == BR.showErrorMenge) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // warnMenge
        else if (fieldId == BR.warnMenge) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // showWarnMenge
        else if (fieldId == BR.showWarnMenge) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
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
                    // 0x800 is tested only together with 0x1802, so it affects mboundView3 alone.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a BR._all notification from the Leistung marks 0x4; a notification for a single
     * property returns false and leaves the views as they are.
     */
    private boolean onChangeModelLeistungSelected(at.dataphone.lavie2024.database.Leistung ModelLeistungSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the mask and clearing it under the lock means that a change arriving while the
        // views are written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works with a single model and
        // VtMainModel instance.
        at.dataphone.lavie2024.models.LeModel model = mModel;
        java.lang.String anzMenge = null;
        java.lang.String baseUserNameJavaLangObjectNullModelBao = null;
        at.dataphone.lavie2024.models.VtMainModel vtMainModel = mVtMainModel;
        int modelShowWarnMengeViewGONEViewVISIBLE = 0;
        java.lang.String anzText = null;
        java.lang.String errorMenge = null;
        java.lang.String baseMdeIdJavaLangObjectNull = null;
        java.lang.String modelWarnMenge = null;
        at.dataphone.lavie2024.database.Leistung modelLeistungSelected = null;
        int modelShowErrorMengeViewGONEViewVISIBLE1 = 0;
        java.lang.String anzeigeFlugLe = null;
        java.lang.String anzName = null;
        java.lang.String anzNameText = null;
        java.lang.String baseUserName = null;
        int baseShowUserNameViewVISIBLEViewINVISIBLE = 0;
        boolean modelShowErrorMenge = false;
        boolean modelShowWarnMenge = false;
        java.lang.String anzMengeText = null;
        java.lang.String baseMdeId = null;
        boolean baseShowUserName = false;
        java.lang.StringBuilder baseUserNameJJavaLangObjectNulllangStringBuilder = null;
        java.lang.String baseMdeIdJavaLangObjectNullJavaLan = null;
        boolean anzNameIsNull = false;
        java.lang.String modelLeistungSelected_Einheit = null;

        // 0x17f5 is the union of all model bits (0x1, 0x4 and 0x10 to 0x400) with 0x1000, so this
        // block is skipped when only 0x2 or 0x800 is set.
        if ((dirtyFlags & 0x17f5L) != 0) {


                // Each inner test pairs one property bit with 0x1 and 0x1000. A lone
                // baseShowUserName change leaves dirtyFlags at 0x40, which matches 0x1041 and no
                // other section, so only the visibility of mboundView2 is rewritten.
                if ((dirtyFlags & 0x1041L) != 0) {
                    // With a null model the flag stays false, which maps to INVISIBLE.
                    if (model != null) {
                        // read model.baseShowUserName
                        baseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0x1041L) != 0) {
                    if(baseShowUserName) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    baseShowUserNameViewVISIBLEViewINVISIBLE = ((baseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x1021L) != 0) {
                    if (model != null) {
                        // read model.baseUserName
                        baseUserName = model.getBaseUserName();
                    }


                    // StringBuilder.append writes "null" for a null String, so a null model or
                    // user name gives "Benutzer: null".
                    baseUserNameJJavaLangObjectNulllangStringBuilder = new java.lang.StringBuilder();
                    baseUserNameJJavaLangObjectNulllangStringBuilder.append("Benutzer: ");
                    baseUserNameJJavaLangObjectNulllangStringBuilder.append(baseUserName);

                    // read ("Benutzer: ") + (model.baseUserName)
                    baseUserNameJavaLangObjectNullModelBao = baseUserNameJJavaLangObjectNulllangStringBuilder.toString();
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if (model != null) {
                        // read model.errorMenge
                        errorMenge = model.getErrorMenge();
                    }
                }
                if ((dirtyFlags & 0x1011L) != 0) {
                    if (model != null) {
                        // read model.baseMdeId
                        baseMdeId = model.getBaseMdeId();
                    }


                    // String concatenation also turns a null id into "MDE-ID: null".
                    baseMdeIdJavaLangObjectNullJavaLan = "MDE-ID: " + baseMdeId;

                    // read ("MDE-ID: ") + (model.baseMdeId)
                    baseMdeIdJavaLangObjectNull = baseMdeIdJavaLangObjectNullJavaLan;
                }
                // When the warning flag is false or the model is null, the view becomes GONE and
                // takes no space, unlike the user name, which becomes INVISIBLE.
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (model != null) {
                        // read model.showWarnMenge
                        modelShowWarnMenge = model.isShowWarnMenge();
                    }
                if((dirtyFlags & 0x1401L) != 0) {
                    if(modelShowWarnMenge) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read model.showWarnMenge ? View.VISIBLE : View.GONE
                    modelShowWarnMengeViewGONEViewVISIBLE = ((modelShowWarnMenge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1005L) != 0) {
                    if (model != null) {
                        // read model.leistungSelected
                        modelLeistungSelected = model.getLeistungSelected();
                    }
                    // Local field 2 is registered again each time leistungSelected is re-read, so
                    // the observer follows whichever Leistung is currently selected and its _all
                    // notifications reach onChangeModelLeistungSelected.
                    updateRegistration(2, modelLeistungSelected);


                    // With no selected Leistung, the unit, number and name all stay null.
                    if (modelLeistungSelected != null) {
                        // read model.leistungSelected.einheit
                        modelLeistungSelected_Einheit = modelLeistungSelected.getEinheit();
                        // read model.leistungSelected.number
                        anzMenge = modelLeistungSelected.getNumber();
                        // read model.leistungSelected.name
                        anzName = modelLeistungSelected.getName();
                    }

                    // read (model.leistungSelected.number) + (" ")
                    anzMengeText = anzMenge + " ";
                    // read (model.leistungSelected.name) == (null)
                    anzNameIsNull = (anzName) == (null);

                if((dirtyFlags & 0x1005L) != 0) {
                    if(anzNameIsNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read (model.leistungSelected.name) == (null) ? "" : (model.leistungSelected.name)
                    anzNameText = ((anzNameIsNull) ? ("") : (anzName));
                }
                // Follows the same pattern as the warning: false or a null model gives GONE.
                if ((dirtyFlags & 0x1101L) != 0) {
                    if (model != null) {
                        // read model.showErrorMenge
                        modelShowErrorMenge = model.isShowErrorMenge();
                    }
                if((dirtyFlags & 0x1101L) != 0) {
                    if(modelShowErrorMenge) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read model.showErrorMenge ? View.VISIBLE : View.GONE
                    modelShowErrorMengeViewGONEViewVISIBLE1 = ((modelShowErrorMenge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // errorMenge and warnMenge are passed to their views as they are, null included.
                if ((dirtyFlags & 0x1201L) != 0) {
                    if (model != null) {
                        // read model.warnMenge
                        modelWarnMenge = model.getWarnMenge();
                    }
                }
        }
        // Only 0x2, 0x800 and 0x1000 reach this block, so model changes never cause anzeigeFlugLe
        // to be read again.
        if ((dirtyFlags & 0x1802L) != 0) {


                if ((dirtyFlags & 0x1802L) != 0) {
                    if (vtMainModel != null) {
                        // read vtMainModel.anzeigeFlugLe
                        anzeigeFlugLe = vtMainModel.getAnzeigeFlugLe();
                    }
                }
        }
        // Example: number "12" with name "Test" gives "12 Test"; a null name gives "12 ", and a
        // null number gives "null " followed by the name.
        if ((dirtyFlags & 0x1005L) != 0) {

                // read ((model.leistungSelected.number) + (" ")) + ((model.leistungSelected.name) == (null) ? "" : (model.leistungSelected.name))
                anzText = anzMengeText + anzNameText;
        }
        // batch finished
        if ((dirtyFlags & 0x1011L) != 0) {

            // Each write repeats the mask of its section, so a view is touched only when a value
            // it shows was recomputed. Locals for skipped sections keep their defaults, but they
            // are never written.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, baseMdeIdJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, baseUserNameJavaLangObjectNullModelBao);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // mboundView2 carries both the user name text (bit 0x20) and its visibility (bit
            // 0x40), which are updated separately.
            this.mboundView2.setVisibility(baseShowUserNameViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, anzeigeFlugLe);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // The number-plus-name text and the unit share mask 0x1005, so a new Leistung updates
            // mboundView4 and mboundView5 together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, anzText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelLeistungSelected_Einheit);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, errorMenge);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // The error text (0x80) and its visibility (0x100) have separate bits, so each can
            // change without rewriting the other.
            this.mboundView6.setVisibility(modelShowErrorMengeViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelWarnMenge);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            this.mboundView7.setVisibility(modelShowWarnMengeViewGONEViewVISIBLE);
        }
    }
}
