package at.dataphone.lakernel.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lakernel.BR;
import at.dataphone.lakernel.R;
import at.dataphone.lakernel.activities.KernelServiceActivity;
import at.dataphone.lakernel.models.KernelServiceModel;

/**
 * Shows the model's password error text in mboundView1 and toggles that view's visibility.
 * etPasswort is not updated from the model, and the activity is only stored.
 */
public class KernelService10PwBindingImpl extends KernelService10PwBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // etPasswort is placed at bindings index 2 by its id, out of 3 entries in total.
        sViewsWithIds.put(R.id.etPasswort, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public KernelService10PwBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private KernelService10PwBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes the public etPasswort field.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and both masks in executeBindings contain it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((KernelServiceModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((KernelServiceActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(KernelServiceModel Model) {
        // Moves observation to this model in slot 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setActivity(KernelServiceActivity Activity) {
        // Only stored. No expression reads the activity, so no bit is set.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((KernelServiceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(KernelServiceModel Model, int fieldId) {
        // Bits: model or _all 0x1, errorPasswort 0x4, showErrorPasswort 0x8.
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
        // Unknown property ids, passwort included, return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Later changes set fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showErrorPasswort = false;
        java.lang.String errorPasswort = null;
        int mboundView1Visibility = 0;
        KernelServiceModel Model = mModel;

        // 0x1d = 0x10 | 0x8 | 0x4 | 0x1.
        if ((dirtyFlags & 0x1dL) != 0) {

                // 0x15 = 0x10 | 0x4 | 0x1.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (Model != null) {
                        // read Model.errorPasswort
                        errorPasswort = Model.getErrorPasswort();
                    }
                }
                // 0x19 = 0x10 | 0x8 | 0x1.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (Model != null) {
                        // read Model.showErrorPasswort
                        showErrorPasswort = Model.isShowErrorPasswort();
                    }

                    if((dirtyFlags & 0x19L) != 0) {
                        if(showErrorPasswort) {
                                // 0x40 and 0x20 record which visibility branch was taken. No mask
                                // below reads them.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // read showErrorPasswort ? View.VISIBLE : View.GONE
                    mboundView1Visibility = ((showErrorPasswort) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Text and visibility update separately, so a hidden view can still receive new text.
            TextViewBindingAdapter.setText(this.mboundView1, errorPasswort);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): activity
        flag 2 (0x4L): model.errorPasswort
        flag 3 (0x8L): model.showErrorPasswort
        flag 4 (0x10L): null
        flag 5 (0x20L): model.showErrorPasswort ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.showErrorPasswort ? View.VISIBLE : View.GONE
    flag mapping end*/
}
