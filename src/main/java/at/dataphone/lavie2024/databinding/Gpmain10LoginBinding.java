/*
 * Typed binding for the gpmain10_login layout. It exposes the user edit text, holds the bindable
 * model and activity that a concrete subclass applies, and offers static inflate and bind
 * factories. Each factory without a component argument delegates to its overload with
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component pass
 * R.layout.gpmain10_login to ViewDataBinding and cast the result to this type.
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

public abstract class Gpmain10LoginBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etUser;
    @Bindable
    protected at.dataphone.lavie2024.models.GpMainModel mModel;
    @Bindable
    protected at.dataphone.lavie2024.activities.GpMainActivity mActivity;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; etUser comes from
     * the views the subclass has mapped.
     */
    protected Gpmain10LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatEditText etUser
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUser = etUser;
    }
    public abstract void setModel(@Nullable at.dataphone.lavie2024.models.GpMainModel model);
    @Nullable
    public at.dataphone.lavie2024.models.GpMainModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable at.dataphone.lavie2024.activities.GpMainActivity activity);
    @Nullable
    public at.dataphone.lavie2024.activities.GpMainActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static Gpmain10LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gpmain10LoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (Gpmain10LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gpmain10_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Gpmain10LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gpmain10LoginBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (Gpmain10LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gpmain10_login, null, false, bindingComponent);
    }
    @NonNull
    public static Gpmain10LoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gpmain10LoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated gpmain10_login layout; the cast assumes the
        // binding created for it has this type.
        return (Gpmain10LoginBinding)bind(bindingComponent, view, R.layout.gpmain10_login);
    }
}
