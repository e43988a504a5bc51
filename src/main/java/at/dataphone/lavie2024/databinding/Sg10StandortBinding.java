/*
 * Abstract binding type for the sg10_standort layout. It exposes the etStandort edit field and
 * holds the SgModel and SgActivity variables that a generated subclass sets. Its static inflate
 * and bind factories return instances through ViewDataBinding.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.R;

public abstract class Sg10StandortBinding extends android.databinding.ViewDataBinding {
    /**
     * Resolved from the layout and passed in by the subclass constructor, so it can be used right
     * after inflate or bind without a lookup.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etStandort;
    @Nullable
    @Bindable
    protected at.dataphone.lavie2024.models.SgModel mModel;
    /**
     * Written only by the subclass setActivity; getActivity returns the last value, or null if
     * none was set.
     */
    @Nullable
    @Bindable
    protected at.dataphone.lavie2024.activities.SgActivity mActivity;
    /**
     * _localFieldCount is the number of observables the subclass watches; etStandort must be the
     * view already taken from the layout.
     */
    protected Sg10StandortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatEditText etStandort
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etStandort = etStandort;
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
    /**
     * Uses the process-wide default DataBindingComponent and may attach the result to root when
     * attachToRoot is true.
     */
    @NonNull
    public static Sg10StandortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Sg10StandortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<Sg10StandortBinding>inflateInternal(inflater, R.layout.sg10_standort, root, attachToRoot, bindingComponent);
    }
    /**
     * Passes a null parent and attachToRoot false, so the caller must add the returned root view
     * to a parent.
     */
    @NonNull
    public static Sg10StandortBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Sg10StandortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<Sg10StandortBinding>inflateInternal(inflater, R.layout.sg10_standort, null, false, bindingComponent);
    }
    /**
     * Builds the binding around a view already inflated from sg10_standort, using the default
     * component.
     */
    @NonNull
    public static Sg10StandortBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Sg10StandortBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (Sg10StandortBinding)bind(bindingComponent, view, R.layout.sg10_standort);
    }
}
