/*
 * Keeps the six text views of kernel_info10_info in step with a KernelInfoModel. setModel and the
 * model's property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears that word under the lock, calls only the getters whose bits are set, and
 * writes text only to the views those values feed. Bit 0x1 stands for a new model or a change to
 * all fields, bits 0x2 through 0x200 for single properties, and 0x400 for invalidateAll.
 */
package at.dataphone.lakernel.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lakernel.BR;

public class KernelInfo10InfoBindingImpl extends KernelInfo10InfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, because no view in this layout is looked up by its id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public KernelInfo10InfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views in slots 0 to 6: the root LinearLayout first, then the six
        // text views, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private KernelInfo10InfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field, the model, is tracked; updateRegistration and onFieldChange refer
        // to it as index 0.
        super(bindingComponent, root, 1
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
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets the 0x400 bit so the first executeBindings fills every view, even before a model
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone is part of every view mask and so
                // forces a full refresh.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false and leave the binding unchanged. A
        // value of another type throws ClassCastException in the cast.
        if (BR.model == variableId) {
            setModel((at.dataphone.lakernel.models.KernelInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(at.dataphone.lakernel.models.KernelInfoModel Model) {
        // Registers the new model as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new model refreshes all six text views.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own model property, then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only registered field; any other index is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lakernel.models.KernelInfoModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit and returns true so the base class
     * schedules a rebind; unknown ids return false. BR._all sets 0x1, which refreshes every view.
     * For example, a kernelVersionCode change sets 0x80, and only the kernel text mask 0x4c1
     * contains that bit.
     */
    private boolean onChangeModel(at.dataphone.lakernel.models.KernelInfoModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.androidVersion) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.androidVersionSDK) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.androidDeviceWlanIp) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.baseVersionName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.baseVersionCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.kernelVersionName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.kernelVersionCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.symbolVersionName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.symbolVersionCode) {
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
            // Takes and clears the flags in one locked step, so a change arriving during binding
            // sets fresh bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidVersion = null;
        java.lang.String androidVersionSDK = null;
        java.lang.String androidDeviceWlanIp = null;
        java.lang.String baseVersionNameAndBaseVersionCodeString = null;
        java.lang.String kernelVersionNameAndKernelVersionCodeString = null;
        java.lang.String symbolVersionNameAndSymbolVersionCodeString = null;
        java.lang.String baseVersionCode = null;
        // Read once into a local, so every getter in this pass uses the same model even if
        // setModel runs meanwhile.
        at.dataphone.lakernel.models.KernelInfoModel Model = mModel;
        java.lang.String kernelVersionName = null;
        java.lang.String symbolVersionName = null;
        java.lang.String baseVersionName = null;
        java.lang.String symbolVersionCode = null;
        java.lang.String kernelVersionCode = null;

        // 0x7ff covers all eleven bits; getters are called only when one of them is set.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // Each mask is the property's own bit plus 0x1 and 0x400; for example, 0x403 =
                // 0x400 | 0x2 | 0x1 for androidVersion.
                if ((dirtyFlags & 0x403L) != 0) {
                    if (Model != null) {
                        // read Model.androidVersion
                        androidVersion = Model.getAndroidVersion();
                    }
                }
                if ((dirtyFlags & 0x409L) != 0) {
                    if (Model != null) {
                        // read Model.androidDeviceWlanIp
                        androidDeviceWlanIp = Model.getAndroidDeviceWlanIp();
                    }
                }
                // 0x431 joins both base-version bits because one text shows both name and code.
                // With a null model both stay null and the text becomes "null (null)"; otherwise
                // name 1.2 and code 12 give "1.2 (12)".
                if (((dirtyFlags & 0x431L) != 0)) {
                        if (Model != null) {
                            // read Model.baseVersionCode
                            baseVersionCode = Model.getBaseVersionCode();
                            // read Model.baseVersionName
                            baseVersionName = Model.getBaseVersionName();
                        }

                        // "name (code)"
                        baseVersionNameAndBaseVersionCodeString = ("" + (baseVersionName) + (" (") + (baseVersionCode)) + (")");
                }
                // Follows the same scheme for the kernel version: 0x4c1 = 0x400 | 0x80 | 0x40 |
                // 0x1.
                if (((dirtyFlags & 0x4c1L) != 0)) {
                        if (Model != null) {
                            // read Model.kernelVersionName
                            kernelVersionName = Model.getKernelVersionName();
                            // read Model.kernelVersionCode
                            kernelVersionCode = Model.getKernelVersionCode();
                        }

                        // "name (code)"
                        kernelVersionNameAndKernelVersionCodeString = ("" + (kernelVersionName) + (" (") + (kernelVersionCode)) + (")");
                }
                // 0x701 = 0x400 | 0x200 | 0x100 | 0x1, for the symbol version pair.
                if (((dirtyFlags & 0x701L) != 0)) {
                        if (Model != null) {
                            // read Model.symbolVersionCode
                            symbolVersionCode = Model.getSymbolVersionCode();
                            // read Model.symbolVersionName
                            symbolVersionName = Model.getSymbolVersionName();
                        }

                        // "name (code)"
                        symbolVersionNameAndSymbolVersionCodeString = ("" + (symbolVersionName) + (" (") + (symbolVersionCode)) + (")");
                }
                if ((dirtyFlags & 0x405L) != 0) {
                    if (Model != null) {
                        // read Model.androidVersionSDK
                        androidVersionSDK = Model.getAndroidVersionSDK();
                    }
                }
        }
        // The writes use the same masks as the reads, so a view is touched only when its value was
        // recomputed. A null string from a missing model is passed through as it is.
        if ((dirtyFlags & 0x403L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, androidVersion);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, androidVersionSDK);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, androidDeviceWlanIp);
        }
        if ((dirtyFlags & 0x431L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, baseVersionNameAndBaseVersionCodeString);
        }
        if ((dirtyFlags & 0x4c1L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, kernelVersionNameAndKernelVersionCodeString);
        }
        if ((dirtyFlags & 0x701L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, symbolVersionNameAndSymbolVersionCodeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
