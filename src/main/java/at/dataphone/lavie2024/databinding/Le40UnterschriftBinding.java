/*
 * Abstract binding for the le40_unterschrift layout. It exposes four views as fields (an edit
 * text, two LinearLayouts and a RelativeLayout) and three bindable variables with getters and
 * abstract setters. Its static inflate and bind methods all resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.le40_unterschrift, and the shorter
 * overloads fill in DataBindingUtil.getDefaultComponent().
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.LeActivity;
import at.dataphone.lavie2024.models.LeModel;
import at.dataphone.lavie2024.models.VtMainModel;

public abstract class Le40UnterschriftBinding extends ViewDataBinding {

    // views
    public final android.support.v7.widget.AppCompatEditText etName;
    /**
     * These public final view fields are set once in the constructor, so callers can use them
     * directly once the binding exists.
     */
    public final android.widget.LinearLayout llsignature;
    public final android.widget.LinearLayout llsignatureOverlay;
    public final android.widget.RelativeLayout rl;
    // variables
    @Bindable
    protected LeModel mModel;
    @Bindable
    protected VtMainModel mVtMainModel;
    @Bindable
    protected LeActivity mActivity;

    /**
     * A subclass passes the four views in after mapping the layout, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected Le40UnterschriftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatEditText etName, android.widget.LinearLayout llsignature, android.widget.LinearLayout llsignatureOverlay, android.widget.RelativeLayout rl) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.etName = etName;
        this.llsignature = llsignature;
        this.llsignatureOverlay = llsignatureOverlay;
        this.rl = rl;
    }
    /**
     * Setters are abstract, and each getter returns whatever the subclass last stored, which is
     * null before any setter runs.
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
     * The convenience overloads pass DataBindingUtil.getDefaultComponent() to the deprecated
     * variants that take a component.
     */
    public static Le40UnterschriftBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Le40UnterschriftBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return android.databinding.ViewDataBinding.<Le40UnterschriftBinding>inflateInternal(inflater, R.layout.le40_unterschrift, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root is null and the view is not attached.
     */
    public static Le40UnterschriftBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Le40UnterschriftBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return android.databinding.ViewDataBinding.<Le40UnterschriftBinding>inflateInternal(inflater, R.layout.le40_unterschrift, null, false, component);
    }
    public static Le40UnterschriftBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from le40_unterschrift.
     */
    @Deprecated
    public static Le40UnterschriftBinding bind(android.view.View view, Object component) {
        return (Le40UnterschriftBinding)bind(component, view, R.layout.le40_unterschrift);
    }
}
