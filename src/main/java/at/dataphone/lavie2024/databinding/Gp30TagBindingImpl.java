/*
 * Binds a GpModel to a layout with six text views and an edit text, and keeps the views in step
 * with the model's observable properties. A setter or a property-change callback sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * instance lock, calls only the model getters whose bits are set, and writes the results into the
 * matching views. Bit 0x1 (new model) and bit 0x400 (full refresh) are in every mask, so either
 * one refreshes every view, while a single property bit refreshes only its own view. The activity
 * reference is stored but never read while binding.
 */
package at.dataphone.lavie2024.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Gp30TagBindingImpl extends Gp30TagBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the edit text's resource id to slot 7 of the bindings array, so mapBindings finds
        // it by id and the constructor can pass bindings[7] to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etTag, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mdeIdView;
    @NonNull
    private final android.widget.TextView userNameView;
    @NonNull
    private final android.widget.TextView flugView;
    @NonNull
    private final android.widget.TextView uldView;
    @NonNull
    private final android.widget.TextView cntTagView;
    @NonNull
    private final android.widget.TextView errorTagView;

    public Gp30TagBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an 8-slot array: slots 0 to 6 hold the root layout and the six text
        // views, and slot 7 holds the edit text found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Gp30TagBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the model is watched, as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatEditText) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view is cast from its fixed slot and its tag is cleared; the slot order must match
        // the indices mapBindings assigned, or these casts fail.
        this.rootLayout.setTag(null);
        this.mdeIdView = (android.widget.TextView) bindings[1];
        this.mdeIdView.setTag(null);
        this.userNameView = (android.widget.TextView) bindings[2];
        this.userNameView.setTag(null);
        this.flugView = (android.widget.TextView) bindings[3];
        this.flugView.setTag(null);
        this.uldView = (android.widget.TextView) bindings[4];
        this.uldView.setTag(null);
        this.cntTagView = (android.widget.TextView) bindings[5];
        this.cntTagView.setTag(null);
        this.errorTagView = (android.widget.TextView) bindings[6];
        this.errorTagView.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full bind,
        // so the views show the model's state before any change arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit and is in every mask tested in executeBindings, so
                // the next pass rewrites every view even when no model is set; plain assignment is
                // enough because this bit already covers all others.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or change callback until the next executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied; a value of the wrong type for a known id fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        // 75: model, 1: activity
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.GpModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.GpActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable at.dataphone.lavie2024.models.GpModel Model) {
        // Moves the observer on local field 0 from the old model to the new one, so later property
        // changes of this model reach onFieldChange; passing null stops observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the model object itself was replaced; every view mask includes it, so
            // all views are refreshed from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.GpActivity Activity) {
        // Only stores the reference: executeBindings never reads the activity, so no dirty bit is
        // set and no rebind is requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, registered in setModel, is the only observed field; any other id returns
        // false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.GpModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit: _all to 0x1, then 0x4 MDE-ID, 0x8 user name,
     * 0x10 user name visibility, 0x20 flug, 0x40 uld, 0x80 cntTag, 0x100 errorTag and 0x200 error
     * visibility; true tells the caller a rebind is due, and an unknown id returns false and
     * changes nothing.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.GpModel Model, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // baseMdeId
        else if (fieldId == BR.baseMdeId) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // baseUserName
        else if (fieldId == BR.baseUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // baseShowUserName
        else if (fieldId == BR.baseShowUserName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // flug
        else if (fieldId == BR.flug) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // uld
        else if (fieldId == BR.uld) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // cntTag
        else if (fieldId == BR.cntTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // errorTag
        else if (fieldId == BR.errorTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // showErrorTag
        else if (fieldId == BR.showErrorTag) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and resets them in one locked step, so a change that arrives
            // while the views are being written sets fresh bits and is handled by a later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelErrorTag = null;
        java.lang.String stringConcatModelCntTag = null;
        java.lang.String modelFlug = null;
        int modelShowErrorTagGoneModelShowErrorTagVisibleModelShowErrorTagVisibile = 0;
        java.lang.String modelUld = null;
        // Reads mModel once into a local, so the whole pass works on one model even if setModel
        // runs meanwhile.
        at.dataphone.lavie2024.models.GpModel model = mModel;
        int modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis = 0;
        java.lang.String stringConcatModelBaseUserName = null;
        java.lang.String stringConcatModelBaseMdeId = null;
        boolean modelBaseShowUserName = false;
        int modelCntTag = 0;
        boolean modelShowErrorTag = false;

        // 0x7fd is every model bit plus 0x400; bit 0x2 is left out because no value here depends
        // on the activity.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Example: a uld change sets 0x40, and 0x40 & 0x441 is nonzero, so only uld is read
            // and, below, only uldView is written; 0x40 & 0x405 is zero, so the MDE-ID view is
            // left as it is.
            if ((dirtyFlags & 0x441L) != 0) {

                    if (model != null) {
                        // read model.uld
                        modelUld = model.getUld();
                    }
            }
            // With a null model the flag stays false, so the user name view becomes INVISIBLE and
            // still keeps its space in the layout.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (model != null) {
                        // read model.baseShowUserName
                        modelBaseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0x411L) != 0) {
                    if(modelBaseShowUserName) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // A hidden error text uses GONE instead, so it takes no space; with a null model
            // showErrorTag stays false and the view is gone.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.showErrorTag
                        modelShowErrorTag = model.isShowErrorTag();
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(modelShowErrorTag) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.showErrorTag ? View.VISIBLE : View.GONE
                    modelShowErrorTagGoneModelShowErrorTagVisibleModelShowErrorTagVisibile = ((modelShowErrorTag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (model != null) {
                        // read model.flug
                        modelFlug = model.getFlug();
                    }
            }
            // With a null model the getter is skipped and string concatenation turns the null into
            // the text "null", giving "Benutzer: null"; the MDE-ID block below behaves the same
            // way.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (model != null) {
                        // read model.baseUserName
                        stringConcatModelBaseUserName = model.getBaseUserName();
                    }


                    // read ("Benutzer: ") + (model.baseUserName)
                    stringConcatModelBaseUserName = ("Benutzer: ") + (stringConcatModelBaseUserName);
            }
            // Converts the int count to text; for example 12 becomes "12", and a null model leaves
            // the count at 0, giving "0".
            if ((dirtyFlags & 0x481L) != 0) {

                    if (model != null) {
                        // read model.cntTag
                        modelCntTag = model.getCntTag();
                    }


                    // read ("") + (model.cntTag)
                    stringConcatModelCntTag = ("") + (modelCntTag);
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (model != null) {
                        // read model.errorTag
                        modelErrorTag = model.getErrorTag();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (model != null) {
                        // read model.baseMdeId
                        stringConcatModelBaseMdeId = model.getBaseMdeId();
                    }


                    // read ("MDE-ID: ") + (model.baseMdeId)
                    stringConcatModelBaseMdeId = ("MDE-ID: ") + (stringConcatModelBaseMdeId);
            }
        }
        // The write masks repeat the read masks, so each view is set only in a pass that computed
        // its value above; views whose bits are absent keep their current content.
        if ((dirtyFlags & 0x405L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mdeIdView, stringConcatModelBaseMdeId);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, stringConcatModelBaseUserName);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.userNameView.setVisibility(modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.flugView, modelFlug);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.uldView, modelUld);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cntTagView, stringConcatModelCntTag);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorTagView, modelErrorTag);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.errorTagView.setVisibility(modelShowErrorTagGoneModelShowErrorTagVisibleModelShowErrorTagVisibile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
