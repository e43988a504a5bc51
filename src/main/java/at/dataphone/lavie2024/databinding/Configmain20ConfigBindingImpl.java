/*
 * Binds a ConfigMainModel to the configuration layout. The log-level and mode buttons show
 * dphLogLevel and vieProgModus as text, and four error TextViews each show a message and a
 * VISIBLE/GONE state: for the console URL, the service URL, the CDM update time and the flight
 * update time. setModel and model property events each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits, and for each bound value reads the
 * getter and calls the view setter only when that value's bit, the model bit or the invalidate-all
 * bit is set. Every access to mDirtyFlags is under synchronized(this), and the stored activity is
 * never read in a binding.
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

public class Configmain20ConfigBindingImpl extends Configmain20ConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etDphUrlConsole, 7);
        sViewsWithIds.put(R.id.etVieUrlService, 8);
        sViewsWithIds.put(R.id.etVieCdmUpdatetimeSec, 9);
        // The four EditTexts have ids and take slots 7 to 10 (console URL, service URL, CDM
        // seconds, flight minutes). Slots 0 to 6 are the root, the two buttons and the four error
        // TextViews, hence the 11 slots in mapBindings below.
        sViewsWithIds.put(R.id.etVieFlightUpdatetimeMin, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public Configmain20ConfigBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, sIncludes, sViewsWithIds));
    }
    private Configmain20ConfigBindingImpl(DataBindingComponent _bindingComponent, View _root
        , Object[] _bindings) {
        // 1 watched slot, for the model. The views follow the abstract constructor's parameter
        // order, not the slot numbers: slot 9 (CDM time) comes before 10 (flight time), and slot 8
        // (service URL) comes last.
        super(_bindingComponent, _root, 1
            , (android.widget.Button) _bindings[1]
            , (android.widget.Button) _bindings[2]
            , (AppCompatEditText) _bindings[7]
            , (AppCompatEditText) _bindings[9]
            , (AppCompatEditText) _bindings[10]
            , (AppCompatEditText) _bindings[8]
            );
        // Both buttons get a string tag of "eventId_" plus a name, readable through getTag;
        // btnStatus carries the name btnVieProgModus rather than its own field name.
        this.btnDphLogLevel.setTag("eventId_" + "btnDphLogLevel");
        this.btnStatus.setTag("eventId_" + "btnVieProgModus");
        this.mboundView0 = (android.widget.LinearLayout) _bindings[0];
        // The remaining mapped views have their tags cleared once they are stored in fields.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) _bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) _bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) _bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) _bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(_root);
        // Starts with only the invalidate-all bit 0x1000, which is in every mask in
        // executeBindings, so the first pass reads all ten model values and sets all twelve view
        // attributes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bits, because 0x1000 alone triggers every read and
                // setter.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it here, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, which resets mDirtyFlags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException at the
        // cast.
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
        // Moves the property listener to the new model on slot 0, or drops it for null, so later
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model refreshes all ten bound values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setActivity(@Nullable ConfigMainActivity Activity) {
        // Stores the reference only; no bit is set and no rebind is requested, since no binding
        // reads mActivity.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ConfigMainModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ConfigMainModel Model, int fieldId) {
        // Each property bound in the layout sets its own bit and returns true to ask for a rebind.
        // BR._all sets the model bit, which refreshes everything, and property ids not bound here
        // return false.
        if (fieldId == BR._all) {
            // whole model
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.dphLogLevel) {
            // model.dphLogLevel
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.vieProgModus) {
            // model.vieProgModus
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.errorDphUrlConsole) {
            // model.errorDphUrlConsole
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorDphUrlConsole) {
            // model.showErrorDphUrlConsole
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.errorVieUrlService) {
            // model.errorVieUrlService
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorVieUrlService) {
            // model.showErrorVieUrlService
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.errorVieCdmUpdatetimeSec) {
            // model.errorVieCdmUpdatetimeSec
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorVieCdmUpdatetimeSec) {
            // model.showErrorVieCdmUpdatetimeSec
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.errorVieFlightUpdatetimeMin) {
            // model.errorVieFlightUpdatetimeMin
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showErrorVieFlightUpdatetimeMin) {
            // model.showErrorVieFlightUpdatetimeMin
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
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
            // Snapshot then clear under the lock, so changes that arrive while views are being
            // updated set new bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean modelShowErrorVieFlightUpdatetimeMin = false;
        int modelShowErrorDphUrlConsoleViewVISIBLEViewGONE = 0;
        boolean modelShowErrorVieUrlService = false;
        boolean modelShowErrorDphUrlConsole = false;
        java.lang.String modelErrorDphUrlConsole = null;
        int modelShowErrorVieCdmUpdatetimeSecViewVISIBLEViewGONE = 0;
        int modelShowErrorVieFlightUpdatetimeMinViewVISIBLEViewGONE = 0;
        java.lang.String modelErrorVieCdmUpdatetimeSec = null;
        java.lang.String modelVieProgModus = null;
        java.lang.String modelDphLogLevel = null;
        java.lang.String modelErrorVieFlightUpdatetimeMin = null;
        int modelShowErrorVieUrlServiceViewVISIBLEViewGONE = 0;
        java.lang.String modelErrorVieUrlService = null;
        boolean modelShowErrorVieCdmUpdatetimeSec = false;
        at.dataphone.lavie2024.models.ConfigMainModel model = mModel;

        // 0x1ffd covers bit 0 and bits 2 to 12, so all reads are skipped when no known bit is set.
        if ((dirtyFlags & 0x1ffdL) != 0) {

            // Each mask is model 0x1 plus invalidate all 0x1000 plus that value's own bit, here
            // 0x4 for dphLogLevel. The same mask guards the matching setter further down, so a
            // value is read only when it will be written.
            if((dirtyFlags & 0x1005L) != 0) {
                if (model != null) {
                    // read dphLogLevel
                    modelDphLogLevel = model.getDphLogLevel();
                }
            }
            if((dirtyFlags & 0x1041L) != 0) {
                // With a null model every string stays null and every flag false, so the buttons
                // and error texts are cleared and all four error views are hidden.
                if (model != null) {
                    // read errorVieUrlService
                    modelErrorVieUrlService = model.getErrorVieUrlService();
                }
            }
            if((dirtyFlags & 0x1401L) != 0) {
                if (model != null) {
                    // read errorVieFlightUpdatetimeMin
                    modelErrorVieFlightUpdatetimeMin = model.getErrorVieFlightUpdatetimeMin();
                }
            }
            if((dirtyFlags & 0x1009L) != 0) {
                if (model != null) {
                    // read vieProgModus
                    modelVieProgModus = model.getVieProgModus();
                }
            }
            // Example: when only showErrorVieFlightUpdatetimeMin changed, dirtyFlags is 0x800;
            // 0x800 & 0x1801 is nonzero, so the flag is read and, if true, mboundView6 becomes
            // VISIBLE, while every other mask gives 0 and its view is left alone.
            if((dirtyFlags & 0x1801L) != 0) {
                if (model != null) {
                    // read showErrorVieFlightUpdatetimeMin
                    modelShowErrorVieFlightUpdatetimeMin = model.isShowErrorVieFlightUpdatetimeMin();
                }
                // 0x40000 and 0x20000 mark the taken branch in the local copy only; they never
                // reach mDirtyFlags.
                if(modelShowErrorVieFlightUpdatetimeMin) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // read showErrorVieFlightUpdatetimeMin ? View.VISIBLE : View.GONE
                modelShowErrorVieFlightUpdatetimeMinViewVISIBLEViewGONE = ((modelShowErrorVieFlightUpdatetimeMin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x1011L) != 0) {
                if (model != null) {
                    // read errorDphUrlConsole
                    modelErrorDphUrlConsole = model.getErrorDphUrlConsole();
                }
            }
            if((dirtyFlags & 0x1021L) != 0) {
                if (model != null) {
                    // read showErrorDphUrlConsole
                    modelShowErrorDphUrlConsole = model.isShowErrorDphUrlConsole();
                }
                if(modelShowErrorDphUrlConsole) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read showErrorDphUrlConsole ? View.VISIBLE : View.GONE
                modelShowErrorDphUrlConsoleViewVISIBLEViewGONE = ((modelShowErrorDphUrlConsole) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x1081L) != 0) {
                if (model != null) {
                    // read showErrorVieUrlService
                    modelShowErrorVieUrlService = model.isShowErrorVieUrlService();
                }
                if(modelShowErrorVieUrlService) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // read showErrorVieUrlService ? View.VISIBLE : View.GONE
                modelShowErrorVieUrlServiceViewVISIBLEViewGONE = ((modelShowErrorVieUrlService) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x1201L) != 0) {
                if (model != null) {
                    // read showErrorVieCdmUpdatetimeSec
                    modelShowErrorVieCdmUpdatetimeSec = model.isShowErrorVieCdmUpdatetimeSec();
                }
                if(modelShowErrorVieCdmUpdatetimeSec) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // read showErrorVieCdmUpdatetimeSec ? View.VISIBLE : View.GONE
                modelShowErrorVieCdmUpdatetimeSecViewVISIBLEViewGONE = ((modelShowErrorVieCdmUpdatetimeSec) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1101 pairs the CDM error text bit 0x100 with the model and invalidate-all bits,
            // the same mask as the mboundView5 text setter below.
            if((dirtyFlags & 0x1101L) != 0) {
                if (model != null) {
                    // read errorVieCdmUpdatetimeSec
                    modelErrorVieCdmUpdatetimeSec = model.getErrorVieCdmUpdatetimeSec();
                }
            }
        }
        // Setters run once per bound attribute: text on the two buttons, then text and visibility
        // on mboundView3 to mboundView6.
        if ((dirtyFlags & 0x1005L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnDphLogLevel, modelDphLogLevel);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnStatus, modelVieProgModus);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            // mboundView3 belongs to the console URL, mboundView4 to the service URL, mboundView5
            // to the CDM seconds and mboundView6 to the flight minutes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelErrorDphUrlConsole);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            this.mboundView3.setVisibility(modelShowErrorDphUrlConsoleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelErrorVieUrlService);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.mboundView4.setVisibility(modelShowErrorVieUrlServiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelErrorVieCdmUpdatetimeSec);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.mboundView5.setVisibility(modelShowErrorVieCdmUpdatetimeSecViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelErrorVieFlightUpdatetimeMin);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.mboundView6.setVisibility(modelShowErrorVieFlightUpdatetimeMinViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 2 (0x4L): model.dphLogLevel
        flag 3 (0x8L): model.vieProgModus
        flag 4 (0x10L): model.errorDphUrlConsole
        flag 5 (0x20L): model.showErrorDphUrlConsole
        flag 6 (0x40L): model.errorVieUrlService
        flag 7 (0x80L): model.showErrorVieUrlService
        flag 8 (0x100L): model.errorVieCdmUpdatetimeSec
        flag 9 (0x200L): model.showErrorVieCdmUpdatetimeSec
        flag 10 (0x400L): model.errorVieFlightUpdatetimeMin
        flag 11 (0x800L): model.showErrorVieFlightUpdatetimeMin
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): model.showErrorVieUrlService ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.showErrorVieUrlService ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.showErrorDphUrlConsole ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): model.showErrorDphUrlConsole ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): model.showErrorVieFlightUpdatetimeMin ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): model.showErrorVieFlightUpdatetimeMin ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): model.showErrorVieCdmUpdatetimeSec ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): model.showErrorVieCdmUpdatetimeSec ? View.VISIBLE : View.GONE
    flag mapping end*/
}
