/*
 * Declares the typed binding for the cl10_type layout. It holds a ClModel, a VtMainModel and a
 * ClActivity as bindable variables with getters, and offers static inflate and bind factories. No
 * views are exposed as public fields, so the subclass keeps all bound views private. Every factory
 * resolves to R.layout.cl10_type and casts the result to this type.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.ClActivity;
import at.dataphone.lavie2024.models.ClModel;
import at.dataphone.lavie2024.models.VtMainModel;

abstract public class Cl10TypeBinding extends ViewDataBinding {
    @Bindable
    protected ClModel mModel;
    @Bindable
    protected VtMainModel mVtMainModel;
    @Bindable
    protected ClActivity mActivity;

    /**
     * Only passes its arguments to ViewDataBinding. _localFieldCount sets how many observable
     * variables the subclass may register listeners for.
     */
    protected Cl10TypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store into mModel, which getModel returns.
     */
    public abstract void setModel(@Nullable ClModel model);

    @Nullable
    public ClModel getModel() {
        return mModel;
    }

    public abstract void setVtMainModel(@Nullable VtMainModel vtMainModel);

    @Nullable
    public VtMainModel getVtMainModel() {
        return mVtMainModel;
    }

    public abstract void setActivity(@Nullable ClActivity activity);

    @Nullable
    public ClActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static Cl10TypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cl10TypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<Cl10TypeBinding>inflateInternal(inflater, R.layout.cl10_type, root, attachToRoot, component);
    }

    @NonNull
    public static Cl10TypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cl10TypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<Cl10TypeBinding>inflateInternal(inflater, R.layout.cl10_type, null, false, component);
    }

    @NonNull
    public static Cl10TypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Cl10TypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view tree inflated from cl10_type. The cast assumes the binding returned for
        // it was made for that layout.
        return (Cl10TypeBinding)bind(component, view, R.layout.cl10_type);
    }
}
