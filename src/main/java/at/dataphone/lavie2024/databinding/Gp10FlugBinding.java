/*
 * Declares the binding for the gp10_flug layout. It holds direct references to the etAirline and
 * etFlugnummer edit texts, plus bindable GpModel and GpActivity references set through abstract
 * setters that a concrete subclass implements. The static inflate and bind overloads create a
 * binding from the layout or attach one to an existing view. Those without a component argument
 * forward with DataBindingUtil's default component.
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
import at.dataphone.lavie2024.activities.GpActivity;
import at.dataphone.lavie2024.models.GpModel;

public abstract class Gp10FlugBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etAirline;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etFlugnummer;

    @Bindable
    protected GpModel mModel;
    @Bindable
    protected GpActivity mActivity;

    /**
     * The subclass passes both edit texts from its mapped views. They are kept final so callers
     * can read the input directly.
     */
    protected Gp10FlugBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatEditText etAirline
        , android.support.v7.widget.AppCompatEditText etFlugnummer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAirline = etAirline;
        this.etFlugnummer = etFlugnummer;
    }
    /**
     * Abstract so the subclass decides how a new model is registered and marked dirty.
     */
    public abstract void setModel(@Nullable GpModel model);
    @Nullable
    public GpModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable GpActivity activity);
    @Nullable
    public GpActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static Gp10FlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Gp10FlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.gp10_flug through inflateInternal; attachToRoot decides whether the
        // new view is added to root.
        return ViewDataBinding.<Gp10FlugBinding>inflateInternal(inflater, R.layout.gp10_flug, root, attachToRoot, component);
    }
    @NonNull
    public static Gp10FlugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Gp10FlugBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view is returned unattached.
        return ViewDataBinding.<Gp10FlugBinding>inflateInternal(inflater, R.layout.gp10_flug, null, false, component);
    }
    @NonNull
    public static Gp10FlugBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Gp10FlugBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from the gp10_flug layout.
        return (Gp10FlugBinding)bind(component, view, R.layout.gp10_flug);
    }
}
