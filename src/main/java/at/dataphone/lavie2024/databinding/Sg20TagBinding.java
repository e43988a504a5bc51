/*
 * Base type for the tag layout's binding. It exposes the editable etTag field and holds the
 * SgModel and SgActivity variables, whose setters a subclass supplies. Every static inflate and
 * bind overload passes the sg20_tag layout to the data binding runtime and casts the result to
 * this type. The overloads without a component use DataBindingUtil's default component.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

public abstract class Sg20TagBinding extends android.databinding.ViewDataBinding {

        // views
        public final AppCompatEditText etTag;
    // variables
    @Bindable protected at.dataphone.lavie2024.models.SgModel mModel;
    /**
     * Both variables are protected so the subclass's setters can assign them. The getters return
     * whatever was last stored, which is null before any set.
     */
    @Bindable protected at.dataphone.lavie2024.activities.SgActivity mActivity;

    protected Sg20TagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatEditText etTag
        ) {
            // _localFieldCount tells the base class how many observable slots to reserve for
            // registered variables.
            super(_bindingComponent, _root, _localFieldCount);
            this.etTag = etTag;
        }
        public abstract void setModel(@Nullable at.dataphone.lavie2024.models.SgModel Model);

    @Nullable
    public at.dataphone.lavie2024.models.SgModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable at.dataphone.lavie2024.activities.SgActivity Activity);

    @Nullable
    public at.dataphone.lavie2024.activities.SgActivity getActivity() {
        return mActivity;
    }

    @Nullable
    public static Sg20TagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static Sg20TagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflation goes through inflateInternal with the sg20_tag layout id. The cast fails
        // if that layout maps to a different binding class.
        return (Sg20TagBinding) ViewDataBinding.inflateInternal(inflater, at.dataphone.lavie2024.R.layout.sg20_tag, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static Sg20TagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static Sg20TagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the inflated root is not attached anywhere. The caller
        // adds it to a view tree.
        return (Sg20TagBinding) ViewDataBinding.inflateInternal(inflater, at.dataphone.lavie2024.R.layout.sg20_tag, null, false, bindingComponent);
    }
    @Nullable
    public static Sg20TagBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static Sg20TagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that is already inflated from sg20_tag instead of inflating a new one.
        return (Sg20TagBinding)bind(bindingComponent, view, at.dataphone.lavie2024.R.layout.sg20_tag);
    }
}
