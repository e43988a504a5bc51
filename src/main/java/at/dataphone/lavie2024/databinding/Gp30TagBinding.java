/*
 * Declares the typed binding for the gp30_tag layout: the etTag edit field, the model and activity
 * variables with their getters, and static factories. Overloads without a component take
 * DataBindingUtil's default component and delegate to deprecated twins. Those twins call
 * inflateInternal or bind with the gp30_tag id and cast the result to this type. A subclass
 * implements the two setters and must store into mModel and mActivity for the getters to return
 * them.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Gp30TagBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etTag;
    // variables
    @Bindable protected at.dataphone.lavie2024.models.GpModel mModel;
    @Bindable protected at.dataphone.lavie2024.activities.GpActivity mActivity;

    /**
     * _localFieldCount is the number of observable slots the base class reserves for registered
     * objects.
     */
    protected Gp30TagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatEditText etTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etTag = etTag;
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
    public static Gp30TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gp30TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters.
        return (Gp30TagBinding) ViewDataBinding.inflateInternal(inflater, at.dataphone.lavie2024.R.layout.gp30_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Gp30TagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gp30TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is neither attached nor given parent layout parameters.
        return (Gp30TagBinding) ViewDataBinding.inflateInternal(inflater, at.dataphone.lavie2024.R.layout.gp30_tag, null, false, bindingComponent);
    }
    @NonNull
    public static Gp30TagBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Gp30TagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view tree already inflated from gp30_tag instead of creating a new one.
        return (Gp30TagBinding)bind(bindingComponent, view, at.dataphone.lavie2024.R.layout.gp30_tag);
    }
}
