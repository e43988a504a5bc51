/*
 * Keeps the tag layout's views in step with an SgModel: the MDE-ID and user lines, the standort,
 * the tag count, and a tag error text with its visibility. setModel and the model's property
 * events set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears
 * the bits, recomputes only the values whose bits are set, and writes just those views. The etTag
 * field lives in slot 6 and goes to the superclass.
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

public class Sg20TagBindingImpl extends Sg20TagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 comes after the six tagged views in slots 0 to 5 that mapBindings finds by tag.
        sViewsWithIds.put(R.id.etTag, 6);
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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public Sg20TagBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: slots 0 to 5 from binding tags, slot 6 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Sg20TagBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot holds the observed model, at id 0.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[6]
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
        // Each tagged view has its tag cleared once it has been mapped.
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Runs last, so every view field exists before the first full pass fills them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 (0x200) is in every view mask, so this assignment forces a refresh of all
                // views. For example, 0x200 & 0x241 is nonzero, so the count text is set.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout lacks. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.SgModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.SgActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable at.dataphone.lavie2024.models.SgModel Model) {
        // Moves the slot-0 listener to the new model before storing it, so only this model's
        // events reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is in every mask, so replacing the model, even with null, recomputes all seven
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.SgActivity Activity) {
        // Only keeps the reference. No bit is set and no rebind follows.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Other ids return false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.SgModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(at.dataphone.lavie2024.models.SgModel Model, int fieldId) {
        // BR._all marks the whole model as changed, using bit 0. Each named property marks bits 2
        // to 8 as listed in the flag mapping, and an unknown property returns false.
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
        else if (fieldId == BR.baseUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.baseShowUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.standort) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.cntTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.errorTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults reach the views when the model is null.
        int modelVisibleError = 0;
        java.lang.String modelVisibleErrorModelErrorTag = null;
        java.lang.String modelVisibleErrorModelCntTag = null;
        java.lang.String modelMdeIdMdeId = null;
        java.lang.String modelUserName = null;
        int modelVisibleUserVisibility = 0;
        at.dataphone.lavie2024.models.SgModel Model = mModel;
        java.lang.String modelStandort = null;

        synchronized(this) {
            // Taken and reset under the lock, so a change that arrives mid-pass sets new bits and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3fd is bits 0 to 9 except bit 1 (activity), so an activity-only change computes
        // nothing.
        if ((dirtyFlags & 0x3fdL) != 0) {

                // 0x211 combines bit 4, bit 9 and bit 0. A null model gives INVISIBLE, so the user
                // line keeps its space.
                if ((dirtyFlags & 0x211L) != 0) {
                    // Model.baseShowUserName ? VISIBLE : INVISIBLE
                    modelVisibleUserVisibility = ((((Model != null) ? (Model.isBaseShowUserName()) : (false))) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0x301 combines bit 8, bit 9 and bit 0. A null model gives GONE, which removes
                // the error line from the layout.
                if ((dirtyFlags & 0x301L) != 0) {
                    // Model.showErrorTag ? VISIBLE : GONE
                    modelVisibleError = ((((Model != null) ? (Model.isShowErrorTag()) : (false))) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x281L) != 0) {
                    // Model.errorTag
                    modelVisibleErrorModelErrorTag = ((Model != null) ? (Model.getErrorTag()) : (null));
                }
                // Prefixing with an empty string turns the count into text. A null model uses 0,
                // so the view shows "0".
                if ((dirtyFlags & 0x241L) != 0) {
                    // "" + Model.cntTag
                    modelVisibleErrorModelCntTag = ("") + (((Model != null) ? (Model.getCntTag()) : (0)));
                }
                // With a null model, concatenation gives "MDE-ID: null", and the user line
                // likewise gives "Benutzer: null".
                if ((dirtyFlags & 0x205L) != 0) {
                    // "MDE-ID: " + Model.baseMdeId
                    modelMdeIdMdeId = ("MDE-ID: ") + (((Model != null) ? (Model.getBaseMdeId()) : (null)));
                }
                if ((dirtyFlags & 0x209L) != 0) {
                    // "Benutzer: " + Model.baseUserName
                    modelUserName = ("Benutzer: ") + (((Model != null) ? (Model.getBaseUserName()) : (null)));
                }
                // 0x221 combines bit 5 (standort), bit 9 and bit 0. A null model sets the text to
                // null.
                if ((dirtyFlags & 0x221L) != 0) {
                    // Model.standort
                    modelStandort = ((Model != null) ? (Model.getStandort()) : (null));
                }
        }
        // View writes reuse the computation masks, so only views whose inputs changed are touched.
        // mboundView2 and mboundView5 each get their text and visibility under separate bits.
        if ((dirtyFlags & 0x205L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMdeIdMdeId);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUserName);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.mboundView2.setVisibility(modelVisibleUserVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStandort);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelVisibleErrorModelCntTag);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelVisibleErrorModelErrorTag);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.mboundView5.setVisibility(modelVisibleError);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): model.baseMdeId
        flag 3 (0x8L): model.baseUserName
        flag 4 (0x10L): model.baseShowUserName
        flag 5 (0x20L): model.standort
        flag 6 (0x40L): model.cntTag
        flag 7 (0x80L): model.errorTag
        flag 8 (0x100L): model.showErrorTag
        flag 9 (0x200L): null
      flag mapping end*/
}
