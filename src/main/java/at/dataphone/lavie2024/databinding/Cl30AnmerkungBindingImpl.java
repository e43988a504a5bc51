/*
 * Binds a ClModel and a VtMainModel to a layout holding a grade button, a remark edit field and
 * several text views, and keeps them in step through a bit set of dirty flags. Setters and
 * property-change callbacks from the two observed models each OR a bit into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock and writes only
 * the views whose mask matches. Bit 0x1 (new model), 0x2 (new VtMainModel) and 0x10000
 * (invalidateAll) are in the mask of every view they feed, so replacing a model or invalidating
 * refreshes all of its views.
 */
package at.dataphone.lavie2024.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Cl30AnmerkungBindingImpl extends Cl30AnmerkungBinding  {

    /**
     * No included sub-layouts, so mapBindings resolves only views that belong directly to this
     * layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get a fixed slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The remark edit field goes to index 10, after the slots 0 to 9 used by expression-bound
        // views, which is why mapBindings is asked to fill 11 slots.
        sViewsWithIds.put(R.id.etAnmerkung, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 to 9 of the bindings array are kept here to be written in executeBindings. Slot 5 is
     * missing because it is the grade button, which is handed to the superclass instead.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public Cl30AnmerkungBindingImpl(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into an 11-slot array, indexed by their bound positions
        // and by sViewsWithIds, then passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private Cl30AnmerkungBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable local fields: slot 0 for the ClModel and slot 1 for the
        // VtMainModel. These ids must match the ones used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[10]
            );
        // The button gets a fixed string tag, while the other bound views have their tags cleared.
        this.btnBenotung.setTag("eventId_btnBenotung");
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag links the root view back to this binding object, and invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing into them. 0x10000 is in every view's
                // mask, so this one bit makes the next pass refresh all views, and any finer bits
                // it overwrites are already covered by it.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the one set only by invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through to false, so a caller can tell that this layout lacks
        // that variable. An object of the wrong type for a known id fails at the cast with
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.ClModel) variable);
        }
        else if (BR.vtMainModel == variableId) {
            setVtMainModel((at.dataphone.lavie2024.models.VtMainModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.ClActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable at.dataphone.lavie2024.models.ClModel Model) {
        // Moves the property-change listener in local field slot 0 from the old model to the new
        // one, or drops it for null. Later property changes of this model then arrive in
        // onFieldChange with id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model-dependent mask in executeBindings, so a new model
            // refreshes all of its views in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setVtMainModel(@Nullable at.dataphone.lavie2024.models.VtMainModel VtMainModel) {
        // Slot 1 listens to the VtMainModel. Its bit 0x2 appears only in the mask of the flight
        // text view.
        updateRegistration(1, VtMainModel);
        this.mVtMainModel = VtMainModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vtMainModel);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.ClActivity Activity) {
        // Only stores the activity. No dirty bit is set and no rebind follows, and executeBindings
        // reads none of its values.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.ClModel) object, fieldId);
            case 1 :
                return onChangeVtMainModel((at.dataphone.lavie2024.models.VtMainModel) object, fieldId);
        }
        return false;
    }
    // Maps changed model property ids to their dirty flags
    private boolean onChangeModel(at.dataphone.lavie2024.models.ClModel Model, int fieldId) {
        // BR._all means any property may have changed, so it raises the same bit as a new model.
        // Each named property gets its own bit from 0x8 upward. For example, a change of benotung
        // sets 0x80, which matches only the button text mask 0x10081.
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
        else if (fieldId == BR.typeAnzeige) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.benotung) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.errorBenotung) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorBenotung) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.anmerkungOffeneZeichen) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.warnAnmerkung) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showWarnAnmerkung) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.errorAnmerkung) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorAnmerkung) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Property ids without a bound view return false, so no rebind is scheduled for them.
        return false;
    }
    private boolean onChangeVtMainModel(at.dataphone.lavie2024.models.VtMainModel VtMainModel, int fieldId) {
        // A wholesale change of the VtMainModel raises the same bit as assigning a new one.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.anzeigeFlugCl) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when model or vtMainModel is null: strings stay null, flags stay
        // false and visibilities are computed from false.
        java.lang.String modelErrorAnmerkung = null;
        at.dataphone.lavie2024.models.ClModel model = mModel;
        boolean modelShowErrorAnmerkung = false;
        int modelErrorAnmerkungVisibility = 0;
        int modelWarnAnmerkungVisibility = 0;
        int modelErrorBenotungVisibility = 0;
        java.lang.String anzeigeFlugCl = null;
        at.dataphone.lavie2024.models.VtMainModel vtMainModel = mVtMainModel;
        boolean modelBaseShowUserName = false;
        int modelBaseShowUserNameVisibility = 0;
        java.lang.String modelWarnAnmerkung = null;
        java.lang.String modelErrorBenotung = null;
        boolean modelShowErrorBenotung = false;
        java.lang.String modelBenotung = null;
        java.lang.String modelOffeneZeichenText = null;
        java.lang.String modelBaseMdeId = null;
        java.lang.String modelBaseUserName = null;
        java.lang.String modelTypeAnzeige = null;
        boolean modelShowWarnAnmerkung = false;

        // 0x17ff9 is the union of 0x1, every model property bit from 0x8 to 0x4000, and 0x10000.
        // The whole block is skipped when only VtMainModel bits are set.
        if ((dirtyFlags & 0x17ff9L) != 0) {

                // Each sub-mask is one property bit plus 0x1 and 0x10000. For example, 0x11001 is
                // 0x1000 (showWarnAnmerkung) plus 0x1 plus 0x10000, so the value is read again
                // when that property, the whole model or everything changes.
                if ((dirtyFlags & 0x11001L) != 0) {
                    if (model != null) {
                        // read model.showWarnAnmerkung
                        modelShowWarnAnmerkung = model.isShowWarnAnmerkung();
                    }
                        // read (model.showWarnAnmerkung) ? (0x40000L) : (0x20000L)
                        dirtyFlags |= ((modelShowWarnAnmerkung) ? (0x40000L) : (0x20000L));
                    modelWarnAnmerkungVisibility = ((modelShowWarnAnmerkung) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x10021L) != 0) {
                    if (model != null) {
                        // read model.baseShowUserName
                        modelBaseShowUserName = model.isBaseShowUserName();
                    }
                        // read (model.baseShowUserName) ? (0x400000L) : (0x200000L)
                        dirtyFlags |= ((modelBaseShowUserName) ? (0x400000L) : (0x200000L));
                    // Unlike the other flags, a false baseShowUserName makes the user name
                    // INVISIBLE, which keeps its space in the layout. The error and warning texts
                    // use GONE instead and collapse.
                    modelBaseShowUserNameVisibility = ((modelBaseShowUserName) ? (View.VISIBLE) : (View.INVISIBLE));
                }
                if ((dirtyFlags & 0x10201L) != 0) {
                    if (model != null) {
                        // read model.showErrorBenotung
                        modelShowErrorBenotung = model.isShowErrorBenotung();
                    }
                        // read (model.showErrorBenotung) ? (0x100000L) : (0x80000L)
                        dirtyFlags |= ((modelShowErrorBenotung) ? (0x100000L) : (0x80000L));
                    modelErrorBenotungVisibility = ((modelShowErrorBenotung) ? (View.VISIBLE) : (View.GONE));
                }
                // Plain getters are called only on a non-null model. Otherwise the local stays
                // null and the text view is cleared.
                if ((dirtyFlags & 0x10801L) != 0 && model != null) {
                    // read model.warnAnmerkung
                    modelWarnAnmerkung = model.getWarnAnmerkung();
                }
                if ((dirtyFlags & 0x10101L) != 0 && model != null) {
                    // read model.errorBenotung
                    modelErrorBenotung = model.getErrorBenotung();
                }
                if ((dirtyFlags & 0x10041L) != 0 && model != null) {
                    // read model.typeAnzeige
                    modelTypeAnzeige = model.getTypeAnzeige();
                }
                // The null check sits inside the concatenation, so with no model the view shows
                // the prefix followed by the word null, for example Benutzer: null, rather than an
                // empty string.
                if ((dirtyFlags & 0x10011L) != 0) {
                    // read ("Benutzer: ") + (model.baseUserName)
                    modelBaseUserName = ("Benutzer: ") + ((model != null) ? model.getBaseUserName() : null);
                }
                // With no model the count falls back to 0, which gives the text noch 0 Zeichen.
                if ((dirtyFlags & 0x10401L) != 0) {
                    // read ("noch ") + (model.anmerkungOffeneZeichen) + (" Zeichen")
                    modelOffeneZeichenText = ("noch ") + ((model != null) ? model.getAnmerkungOffeneZeichen() : 0) + (" Zeichen");
                }
                if ((dirtyFlags & 0x10081L) != 0 && model != null) {
                    // read model.benotung
                    modelBenotung = model.getBenotung();
                }
                // Like the user name, a missing model yields the prefix followed by null, for
                // example MDE-ID: null.
                if ((dirtyFlags & 0x10009L) != 0) {
                    // read ("MDE-ID: ") + (model.baseMdeId)
                    modelBaseMdeId = ("MDE-ID: ") + ((model != null) ? model.getBaseMdeId() : null);
                }
                if ((dirtyFlags & 0x14001L) != 0) {
                    if (model != null) {
                        // read model.showErrorAnmerkung
                        modelShowErrorAnmerkung = model.isShowErrorAnmerkung();
                    }
                        // read (model.showErrorAnmerkung) ? (0x1000000L) : (0x800000L)
                        dirtyFlags |= ((modelShowErrorAnmerkung) ? (0x1000000L) : (0x800000L));
                    modelErrorAnmerkungVisibility = ((modelShowErrorAnmerkung) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x12001L) != 0 && model != null) {
                    // read model.errorAnmerkung
                    modelErrorAnmerkung = model.getErrorAnmerkung();
                }
        }
        // Runs on 0x2 (new VtMainModel), 0x8000 (anzeigeFlugCl changed) or 0x10000 (invalidate
        // all), independently of the model block above.
        if ((dirtyFlags & 0x18002L) != 0) {


                if (vtMainModel != null) {
                    // read vtMainModel.anzeigeFlugCl
                    anzeigeFlugCl = vtMainModel.getAnzeigeFlugCl();
                }
        }
            // Views are written with the same masks that were used to read their values, so a view
            // is touched only when a value it shows may have changed.
            if ((dirtyFlags & 0x10081L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.btnBenotung, modelBenotung);
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelBaseMdeId);
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelBaseUserName);
            }
            // Text and visibility of a view use separate masks, so a change of baseShowUserName
            // alone toggles visibility without rewriting the name.
            if ((dirtyFlags & 0x10021L) != 0) {
                this.mboundView2.setVisibility(modelBaseShowUserNameVisibility);
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, anzeigeFlugCl);
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTypeAnzeige);
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelErrorBenotung);
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                this.mboundView6.setVisibility(modelErrorBenotungVisibility);
            }
            if ((dirtyFlags & 0x10401L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelOffeneZeichenText);
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelWarnAnmerkung);
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                this.mboundView8.setVisibility(modelWarnAnmerkungVisibility);
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelErrorAnmerkung);
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                this.mboundView9.setVisibility(modelErrorAnmerkungVisibility);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
