/*
 * Declares the binding for the clear10_pw layout. It exposes the password field, holds the
 * bindable ClearModel and ClearActivity that subclasses assign, and offers static factories that
 * inflate or bind that layout through the data binding library.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.activities.ClearActivity;
import at.dataphone.lavie2024.models.ClearModel;

public abstract class Clear10PwBinding extends ViewDataBinding {
    /**
     * The password edit field, set once by the subclass constructor from the mapped views.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etPasswort;
    @Bindable
    protected ClearModel mModel;
    @Bindable
    protected ClearActivity mActivity;

    protected Clear10PwBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatEditText etPasswort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPasswort = etPasswort;
    }
    public abstract void setModel(@Nullable at.dataphone.lavie2024.models.ClearModel Model);
    @Nullable
    public ClearModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable at.dataphone.lavie2024.activities.ClearActivity Activity);
    @Nullable
    public ClearActivity getActivity() {
        return mActivity;
    }
    /**
     * Uses the app-wide default binding component. The overload it calls inflates
     * R.layout.clear10_pw and returns the matching binding instance.
     */
    @NonNull
    public static Clear10PwBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Clear10PwBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the new view is added to root. Otherwise root only supplies
        // layout parameters.
        return android.databinding.ViewDataBinding.<Clear10PwBinding>inflateInternal(inflater, at.dataphone.lavie2024.R.layout.clear10_pw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Clear10PwBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Clear10PwBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated view is neither attached to one nor sized by a
        // parent's layout parameters.
        return android.databinding.ViewDataBinding.<Clear10PwBinding>inflateInternal(inflater, at.dataphone.lavie2024.R.layout.clear10_pw, null, false, bindingComponent);
    }
    @NonNull
    public static Clear10PwBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Clear10PwBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of the clear10_pw layout instead of inflating a new one.
        return (Clear10PwBinding)bind(bindingComponent, view, at.dataphone.lavie2024.R.layout.clear10_pw);
    }
}
