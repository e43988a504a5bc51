/*
 * Declares the binding for the configprinter20list layout, holding bindable model and activity
 * references that a concrete subclass applies to the views. Static factories either inflate that
 * layout or bind a view that already exists. The overloads without a component argument forward to
 * the ones that take it, passing DataBindingUtil's default component.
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

public abstract class Configprinter20listBinding extends ViewDataBinding {
    @Bindable
    protected ConfigPrinterModel mModel;
    @Bindable
    protected ConfigPrinterActivity mActivity;

    /**
     * _localFieldCount is the number of observable registration slots the subclass may use;
     * Configprinter20listBindingImpl passes 1.
     */
    protected Configprinter20listBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so the subclass can register the model for change notifications and mark it dirty.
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
    public static Configprinter20listBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Configprinter20listBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.configprinter20list and returns its binding;
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<Configprinter20listBinding>inflateInternal(inflater, R.layout.configprinter20list, root, attachToRoot, component);
    }
    @NonNull
    public static Configprinter20listBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Configprinter20listBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached to anything.
        return ViewDataBinding.<Configprinter20listBinding>inflateInternal(inflater, R.layout.configprinter20list, null, false, component);
    }
    @NonNull
    public static Configprinter20listBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Configprinter20listBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to come from the configprinter20list layout.
        return (Configprinter20listBinding)bind(component, view, R.layout.configprinter20list);
    }
}
