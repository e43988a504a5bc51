/*
 * Declares the typed binding for the configmain10_pw layout. It exposes the password field
 * etPasswort and holds the model and activity bound into the layout. Static factories either
 * inflate that layout or wrap a view already inflated from it. The setters are abstract, so a
 * subclass decides how a new model reaches the views, while the getters only return what was last
 * stored.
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
import at.dataphone.lavie2024.activities.ConfigMainActivity;
import at.dataphone.lavie2024.models.ConfigMainModel;

public abstract class Configmain10PwBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etPasswort;

    /**
     * Null until setModel runs in the subclass; getModel returns it unchanged.
     */
    @Bindable
    protected ConfigMainModel mModel;
    @Bindable
    protected ConfigMainActivity mActivity;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
     * subclass watches; Configmain10PwBindingImpl passes 1, for its single model slot.
     */
    protected Configmain10PwBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatEditText etPasswort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPasswort = etPasswort;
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
    public static Configmain10PwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so callers without a custom component can use this
        // three-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Configmain10PwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because R.layout.configmain10_pw is the layout inflated here; with
        // attachToRoot false, root only supplies layout parameters and is not given the new view.
        return (Configmain10PwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.configmain10_pw, root, attachToRoot, component);
    }
    @NonNull
    public static Configmain10PwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Configmain10PwBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached and has no parent
        // layout parameters.
        return (Configmain10PwBinding)ViewDataBinding.inflateInternal(inflater, R.layout.configmain10_pw, null, false, component);
    }

    /**
     * The view must be the root of a configmain10_pw layout, matching the layout id used in the
     * overload below.
     */
    public static Configmain10PwBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Configmain10PwBinding bind(@NonNull View view, @Nullable Object component) {
        return (Configmain10PwBinding)bind(component, view, R.layout.configmain10_pw);
    }
}
