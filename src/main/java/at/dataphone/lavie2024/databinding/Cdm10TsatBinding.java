/*
 * Declares the typed binding for the cdm10_tsat layout. It exposes the layout's status button and
 * edit text as fields and holds three bindable variables: a CdmModel, a VtMainModel and a
 * CdmActivity. It also offers static inflate and bind factories. A subclass must implement the
 * three setters, because the getters here only return the protected fields. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.cdm10_tsat, and the result is cast to
 * this type.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.CdmActivity;
import at.dataphone.lavie2024.models.CdmModel;
import at.dataphone.lavie2024.models.VtMainModel;

abstract public class Cdm10TsatBinding extends ViewDataBinding {
    @NonNull
    public final Button btnStatus;
    @NonNull
    public final AppCompatEditText etTobt;
    @Bindable
    protected CdmModel mModel;
    @Bindable
    protected VtMainModel mVtMainModel;
    @Bindable
    protected CdmActivity mActivity;

    /**
     * Receives views that the subclass has already found in the inflated tree. _localFieldCount is
     * the number of observable variables the subclass may register listeners for.
     */
    protected Cdm10TsatBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnStatus, AppCompatEditText etTobt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStatus = btnStatus;
        this.etTobt = etTobt;
    }

    /**
     * An implementation must store the value in mModel, because getModel only returns that field.
     * The same holds for the other two setters and their fields.
     */
    public abstract void setModel(@Nullable CdmModel model);

    @Nullable
    public CdmModel getModel() {
        return mModel;
    }

    public abstract void setVtMainModel(@Nullable VtMainModel vtMainModel);

    @Nullable
    public VtMainModel getVtMainModel() {
        return mVtMainModel;
    }

    public abstract void setActivity(@Nullable CdmActivity activity);

    @Nullable
    public CdmActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static Cdm10TsatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cdm10TsatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<Cdm10TsatBinding>inflateInternal(inflater, R.layout.cdm10_tsat, root, attachToRoot, component);
    }

    @NonNull
    public static Cdm10TsatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cdm10TsatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<Cdm10TsatBinding>inflateInternal(inflater, R.layout.cdm10_tsat, null, false, component);
    }

    @NonNull
    public static Cdm10TsatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cdm10TsatBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view tree inflated from cdm10_tsat. The cast assumes the binding returned for
        // the view was made for that layout.
        return (Cdm10TsatBinding)bind(component, view, R.layout.cdm10_tsat);
    }
}
