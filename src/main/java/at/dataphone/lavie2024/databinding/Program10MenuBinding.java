/*
 * Abstract binding type for the program10_menu layout. It holds the model and activity variables
 * that the generated subclass sets, and its static inflate and bind factories return instances
 * through ViewDataBinding. It exposes no view fields, so callers reach the layout only through
 * those variables.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.R;

public abstract class Program10MenuBinding extends android.databinding.ViewDataBinding {
    /**
     * Written only by the subclass setter; getModel returns the last value set, which may be null.
     */
    @Nullable
    @Bindable
    protected at.dataphone.lavie2024.models.ProgramModel mModel;
    @Nullable
    @Bindable
    protected at.dataphone.lavie2024.activities.ProgramActivity mActivity;
    /**
     * _localFieldCount is the number of observable objects the subclass watches.
     */
    protected Program10MenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable at.dataphone.lavie2024.models.ProgramModel Model);
    @Nullable
    public at.dataphone.lavie2024.models.ProgramModel getModel() {
        return mModel;
    }
    public abstract void setActivity(@Nullable at.dataphone.lavie2024.activities.ProgramActivity Activity);
    @Nullable
    public at.dataphone.lavie2024.activities.ProgramActivity getActivity() {
        return mActivity;
    }
    /**
     * Uses the process-wide default DataBindingComponent.
     */
    @NonNull
    public static Program10MenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Program10MenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<Program10MenuBinding>inflateInternal(inflater, R.layout.program10_menu, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent: root is null and attachToRoot is false, so the caller must add the
     * returned root view itself.
     */
    @NonNull
    public static Program10MenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Program10MenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return android.databinding.ViewDataBinding.<Program10MenuBinding>inflateInternal(inflater, R.layout.program10_menu, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from program10_menu instead of inflating a new one.
     */
    @NonNull
    public static Program10MenuBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Program10MenuBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (Program10MenuBinding)bind(bindingComponent, view, R.layout.program10_menu);
    }
}
