/*
 * Keeps the cdm10_tsat views in step with a CdmModel and a VtMainModel through a bit mask of
 * pending changes. Setters and property-change callbacks only OR bits into mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears the mask under the lock, reads only the
 * properties whose bits are set, and writes text or visibility to the matching views. Each view
 * update is guarded by the union of the full-rebind bit, the owning object's bit and the
 * property's own bit. So replacing a whole model refreshes all of its views, while a single
 * property change touches only the view that shows it.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.CdmActivity;
import at.dataphone.lavie2024.models.CdmModel;
import at.dataphone.lavie2024.models.VtMainModel;

public class Cdm10TsatBindingImpl extends Cdm10TsatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etTobt has no binding expression, so mapBindings finds it by its id and puts it in slot
        // 11, after slots 0 to 10 used by the tagged views.
        sViewsWithIds.put(R.id.etTobt, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;

    public Cdm10TsatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 10 for views carrying binding tags and 11 for etTobt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private Cdm10TsatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the registration ids used below: 0 for the CdmModel
        // and 1 for the VtMainModel. Slot 8 holds the status button.
        super(bindingComponent, root, 2
            , (Button) bindings[8]
            , (AppCompatEditText) bindings[11]
            );
        // The button is given a fixed string tag, while the other mapped views have their tags
        // cleared to null.
        this.btnStatus.setTag("eventId_btnStatus");
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-rebind bit
        // before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 15 is set. Because every guard in executeBindings includes 0x8000, that
                // bit alone makes every block run.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a property change that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR ids of the three layout variables. An unknown id changes nothing and
     * returns false. A value of the wrong type for a known id fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((CdmModel) variable);
        }
        else if (BR.vtMainModel == variableId) {
            setVtMainModel((VtMainModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((CdmActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CdmModel Model) {
        // Moves the listener from the previous model to this one under local field 0, so later
        // property changes on it reach onFieldChange. A null model only removes the old listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model guard. Setting it, even for a null model, refreshes all
            // model-driven views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Called after the bit is set, so the scheduled pass sees the new model.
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
    /**
     * Only stores the reference. No bit is set and no rebind is requested, and executeBindings
     * never reads mActivity.
     */
    public void setActivity(@Nullable CdmActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CdmModel) object, fieldId);
            case 1 :
                return onChangeVtMainModel((VtMainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CdmModel Model, int fieldId) {
        // field 0: whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.baseMdeId) {
            synchronized(this) {
                    // Each known property sets its own bit from the flag map. For example,
                    // baseMdeId sets 0x8, which together with 0x8000 and 0x1 forms the guard
                    // 0x8009 for the MDE-ID text.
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
        else if (fieldId == BR.errorTobt) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorTobt) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.anzeigeStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // A property that no view here depends on is ignored and causes no rebind.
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
        else if (fieldId == BR.anzeigeFlugCdm) {
            synchronized(this) {
                    // Bits 0x200 to 0x4000 follow the flag map order. For example, tsat sets
                    // 0x800, which the guard 0x8802 picks up for mboundView5.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.tobt) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.tsat) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.lastCdmUpdateFormated) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.lastCdmErrorFormated) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.lastCdmErrorMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the mask out under the lock means a change that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots of the fields. With a null snapshot, the defaults below (null strings, false)
        // are what get written.
        at.dataphone.lavie2024.models.CdmModel model = mModel;
        int modelShowErrorTobtBooleanViewVISIBLEViewGONE = 0;
        int modelBaseShowUserNameBooleanViewVISIBLEViewINVISIBLE = 0;
        boolean modelShowErrorTobt = false;
        boolean modelBaseShowUserName = false;
        java.lang.String modelBaseUserName = null;
        java.lang.String modelBaseMdeId = null;
        java.lang.String modelBaseUserNameStringBenutzer = null;
        at.dataphone.lavie2024.models.VtMainModel vtMainModel = mVtMainModel;
        java.lang.String modelErrorTobt = null;
        java.lang.String modelBaseMdeIdStringMDEID = null;
        java.lang.String vtMainModelAnzeigeFlugCdm = null;
        java.lang.String vtMainModelTobt = null;
        java.lang.String vtMainModelTsat = null;
        java.lang.String vtMainModelLastCdmUpdateFormated = null;
        java.lang.String anzeigeStatus = null;
        java.lang.String vtMainModelLastCdmErrorFormated = null;
        java.lang.String vtMainModelLastCdmErrorMsg = null;

        // 0x8081 is 0x8000 (full rebind), 0x80 (showErrorTobt) and 0x1 (model). If only
        // showErrorTobt changed, the mask 0x80 runs this block and the visibility write for
        // mboundView7, and nothing else.
        if ((dirtyFlags & 0x8081L) != 0) {


                if (model != null) {
                    // read model.showErrorTobt
                    modelShowErrorTobt = model.isShowErrorTobt();
                }


                // read model.showErrorTobt ? View.VISIBLE : View.GONE
                modelShowErrorTobtBooleanViewVISIBLEViewGONE = ((modelShowErrorTobt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8021L) != 0) {


                if (model != null) {
                    // read model.baseShowUserName
                    modelBaseShowUserName = model.isBaseShowUserName();
                }


                // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                modelBaseShowUserNameBooleanViewVISIBLEViewINVISIBLE = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // String concatenation turns a null name, or a null model, into the text "Benutzer: null".
        if ((dirtyFlags & 0x8011L) != 0) {


                if (model != null) {
                    // read model.baseUserName
                    modelBaseUserName = model.getBaseUserName();
                }


                // read ("Benutzer: ") + (model.baseUserName)
                modelBaseUserNameStringBenutzer = ("Benutzer: ") + (modelBaseUserName);
        }
        if ((dirtyFlags & 0x8041L) != 0) {



                if (model != null) {
                    // read model.errorTobt
                    modelErrorTobt = model.getErrorTobt();
                }
        }
        // The same holds here: a null model or a null id yields "MDE-ID: null".
        if ((dirtyFlags & 0x8009L) != 0) {


                if (model != null) {
                    // read model.baseMdeId
                    modelBaseMdeId = model.getBaseMdeId();
                }


                // read ("MDE-ID: ") + (model.baseMdeId)
                modelBaseMdeIdStringMDEID = ("MDE-ID: ") + (modelBaseMdeId);
        }
        if ((dirtyFlags & 0x8101L) != 0) {



                if (model != null) {
                    // read model.anzeigeStatus
                    anzeigeStatus = model.getAnzeigeStatus();
                }
        }
        // VtMainModel guards use the object bit 0x2 instead of 0x1. For example, 0xa002 is 0x8000,
        // 0x2000 (lastCdmErrorFormated) and 0x2.
        if ((dirtyFlags & 0x8202L) != 0) {



                if (vtMainModel != null) {
                    // read vtMainModel.anzeigeFlugCdm
                    vtMainModelAnzeigeFlugCdm = vtMainModel.getAnzeigeFlugCdm();
                }
        }
        if ((dirtyFlags & 0x8402L) != 0) {



                if (vtMainModel != null) {
                    // read vtMainModel.tobt
                    vtMainModelTobt = vtMainModel.getTobt();
                }
        }
        if ((dirtyFlags & 0xa002L) != 0) {



                if (vtMainModel != null) {
                    // read vtMainModel.lastCdmErrorFormated
                    vtMainModelLastCdmErrorFormated = vtMainModel.getLastCdmErrorFormated();
                }
        }
        if ((dirtyFlags & 0xc002L) != 0) {



                if (vtMainModel != null) {
                    // read vtMainModel.lastCdmErrorMsg
                    vtMainModelLastCdmErrorMsg = vtMainModel.getLastCdmErrorMsg();
                }
        }
        if ((dirtyFlags & 0x9002L) != 0) {



                if (vtMainModel != null) {
                    // read vtMainModel.lastCdmUpdateFormated
                    vtMainModelLastCdmUpdateFormated = vtMainModel.getLastCdmUpdateFormated();
                }
        }
        if ((dirtyFlags & 0x8802L) != 0) {



                if (vtMainModel != null) {
                    // read vtMainModel.tsat
                    vtMainModelTsat = vtMainModel.getTsat();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8101L) != 0) {

            // Each view is written under exactly the guard that computed its value, so a default
            // value is only written when its read block has run.
            TextViewBindingAdapter.setText(this.btnStatus, anzeigeStatus);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelBaseMdeIdStringMDEID);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, vtMainModelLastCdmErrorMsg);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelBaseUserNameStringBenutzer);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            // mboundView2 takes both text and visibility. The hidden state here is INVISIBLE,
            // which keeps its space, while mboundView7 below uses GONE.
            this.mboundView2.setVisibility(modelBaseShowUserNameBooleanViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x8202L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, vtMainModelAnzeigeFlugCdm);
        }
        if ((dirtyFlags & 0x8402L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, vtMainModelTobt);
        }
        if ((dirtyFlags & 0x8802L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vtMainModelTsat);
        }
        if ((dirtyFlags & 0x9002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, vtMainModelLastCdmUpdateFormated);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            // The errorTobt text and its visibility have separate guards, so either one can change
            // without the other.
            TextViewBindingAdapter.setText(this.mboundView7, modelErrorTobt);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            this.mboundView7.setVisibility(modelShowErrorTobtBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, vtMainModelLastCdmErrorFormated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): vtMainModel
        flag 3 (0x8L): model.baseMdeId
        flag 4 (0x10L): model.baseUserName
        flag 5 (0x20L): model.baseShowUserName
        flag 6 (0x40L): model.errorTobt
        flag 7 (0x80L): model.showErrorTobt
        flag 8 (0x100L): model.anzeigeStatus
        flag 9 (0x200L): vtMainModel.anzeigeFlugCdm
        flag 10 (0x400L): vtMainModel.tobt
        flag 11 (0x800L): vtMainModel.tsat
        flag 12 (0x1000L): vtMainModel.lastCdmUpdateFormated
        flag 13 (0x2000L): vtMainModel.lastCdmErrorFormated
        flag 14 (0x4000L): vtMainModel.lastCdmErrorMsg
        flag 15 (0x8000L): full rebind
       flag mapping end*/
}
