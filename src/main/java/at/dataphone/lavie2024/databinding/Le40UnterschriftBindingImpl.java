/*
 * Binds the views of one layout to two observable models, LeModel and VtMainModel. Each property
 * change sets one bit in mDirtyFlags, and executeBindings later reads only the values behind the
 * set bits and writes them into five text views and the llsignatureOverlay container. setModel and
 * setVtMainModel register listeners under local field ids 0 and 1, so onFieldChange can turn a
 * property id into a bit and ask for a rebind. setActivity only stores its argument. Flags are
 * read and written under the instance lock, and executeBindings takes and clears them in one step,
 * so a change made during a pass is kept for the next pass.
 */
package at.dataphone.lavie2024.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Le40UnterschriftBindingImpl extends Le40UnterschriftBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array: etName goes to 7, rl to 8, llsignature to 9. Slots 0 to 6 hold the views that
        // mapBindings finds by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.rl, 8);
        sViewsWithIds.put(R.id.llsignature, 9);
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

    public Le40UnterschriftBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, which must cover every index used in
        // sViewsWithIds and in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private Le40UnterschriftBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, model (id 0) and vtMainModel (id 1). The four
        // views are handed to the superclass, which exposes them as public fields.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the binding tag that mapBindings used to find this view, so the marker does not
        // stay on the view; the same is done for each bound view below.
        this.llsignatureOverlay.setTag(null);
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
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any variable is
        // set.
        invalidateAll();
    }

    /**
     * 0x800 is part of every mask tested in executeBindings, so this one bit refreshes every view.
     * Plain assignment is enough because 0x800 already covers any other pending bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any change is still waiting for executeBindings; this layout has no child
     * bindings to ask.
     */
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
     * Returns false for any id other than model, vtMainModel or activity. A value of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Registering under local field id 0 routes this model's property events to onChangeModel;
     * passing null removes the listener. Bit 0x1 reaches every model mask, so all model-driven
     * views are refreshed.
     */
    public void setModel(@Nullable at.dataphone.lavie2024.models.LeModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Same pattern as setModel, using local field id 1 and bit 0x2, which only the anzeigeFlugLe
     * mask 0xc02 includes.
     */
    public void setVtMainModel(@Nullable at.dataphone.lavie2024.models.VtMainModel VtMainModel) {
        updateRegistration(1, VtMainModel);
        this.mVtMainModel = VtMainModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vtMainModel);
        super.requestRebind();
    }
    /**
     * Stores the activity without setting a dirty bit or requesting a rebind, so no view is
     * refreshed by this call.
     */
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.LeActivity Activity) {
        this.mActivity = Activity;
    }

    /**
     * A true result tells ViewDataBinding that a bit was set and a rebind is needed; unknown field
     * ids return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.LeModel) object, fieldId);
            case 1 :
                return onChangeVtMainModel((at.dataphone.lavie2024.models.VtMainModel) object, fieldId);
        }
        return false;
    }
    /**
     * Bit table: 0x1 for the whole model (BR._all), 0x8 baseMdeId, 0x10 baseUserName, 0x20
     * baseShowUserName, 0x40 cntErfassungen, 0x80 errorName, 0x100 showErrorName, 0x200
     * signatureOverlayVisibility. A property not listed returns false and causes no rebind.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.LeModel Model, int fieldId) {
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
        else if (fieldId == BR.cntErfassungen) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.errorName) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.signatureOverlayVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x2 and anzeigeFlugLe sets 0x400; both feed only the mask 0xc02 that drives
     * mboundView3.
     */
    private boolean onChangeVtMainModel(at.dataphone.lavie2024.models.VtMainModel VtMainModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.anzeigeFlugLe) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it computes each value whose bits are set, then it writes to the
     * views under exactly the same masks. Because of that, a local left at null or 0 is never
     * written to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        at.dataphone.lavie2024.models.LeModel model = mModel;
        at.dataphone.lavie2024.models.VtMainModel vtMainModel = mVtMainModel;
        java.lang.String stringMdeId = null;
        java.lang.String stringBenutzer = null;
        java.lang.String stringCntErfassungen = null;
        java.lang.String modelErrorName = null;
        java.lang.String anzeigeFlugLeVtMainModel = null;
        int baseShowUserNameVisibility = 0;
        int signatureOverlayVisibility = 0;
        int showErrorNameVisibility = 0;

        // 0xbf9 is 0x800 plus the whole-model bit plus every model property bit, so when only
        // vtMainModel changed the model block is skipped.
        if ((dirtyFlags & 0xbf9L) != 0) {
            if ((dirtyFlags & 0x821L) != 0) {
                boolean baseShowUserName = false;
                if (model != null) {
                    // read model.baseShowUserName
                    baseShowUserName = model.isBaseShowUserName();
                }
                if(baseShowUserName) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    baseShowUserNameVisibility = baseShowUserName ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x881L) != 0) {

                if (model != null) {
                    // read model.errorName
                    modelErrorName = model.getErrorName();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                boolean signatureOverlayVisible = false;
                if (model != null) {
                    // read model.signatureOverlayVisibility
                    signatureOverlayVisible = model.isSignatureOverlayVisibility();
                }
                if(signatureOverlayVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                    // read model.signatureOverlayVisibility ? View.VISIBLE : View.GONE
                    signatureOverlayVisibility = signatureOverlayVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x811L) != 0) {
                // read ("Benutzer: ") + (model.baseUserName)
                stringBenutzer = ("Benutzer: ") + ((model != null) ? model.getBaseUserName() : null);
            }
            if ((dirtyFlags & 0x809L) != 0) {
                // read ("MDE-ID: ") + (model.baseMdeId)
                stringMdeId = ("MDE-ID: ") + ((model != null) ? model.getBaseMdeId() : null);
            }
            if ((dirtyFlags & 0x901L) != 0) {
                boolean showErrorName = false;
                if (model != null) {
                    // read model.showErrorName
                    showErrorName = model.isShowErrorName();
                }
                if(showErrorName) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                    // read model.showErrorName ? View.VISIBLE : View.GONE
                    showErrorNameVisibility = showErrorName ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Example: if errorName alone changed, the flags are 0x80, so the test against 0xbf9
            // passes but this test against 0x841 fails, and cntErfassungen is not read.
            if ((dirtyFlags & 0x841L) != 0) {
                java.lang.String modelCntErfassungen = (model != null) ? model.getCntErfassungen() : null;
                // read @string/leistungen_bestaetigen + "(" + model.cntErfassungen + ")"
                stringCntErfassungen = mboundView4.getResources().getString(R.string.leistungen_bestaetigen) + "(" + modelCntErfassungen + ")";
            }
        }
        // 0xc02 means invalidateAll, a new vtMainModel, or an anzeigeFlugLe change; a null
        // vtMainModel leaves the text null.
        if ((dirtyFlags & 0xc02L) != 0) {
            if (vtMainModel != null) {
                // read vtMainModel.anzeigeFlugLe
                anzeigeFlugLeVtMainModel = vtMainModel.getAnzeigeFlugLe();
            }
        }

        if ((dirtyFlags & 0xa01L) != 0) {
            this.llsignatureOverlay.setVisibility(signatureOverlayVisibility);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringMdeId);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringBenutzer);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.mboundView2.setVisibility(baseShowUserNameVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, anzeigeFlugLeVtMainModel);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringCntErfassungen);
        }
        // errorName text and showErrorName visibility use separate masks, so either can change
        // without touching the other.
        if ((dirtyFlags & 0x881L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelErrorName);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.mboundView5.setVisibility(showErrorNameVisibility);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
