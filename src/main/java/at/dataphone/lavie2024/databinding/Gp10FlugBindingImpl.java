/*
 * Keeps four text views in step with a GpModel: an MDE-ID line, a user-name line with its
 * visibility, and the airline and flight-number error texts with their visibility. setModel
 * registers the model as the single observed object in slot 0. Each property change the model
 * reports goes through onFieldChange and onChangeModel, which set one bit in mDirtyFlags. A rebind
 * then runs executeBindings, which copies and clears the bits and writes only the views whose mask
 * overlaps them. The two edit fields are handed to the base class and receive no values here.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;

public class Gp10FlugBindingImpl extends Gp10FlugBinding {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views are found by id rather than by binding tag: etAirline lands in bindings slot
        // 5 and etFlugnummer in slot 6, after the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.etAirline, 5);
        sViewsWithIds.put(R.id.etFlugnummer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 shows the MDE-ID text and mboundView2 the user name with its visibility.
     * mboundView3 shows the airline error and mboundView4 the flight-number error, each with its
     * visibility. mboundView0 is the root layout and gets no values.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public Gp10FlugBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 7 slots; the size must cover
        // the highest slot used, 6 for etFlugnummer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Gp10FlugBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; only the model, registered in slot 0, is
        // watched.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatEditText) bindings[5]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view, once the
        // reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks every view dirty, so the first executeBindings fills all of them even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit, and every view mask in executeBindings contains
                // it (0x205, 0x209, 0x211, 0x221, 0x241, 0x281, 0x301). Assigning it instead of
                // OR-ing drops older bits, since this one bit already selects all seven writes.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare leave this false, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        // variable ids: 75 = model, 1 = activity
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

    @Override
    public void setModel(@Nullable at.dataphone.lavie2024.models.GpModel Model) {
        // Moves the slot-0 listener from the previous model to this one, so only this model's
        // property changes reach onFieldChange; null simply unregisters.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 stands for the whole model and appears in every mask, so a new model, or
            // null, refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable at.dataphone.lavie2024.activities.GpActivity Activity) {
        // Only stores the reference: it sets no dirty bit, schedules no rebind, and
        // executeBindings reads no activity value.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object; any other id returns false, and a false return
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((at.dataphone.lavie2024.models.GpModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit: baseMdeId 0x4, baseUserName 0x8, baseShowUserName
     * 0x10, errorAirline 0x20, showErrorAirline 0x40, errorFlugnummer 0x80, showErrorFlugnummer
     * 0x100. BR._all maps to 0x1, the same bit as a new model, so every view refreshes.
     */
    private boolean onChangeModel(at.dataphone.lavie2024.models.GpModel Model, int fieldId) {
        // all properties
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
        // errorAirline
        else if (fieldId == BR.errorAirline) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showErrorAirline
        else if (fieldId == BR.showErrorAirline) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // errorFlugnummer
        else if (fieldId == BR.errorFlugnummer) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showErrorFlugnummer
        else if (fieldId == BR.showErrorFlugnummer) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Properties not bound here set no bit, and the false return requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change reported during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelBaseMdeId = null;
        java.lang.String javaLangStringMDEIDJavaLangObjectNull = null;
        int modelShowErrorAirlineViewGONEViewVISIBLE = 0;
        java.lang.String modelBaseUserName = null;
        java.lang.String javaLangStringBENUTZERJavaLangObjectNull = null;
        boolean modelBaseShowUserName = false;
        int modelBaseShowUserNameViewVISIBLEViewINVISIBLE = 0;
        boolean modelShowErrorFlugnummer = false;
        int modelShowErrorFlugnummerViewGONEViewVISIBLE = 0;
        java.lang.String modelErrorFlugnummer = null;
        java.lang.String modelErrorAirline = null;
        boolean modelShowErrorAirline = false;
        // The model is read once into a local. If it is null, the defaults stay: the header texts
        // become "MDE-ID: null" and "Benutzer: null" through string concatenation, the error texts
        // are null, both error views are GONE and the user-name view is INVISIBLE.
        at.dataphone.lavie2024.models.GpModel model = mModel;

        // 0x3fd covers every bit from 0x1 to 0x200 except 0x2, which nothing sets; when none of
        // them is set, no model getter is called.
        if ((dirtyFlags & 0x3fdL) != 0) {


            if ((dirtyFlags & 0x205L) != 0) {

                    if (model != null) {
                        // read model.baseMdeId
                        modelBaseMdeId = model.getBaseMdeId();
                    }
            }
            // Example: with only 0x40 set, 0x40 & 0x241 is nonzero, so isShowErrorAirline is read.
            // true yields View.VISIBLE and mboundView3 shows; false yields View.GONE and the view
            // takes no space.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (model != null) {
                        // read model.showErrorAirline
                        modelShowErrorAirline = model.isShowErrorAirline();
                    }
                // The branch bits 0x800 (true) and 0x400 (false) exist only in the local copy and
                // never reach mDirtyFlags.
                if((dirtyFlags & 0x241L) != 0) {
                    if(modelShowErrorAirline) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.showErrorAirline ? View.VISIBLE : View.GONE
                    modelShowErrorAirlineViewGONEViewVISIBLE = ((modelShowErrorAirline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x221L) != 0) {

                    if (model != null) {
                        // read model.errorAirline
                        modelErrorAirline = model.getErrorAirline();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.showErrorFlugnummer
                        modelShowErrorFlugnummer = model.isShowErrorFlugnummer();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(modelShowErrorFlugnummer) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.showErrorFlugnummer ? View.VISIBLE : View.GONE
                    modelShowErrorFlugnummerViewGONEViewVISIBLE = ((modelShowErrorFlugnummer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x281L) != 0) {

                    if (model != null) {
                        // read model.errorFlugnummer
                        modelErrorFlugnummer = model.getErrorFlugnummer();
                    }
            }
            // The user-name line uses INVISIBLE rather than GONE, so hiding it keeps its space in
            // the layout.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (model != null) {
                        // read model.baseShowUserName
                        modelBaseShowUserName = model.isBaseShowUserName();
                    }
                if((dirtyFlags & 0x211L) != 0) {
                    if(modelBaseShowUserName) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
                    modelBaseShowUserNameViewVISIBLEViewINVISIBLE = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            if ((dirtyFlags & 0x209L) != 0) {

                    if (model != null) {
                        // read model.baseUserName
                        modelBaseUserName = model.getBaseUserName();
                    }
            }
        }

        // Example: a baseUserName change sets only 0x8, so 0x205 misses, 0x209 matches and 0x211
        // misses. Only the "Benutzer: " text of mboundView2 is rebuilt and written, and its
        // visibility stays untouched.
        if ((dirtyFlags & 0x205L) != 0) {

                // read ("MDE-ID: ") + (model.baseMdeId)
                javaLangStringMDEIDJavaLangObjectNull = ("MDE-ID: ") + (modelBaseMdeId);
        }
        if ((dirtyFlags & 0x209L) != 0) {

                // read ("Benutzer: ") + (model.baseUserName)
                javaLangStringBENUTZERJavaLangObjectNull = ("Benutzer: ") + (modelBaseUserName);
        }

        // Each view write uses the same mask as the read that feeds it, so a view is touched only
        // when its source value is dirty.
        if ((dirtyFlags & 0x205L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringMDEIDJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringBENUTZERJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.mboundView2.setVisibility(modelBaseShowUserNameViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelErrorAirline);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.mboundView3.setVisibility(modelShowErrorAirlineViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelErrorFlugnummer);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView4.setVisibility(modelShowErrorFlugnummerViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
