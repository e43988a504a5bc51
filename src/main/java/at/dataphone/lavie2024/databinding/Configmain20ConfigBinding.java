/*
 * Declares the typed binding for the configmain20_config layout. It exposes the two buttons and
 * four text fields as public views and holds the bound model and activity. Static inflate
 * overloads create the layout with or without a parent, and bind wraps a view already inflated
 * from it; each casts the result to this type. Setting the model or activity is left to a
 * subclass, and the getters return the stored references, which are null until set.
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
import at.dataphone.lavie2024.activities.ConfigMainActivity;
import at.dataphone.lavie2024.models.ConfigMainModel;

public abstract class Configmain20ConfigBinding extends ViewDataBinding {
    @NonNull
    public final Button btnDphLogLevel;
    @NonNull
    public final Button btnStatus;
    @NonNull
    public final AppCompatEditText etDphUrlConsole;
    @NonNull
    public final AppCompatEditText etVieCdmUpdatetimeSec;
    @NonNull
    public final AppCompatEditText etVieFlightUpdatetimeMin;
    @NonNull
    public final AppCompatEditText etVieUrlService;

    /**
     * Written by setModel in the subclass, which also notifies BR.model; getModel returns it
     * unchanged.
     */
    @Bindable
    protected ConfigMainModel mModel;
    @Bindable
    protected ConfigMainActivity mActivity;

    /**
     * The view arguments come in this fixed order, and the subclass picks each one from its slot
     * in the bindings array. Reordering the parameters here means changing that call as well.
     */
    protected Configmain20ConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnDphLogLevel
      , Button btnStatus
      , AppCompatEditText etDphUrlConsole
      , AppCompatEditText etVieCdmUpdatetimeSec
      , AppCompatEditText etVieFlightUpdatetimeMin
      , AppCompatEditText etVieUrlService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDphLogLevel = btnDphLogLevel;
        this.btnStatus = btnStatus;
        this.etDphUrlConsole = etDphUrlConsole;
        this.etVieCdmUpdatetimeSec = etVieCdmUpdatetimeSec;
        this.etVieFlightUpdatetimeMin = etVieFlightUpdatetimeMin;
        this.etVieUrlService = etVieUrlService;
    }
    public abstract void setModel(@Nullable ConfigMainModel model);
    @Nullable
    public ConfigMainModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable ConfigMainActivity activity);
    @Nullable
    public ConfigMainActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static Configmain20ConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; a non-null root with attachToRoot false supplies layout
        // parameters without attaching the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Configmain20ConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (Configmain20ConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.configmain20_config, root, attachToRoot, component);
    }
    @NonNull
    public static Configmain20ConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Configmain20ConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the root view comes back detached.
        return (Configmain20ConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.configmain20_config, null, false, component);
    }

    public static Configmain20ConfigBinding bind(@NonNull View view) {
        // The view must be the root of a configmain20_config layout, matching the layout id used
        // in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Configmain20ConfigBinding bind(@NonNull View view, @Nullable Object component) {
        return (Configmain20ConfigBinding)bind(component, view, R.layout.configmain20_config);
    }
}
