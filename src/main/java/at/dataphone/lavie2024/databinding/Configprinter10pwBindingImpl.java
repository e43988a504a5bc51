/*
 * Shows a ConfigPrinterModel's errorPasswort text and its showErrorPasswort visibility in a
 * TextView that sits beside the etPasswort edit text. setModel registers the model as observed
 * slot 0 and marks bit 0x1. Later property changes reach onFieldChange and onChangeModel, which
 * set one dirty bit per property. executeBindings takes and clears those bits under the object
 * lock, then writes only the values whose bits are set. The public constructor must run
 * mapBindings before the private one casts the array entries, and it ends with invalidateAll so
 * the first pass writes both values.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Configprinter10pwBindingImpl extends Configprinter10pwBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts etPasswort at slot 2 of the bindings array so mapBindings can find that view by its
        // id; slots 0 and 1 are filled by mapBindings without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etPasswort, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public Configprinter10pwBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for an array of 3 views: index 0 is the root LinearLayout, 1 is the error TextView
        // and 2 is the edit text listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private Configprinter10pwBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves registration slot 0, which setModel and
        // onFieldChange use for the observed model.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone is enough: both masks in
                // executeBindings (0x15 and 0x19) include it, so one pass redraws both the text
                // and the visibility.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 75: model, 1: activity
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.ConfigPrinterModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.ConfigPrinterActivity) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable at.dataphone.lavie2024.models.ConfigPrinterModel Model) {
        // Registers the new model in slot 0, replacing whatever was registered there, so its
        // property notifications arrive at onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of both masks, so any new model, including null, refreshes both the
            // text and the visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.ConfigPrinterActivity Activity) {
        // Only stores the reference; it sets no bit and requests no rebind.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.ConfigPrinterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit and returns true so a rebind is scheduled; an id not
     * listed returns false and leaves the flags unchanged.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.ConfigPrinterModel Model, int fieldId) {
        // 0: whole model, 42: errorPasswort, 93: showErrorPasswort
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorPasswort) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorPasswort) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showErrorPasswortJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorPasswort = 0;
        java.lang.String errorPasswortMModelErrorPasswort = null;
        at.dataphone.lavie2024.models.ConfigPrinterModel model = mModel;
        boolean showErrorPasswort = false;

        // 0x19 is model (0x1), showErrorPasswort (0x8) and full invalidate (0x10) together. With a
        // null model the flag stays false, so the TextView becomes GONE.
        if ((dirtyFlags & 0x19L) != 0) {


                if (model != null) {
                    // read model.showErrorPasswort
                    showErrorPasswort = model.isShowErrorPasswort();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(showErrorPasswort) {
                        // The 0x40 and 0x20 bits only record the chosen branch in the local copy;
                        // mDirtyFlags is not touched.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read showErrorPasswort ? View.VISIBLE : View.GONE
                showErrorPasswortJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorPasswort = ((showErrorPasswort) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x15 is model, errorPasswort (0x4) and full invalidate together. Example: if only
        // errorPasswort fires, the flags are 0x4, so this block and setText run, while both 0x19
        // blocks are skipped and the visibility stays as it was.
        if ((dirtyFlags & 0x15L) != 0) {


                if (model != null) {
                    // read model.errorPasswort
                    errorPasswortMModelErrorPasswort = model.getErrorPasswort();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, errorPasswortMModelErrorPasswort);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(showErrorPasswortJavaLangObjectNullBooleanTrueVisibleGoneMModelShowErrorPasswort);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x10. Apart from this initializer, every access happens
     * inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): model.errorPasswort
        flag 3 (0x8L): model.showErrorPasswort
        flag 4 (0x10L): null
    flag mapping end*/
}
