/*
 * Declares the binding for the configprinter30printer layout. It exposes the etBezeichung, etIp
 * and etPort edit texts, along with bindable model and activity references that a concrete
 * subclass applies to the views. Static inflate and bind overloads create a binding or attach one
 * to an existing view. Those without a component argument forward with DataBindingUtil's default
 * component.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.ConfigPrinterActivity;
import at.dataphone.lavie2024.models.ConfigPrinterModel;

public abstract class Configprinter30printerBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etBezeichung;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etIp;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etPort;

    @Bindable
    protected ConfigPrinterModel mModel;
    @Bindable
    protected ConfigPrinterActivity mActivity;

    /**
     * The subclass passes the three edit texts from its mapped views array. They are stored as
     * final fields so callers can read the input directly.
     */
    protected Configprinter30printerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatEditText etBezeichung
        , android.support.v7.widget.AppCompatEditText etIp
        , android.support.v7.widget.AppCompatEditText etPort
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etBezeichung = etBezeichung;
        this.etIp = etIp;
        this.etPort = etPort;
    }
    /**
     * Abstract so the subclass can register the model and mark it dirty.
     */
    public abstract void setModel(@Nullable ConfigPrinterModel model);
    @Nullable
    public ConfigPrinterModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable ConfigPrinterActivity activity);
    @Nullable
    public ConfigPrinterActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static Configprinter30printerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Configprinter30printerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.configprinter30printer through inflateInternal; attachToRoot decides
        // whether the view is added to root.
        return ViewDataBinding.<Configprinter30printerBinding>inflateInternal(inflater, R.layout.configprinter30printer, root, attachToRoot, component);
    }
    @NonNull
    public static Configprinter30printerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Configprinter30printerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view is returned unattached.
        return ViewDataBinding.<Configprinter30printerBinding>inflateInternal(inflater, R.layout.configprinter30printer, null, false, component);
    }
    @NonNull
    public static Configprinter30printerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Configprinter30printerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from the configprinter30printer layout.
        return (Configprinter30printerBinding)bind(component, view, R.layout.configprinter30printer);
    }
}
