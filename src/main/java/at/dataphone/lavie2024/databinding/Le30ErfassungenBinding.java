/*
 * Abstract binding for the le30_erfassungen layout. It holds three bindable variables, a LeModel,
 * a VtMainModel and a LeActivity, with getters, and leaves their setters to a subclass. Its static
 * inflate and bind entry points all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.le30_erfassungen.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.LeActivity;
import at.dataphone.lavie2024.models.LeModel;
import at.dataphone.lavie2024.models.VtMainModel;

public abstract class Le30ErfassungenBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected LeModel mModel;
    @Bindable
    protected VtMainModel mVtMainModel;
    @Bindable
    protected LeActivity mActivity;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding and sets how many observable slots
     * the subclass can register.
     */
    protected Le30ErfassungenBinding(Object _bindingComponent, View _root, int _localFieldCount
         ) {
        super(_bindingComponent, _root, _localFieldCount
             );
    }
    /**
     * In the shown implementation, each setter stores the value, marks a dirty bit and requests a
     * rebind.
     */
    public abstract void setModel(LeModel Model);
    public LeModel getModel() {
        return mModel;
    }
    public abstract void setVtMainModel(VtMainModel VtMainModel);
    public VtMainModel getVtMainModel() {
        return mVtMainModel;
    }
    public abstract void setActivity(LeActivity Activity);
    public LeActivity getActivity() {
        return mActivity;
    }
    /**
     * This overload and the other convenience overloads pass DataBindingUtil.getDefaultComponent()
     * on to the deprecated variants that take a component.
     */
    public static Le30ErfassungenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Le30ErfassungenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return android.databinding.ViewDataBinding.<Le30ErfassungenBinding>inflateInternal(inflater, R.layout.le30_erfassungen, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root is null and the view is not attached.
     */
    public static Le30ErfassungenBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Le30ErfassungenBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return android.databinding.ViewDataBinding.<Le30ErfassungenBinding>inflateInternal(inflater, R.layout.le30_erfassungen, null, false, component);
    }
    public static Le30ErfassungenBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from le30_erfassungen.
     */
    @Deprecated
    public static Le30ErfassungenBinding bind(android.view.View view, Object component) {
        return (Le30ErfassungenBinding)bind(component, view, R.layout.le30_erfassungen);
    }
}
