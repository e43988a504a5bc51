/*
 * Keeps the views of the standort layout in step with an SgModel: an MDE-ID line, a user-name line
 * with its visibility, and an error text with its visibility. Setting the model, or a property
 * change reported by it, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits, recomputes only the expressions whose bits are set, and writes them
 * to the views. The editable etStandort field is passed up to the superclass and is not written
 * here.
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

public class Sg10StandortBindingImpl extends Sg10StandortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts etStandort in slot 4 of the bindings array, after the four tagged views in slots 0
        // to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etStandort, 4);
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

    public Sg10StandortBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array from root: slots 0 to 3 from the views' binding tags,
        // slot 4 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Sg10StandortBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setModel registers the
        // model in, at id 0.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so it holds no stale binding
        // marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links root to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Runs after every view field is set, because the first pass writes to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of OR-ing them in. Bit 7 (0x80) is part of every view
                // mask in executeBindings, so the next pass refreshes everything. For example,
                // 0x80 & 0x85 is nonzero, so the MDE-ID text is set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll or any change until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare. A value of the wrong type fails
        // its cast with a ClassCastException.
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
        // Moves the change listener in slot 0 from the old model to the new one, so the new
        // model's property events reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is in every view mask, so a new model, including null, refreshes all five view
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.SgActivity Activity) {
        // Only stores the reference for getActivity. It sets no dirty bit and requests no rebind.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Any other id returns false, which means there is nothing to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.SgModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(at.dataphone.lavie2024.models.SgModel Model, int fieldId) {
        // BR._all uses the same bit as a new model, so every expression is recomputed. Each named
        // property sets only its own bit, and an unknown property id returns false.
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
        else if (fieldId == BR.errorStandort) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorStandort) {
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
        // These defaults are what the views receive when the model is null.
        int modelVisibleError = 0;
        java.lang.String modelErrorStandort = null;
        java.lang.String modelMdeIdMdeId = null;
        java.lang.String modelUserName = null;
        int modelVisibleUserVisibility = 0;
        at.dataphone.lavie2024.models.SgModel Model = mModel;

        synchronized(this) {
            // Snapshots and clears the bits under the lock. A change that arrives while this runs
            // sets fresh bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xfd is every bit except bit 1 (activity), so a pass caused by the activity alone
        // computes nothing.
        if ((dirtyFlags & 0xfdL) != 0) {

                // 0x91 combines bit 4 (baseShowUserName), bit 7 (full pass) and bit 0 (model). A
                // null model reads as false, giving INVISIBLE, which keeps the line's space in the
                // layout.
                if ((dirtyFlags & 0x91L) != 0) {
                    // Model.baseShowUserName ? VISIBLE : INVISIBLE
                    modelVisibleUserVisibility = ((((Model != null) ? (Model.isBaseShowUserName()) : (false))) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0xc1 combines bit 6, bit 7 and bit 0. A null model gives GONE, so the error line
                // takes no space.
                if ((dirtyFlags & 0xc1L) != 0) {
                    // Model.showErrorStandort ? VISIBLE : GONE
                    modelVisibleError = ((((Model != null) ? (Model.isShowErrorStandort()) : (false))) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0xa1L) != 0) {
                    // Model.errorStandort
                    modelErrorStandort = ((Model != null) ? (Model.getErrorStandort()) : (null));
                }
                // With a null model, Java string concatenation yields "MDE-ID: null", and the user
                // line likewise yields "Benutzer: null".
                if ((dirtyFlags & 0x85L) != 0) {
                    // "MDE-ID: " + Model.baseMdeId
                    modelMdeIdMdeId = ("MDE-ID: ") + (((Model != null) ? (Model.getBaseMdeId()) : (null)));
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    // "Benutzer: " + Model.baseUserName
                    modelUserName = ("Benutzer: ") + (((Model != null) ? (Model.getBaseUserName()) : (null)));
                }
        }
        // Each view write repeats the mask of its value, so a view is touched only when its inputs
        // changed. mboundView2 and mboundView3 each get their text and visibility under separate
        // bits.
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMdeIdMdeId);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelUserName);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.mboundView2.setVisibility(modelVisibleUserVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelErrorStandort);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView3.setVisibility(modelVisibleError);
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
        flag 5 (0x20L): model.errorStandort
        flag 6 (0x40L): model.showErrorStandort
        flag 7 (0x80L): null
      flag mapping end*/
}
