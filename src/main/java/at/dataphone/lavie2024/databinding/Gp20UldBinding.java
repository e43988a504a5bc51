/*
 * Declares the typed binding for the gp20_uld layout: the etUld edit field, the model and activity
 * variables with their getters, and static factories. Each factory overload without a component
 * fetches DataBindingUtil's default component and delegates to its deprecated twin. That twin
 * calls inflateInternal or bind with the gp20_uld id and casts the result. Subclasses supply the
 * two setters, which must store into mModel and mActivity for the getters to return them.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Gp20UldBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etUld;
    // variables
    @Bindable protected at.dataphone.lavie2024.models.GpModel mModel;
    @Bindable protected at.dataphone.lavie2024.activities.GpActivity mActivity;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for registered
     * objects.
     */
    protected Gp20UldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatEditText etUld) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUld = etUld;
    }
    public abstract void setModel(@Nullable at.dataphone.lavie2024.models.GpModel Model);
    @Nullable
    public at.dataphone.lavie2024.models.GpModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable at.dataphone.lavie2024.activities.GpActivity Activity);
    @Nullable
    public at.dataphone.lavie2024.activities.GpActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public static Gp20UldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gp20UldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the new view is added to root; otherwise root only supplies
        // layout parameters.
        return (Gp20UldBinding) ViewDataBinding.inflateInternal(inflater, at.dataphone.lavie2024.R.layout.gp20_uld, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Gp20UldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gp20UldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the view is neither attached nor given parent layout
        // parameters.
        return (Gp20UldBinding) ViewDataBinding.inflateInternal(inflater, at.dataphone.lavie2024.R.layout.gp20_uld, null, false, bindingComponent);
    }
    @NonNull
    public static Gp20UldBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gp20UldBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view tree already inflated from gp20_uld instead of inflating a new one.
        return (Gp20UldBinding)bind(bindingComponent, view, at.dataphone.lavie2024.R.layout.gp20_uld);
    }
}
