/*
 * Binds a GpMainModel to the login layout's MDE-ID, version and user name text views; the user
 * edit text is passed up to the base class. Setters and model property callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * calls only the getters whose bits are set, and writes the matching views. Bit 0x1 (new model)
 * and bit 0x80 (full refresh) are in every mask, so either one refreshes all views. The activity
 * is stored but never read during binding.
 */
package at.dataphone.lavie2024.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Gpmain10LoginBindingImpl extends Gpmain10LoginBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the user edit text in slot 4 of the 5-slot bindings array, after the root layout
        // and the three text views in slots 0 to 3; the constructor passes bindings[4] to the
        // superclass as etUser.
        sViewsWithIds.put(R.id.etUser, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView mdeIdView;
    @NonNull
    private final android.widget.TextView versionView;
    @NonNull
    private final android.widget.TextView userNameView;

    public Gpmain10LoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Gpmain10LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the model, at local field id 0.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatEditText) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mdeIdView = (android.widget.TextView) bindings[1];
        this.mdeIdView.setTag(null);
        this.versionView = (android.widget.TextView) bindings[2];
        this.versionView.setTag(null);
        this.userNameView = (android.widget.TextView) bindings[3];
        this.userNameView.setTag(null);
        // Links the root view to this binding and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and appears in every mask of executeBindings, so
                // the next pass rewrites all three text views and the user name visibility.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false, so the caller knows the variable is not part of this layout.
        boolean variableSet = true;
        // 75: model, 1: activity
        if (BR.model == variableId) {
            setModel((at.dataphone.lavie2024.models.GpMainModel) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((at.dataphone.lavie2024.activities.GpMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable at.dataphone.lavie2024.models.GpMainModel Model) {
        // Moves the observer on local field 0 to the new model, so its later property changes
        // reach onFieldChange; null stops observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.GpMainActivity Activity) {
        // Only stored: executeBindings never reads the activity, so no bit is set and no rebind is
        // requested.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.GpMainModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps model property ids to bits: _all to 0x1, then 0x4 MDE-ID, 0x8 version name, 0x10
     * version code, 0x20 user name and 0x40 user name visibility; true means a rebind is due, and
     * any other id returns false.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.GpMainModel Model, int fieldId) {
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
        else if (fieldId == BR.baseVersionName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.baseVersionCode) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so changes made during the pass set
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        int modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis = 0;
        java.lang.String stringConcatModelBaseVersionName = null;
        java.lang.String modelBaseVersionName = null;
        java.lang.String stringConcatModelBaseVersionNameJavaLangStringAndJavaLangString___ = null;
        java.lang.String stringConcatModelBaseVersionNameModelBaseVersionCode = null;
        java.lang.String stringConcatModelBaseMdeId = null;
        java.lang.String modelBaseMdeId = null;
        java.lang.String stringConcatModelBaseVersionCode = null;
        java.lang.String modelBaseVersionCode = null;
        at.dataphone.lavie2024.models.GpMainModel model = mModel;
        java.lang.String stringConcatModelBaseUserName = null;
        boolean modelBaseShowUserName = false;

        // 0xfd covers every model bit plus 0x80; 0x2 is left out because nothing here depends on
        // the activity.
        if ((dirtyFlags & 0xfdL) != 0) {


            // With a null model the flag stays false and the user name view becomes INVISIBLE,
            // still taking its space.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.baseShowUserName
                        modelBaseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(modelBaseShowUserName) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // A null model leaves the name null, and string concatenation then gives "Benutzer:
            // null".
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.baseUserName
                        stringConcatModelBaseUserName = model.getBaseUserName();
                    }


                    // read ("Benutzer: ") + (model.baseUserName)
                    stringConcatModelBaseUserName = ("Benutzer: ") + (stringConcatModelBaseUserName);
            }
            // Name and code share one text, so a change to either (0x8 or 0x10, both inside 0x99)
            // re-reads both getters and rebuilds the whole string. For example, name "1.2" and
            // code "5" give "Version: 1.2 (5)". A null model gives "Version: null (null)".
            if ((dirtyFlags & 0x99L) != 0) {

                    if (model != null) {
                        // read model.baseVersionName
                        modelBaseVersionName = model.getBaseVersionName();
                        // read model.baseVersionCode
                        modelBaseVersionCode = model.getBaseVersionCode();
                    }


                    // read ("Version: ") + (model.baseVersionName)
                    stringConcatModelBaseVersionName = ("Version: ") + (modelBaseVersionName);


                    // read ("Version: ") + (model.baseVersionName) + (" (")
                    stringConcatModelBaseVersionNameJavaLangStringAndJavaLangString___ = (stringConcatModelBaseVersionName) + (" (");


                    // read ("Version: ") + (model.baseVersionName) + (" (") + (model.baseVersionCode)
                    stringConcatModelBaseVersionNameModelBaseVersionCode = (stringConcatModelBaseVersionNameJavaLangStringAndJavaLangString___) + (modelBaseVersionCode);


                    // read ("Version: ") + (model.baseVersionName) + (" (") + (model.baseVersionCode) + (")")
                    stringConcatModelBaseVersionCode = (stringConcatModelBaseVersionNameModelBaseVersionCode) + (")");
            }
            // With a null model the id stays null and the text becomes "MDE-ID: null".
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.baseMdeId
                        modelBaseMdeId = model.getBaseMdeId();
                    }


                    // read ("MDE-ID: ") + (model.baseMdeId)
                    stringConcatModelBaseMdeId = ("MDE-ID: ") + (modelBaseMdeId);
            }
        }
        // Each view is written only when its bits are present, matching the block that computed
        // its value; the other views keep their current text.
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mdeIdView, stringConcatModelBaseMdeId);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, stringConcatModelBaseVersionCode);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, stringConcatModelBaseUserName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.userNameView.setVisibility(modelBaseShowUserNameVisibleModelBaseShowUserNameInvisibleModelBaseShowUserNameInvis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
