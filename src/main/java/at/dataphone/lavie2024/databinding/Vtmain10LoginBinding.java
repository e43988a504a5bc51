/*
 * Base type for the login layout's binding. It exposes the editable etUser field and holds the
 * VtMainModel and VtMainActivity variables, whose setters a subclass supplies. Every static
 * inflate and bind overload hands the vtmain10_login layout to the data binding runtime and casts
 * the result to this type. The overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

public abstract class Vtmain10LoginBinding extends android.databinding.ViewDataBinding {

        // views
        public final AppCompatEditText etUser;
    // variables
    @Bindable protected at.dataphone.lavie2024.models.VtMainModel mModel;
    /**
     * Protected so the subclass setters can assign them. The getters return the last stored value,
     * which is null before any set.
     */
    @Bindable protected at.dataphone.lavie2024.activities.VtMainActivity mActivity;

    protected Vtmain10LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText etUser
        ) {
            // The base class reserves _localFieldCount observable slots for variables that the
            // subclass registers.
            super(_bindingComponent, _root, _localFieldCount);
            this.etUser = etUser;
        }
        public abstract void setModel(@Nullable at.dataphone.lavie2024.models.VtMainModel Model);

    @Nullable
    public at.dataphone.lavie2024.models.VtMainModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable at.dataphone.lavie2024.activities.VtMainActivity Activity);

    @Nullable
    public at.dataphone.lavie2024.activities.VtMainActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public static Vtmain10LoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static Vtmain10LoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates vtmain10_login through the runtime. The cast fails if that layout belongs to a
        // different binding class.
        return (Vtmain10LoginBinding) ViewDataBinding.inflateInternal(inflater, at.dataphone.lavie2024.R.layout.vtmain10_login, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static Vtmain10LoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static Vtmain10LoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the caller attaches the returned root itself.
        return (Vtmain10LoginBinding) ViewDataBinding.inflateInternal(inflater, at.dataphone.lavie2024.R.layout.vtmain10_login, null, false, bindingComponent);
    }
    @Nullable
    public static Vtmain10LoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static Vtmain10LoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from vtmain10_login instead of inflating a new one.
        return (Vtmain10LoginBinding)bind(bindingComponent, view, at.dataphone.lavie2024.R.layout.vtmain10_login);
    }
}
