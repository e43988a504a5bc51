/*
 * Declares the typed binding for the configprinter10pw layout. It pairs a ConfigPrinterModel and a
 * ConfigPrinterActivity with the etPasswort field. Static inflate and bind overloads create or
 * wrap that layout and cast the result to this type. The abstract setters leave it to a subclass
 * how a new model reaches the views, and the getters return the stored references, which are null
 * until set.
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

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.ConfigPrinterActivity;
import at.dataphone.lavie2024.models.ConfigPrinterModel;

public abstract class Configprinter10pwBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etPasswort;

    /**
     * Set through the subclass's setModel; getModel returns it unchanged.
     */
    @Bindable
    protected ConfigPrinterModel mModel;
    @Bindable
    protected ConfigPrinterActivity mActivity;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass watches.
     */
    protected Configprinter10pwBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatEditText etPasswort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPasswort = etPasswort;
    }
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
    public static Configprinter10pwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Configprinter10pwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because R.layout.configprinter10pw is the layout inflated here.
        return (Configprinter10pwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.configprinter10pw, root, attachToRoot, component);
    }
    @NonNull
    public static Configprinter10pwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Configprinter10pwBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the root view comes back detached, without parent layout
        // parameters.
        return (Configprinter10pwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.configprinter10pw, null, false, component);
    }

    public static Configprinter10pwBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Configprinter10pwBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a configprinter10pw layout, matching the layout id passed
        // here.
        return (Configprinter10pwBinding)bind(component, view, R.layout.configprinter10pw);
    }
}
