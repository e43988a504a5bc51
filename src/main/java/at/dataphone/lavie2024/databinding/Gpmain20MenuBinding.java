/*
 * Typed binding for the gpmain20_menu layout. It holds the bindable model and activity for a
 * concrete subclass to apply, and exposes no views as fields. The static inflate and bind
 * factories resolve R.layout.gpmain20_menu through ViewDataBinding and cast the result to this
 * type. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class Gpmain20MenuBinding extends ViewDataBinding {
    @Bindable
    protected at.dataphone.lavie2024.models.GpMainModel mModel;
    @Bindable
    protected at.dataphone.lavie2024.activities.GpMainActivity mActivity;

    protected Gpmain20MenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Passes the observed-field count straight to ViewDataBinding; no view references are kept
        // at this level.
        super(_bindingComponent, _root, _localFieldCount);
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
    public static Gpmain20MenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gpmain20MenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (Gpmain20MenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gpmain20_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Gpmain20MenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gpmain20MenuBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root view stays unattached until the caller adds it.
        return (Gpmain20MenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gpmain20_menu, null, false, bindingComponent);
    }
    @NonNull
    public static Gpmain20MenuBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gpmain20MenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated gpmain20_menu layout for the cast to hold.
        return (Gpmain20MenuBinding)bind(bindingComponent, view, R.layout.gpmain20_menu);
    }
}
