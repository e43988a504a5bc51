/*
 * Keeps the password screen in step with a ConfigMainModel: its errorPasswort becomes the error
 * TextView's text, and showErrorPasswort sets that view to VISIBLE or GONE. setModel and model
 * property events set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and writes only the affected values. mDirtyFlags is shared by the setters, the
 * change callbacks and the binding pass, so every access to it sits inside synchronized(this). The
 * activity reference is stored but no binding reads it.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.ConfigMainActivity;
import at.dataphone.lavie2024.models.ConfigMainModel;

public class Configmain10PwBindingImpl extends Configmain10PwBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The EditText has an id and takes slot 2 of the bindings array; slots 0 and 1 are the
        // root LinearLayout and the error TextView, which gives the 3 slots requested in
        // mapBindings below.
        sViewsWithIds.put(R.id.etPasswort, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public Configmain10PwBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }
    private Configmain10PwBindingImpl(DataBindingComponent _bindingComponent, View _root
        , Object[] _bindings) {
        // 1 is the number of watched observable slots; slot 0 is the model registered in setModel.
        super(_bindingComponent, _root, 1
            , (AppCompatEditText) _bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) _bindings[0];
        // The mapped views have their tags cleared once they are stored in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) _bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(_root);
        // Starts with only the invalidate-all bit, so the first pass reads and writes every bound
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already satisfies every mask in
                // executeBindings; requestRebind below schedules the pass instead of running it
                // here.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell the variable is not part of this layout;
        // a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ConfigMainModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((ConfigMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ConfigMainModel Model) {
        // Moves the change listener to the new model on slot 0, or drops it for null, so later
        // property events reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable ConfigMainActivity Activity) {
        // Only stores the reference; no bit is set and no rebind is requested, since
        // executeBindings never reads mActivity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ConfigMainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ConfigMainModel Model, int fieldId) {
        // Returning true asks for a rebind; BR._all sets the model bit, which refreshes both
        // bindings, and property ids not bound here return false and change nothing.
        if (fieldId == BR._all) {
            // whole model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorPasswort) {
            // model.errorPasswort
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorPasswort) {
            // model.showErrorPasswort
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String modelErrorPasswort = null;
        int modelShowErrorPasswortViewVISIBLEViewGONE = 0;
        at.dataphone.lavie2024.models.ConfigMainModel model = mModel;
        boolean modelShowErrorPasswort = false;

        if ((dirtyFlags & 0x1dL) != 0) {

            // 0x15 is model 0x1, errorPasswort 0x4 and invalidate all 0x10. Example: when only
            // errorPasswort changed, the flags are 0x4, which passes here but not the 0x19 check,
            // so only the text is rewritten.
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read errorPasswort
                    modelErrorPasswort = model.getErrorPasswort();
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                // With a null model the text stays null and the flag false, so the error view is
                // cleared and hidden.
                if (model != null) {
                    // read showErrorPasswort
                    modelShowErrorPasswort = model.isShowErrorPasswort();
                }
                // 0x40 and 0x20 mark which branch of the ternary was taken, in the local copy
                // only; they never reach mDirtyFlags.
                if(modelShowErrorPasswort) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read showErrorPasswort ? View.VISIBLE : View.GONE
                modelShowErrorPasswortViewVISIBLEViewGONE = ((modelShowErrorPasswort) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelErrorPasswort);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(modelShowErrorPasswortViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): model.errorPasswort
        flag 3 (0x8L): model.showErrorPasswort
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): model.showErrorPasswort ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.showErrorPasswort ? View.VISIBLE : View.GONE
    flag mapping end*/
}
