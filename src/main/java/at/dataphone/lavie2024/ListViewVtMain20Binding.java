/*
 * Declares the binding type for the vtmain20_flug_listitem row layout, holding the bindable Flug
 * item that the implementation's setItem applies to the views. Every static inflate and bind
 * overload ends in inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package at.dataphone.lavie2024;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lavie2024.database.Flug;

public abstract class ListViewVtMain20Binding extends ViewDataBinding {
    @Bindable
    protected Flug mItem;

    protected ListViewVtMain20Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item, mark it dirty and request a rebind; getItem returns whatever
     * was last stored, which may be null.
     */
    public abstract void setItem(Flug item);

    public Flug getItem() {
        return mItem;
    }
    public static ListViewVtMain20Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListViewVtMain20Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ListViewVtMain20Binding>inflateInternal(inflater, R.layout.vtmain20_flug_listitem, root, attachToRoot, bindingComponent);
    }
    public static ListViewVtMain20Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListViewVtMain20Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ListViewVtMain20Binding>inflateInternal(inflater, R.layout.vtmain20_flug_listitem, null, false, bindingComponent);
    }
    public static ListViewVtMain20Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListViewVtMain20Binding bind(View view, Object bindingComponent) {
        // The cast expects a view that was inflated from vtmain20_flug_listitem.
        return (ListViewVtMain20Binding)bind(bindingComponent, view, R.layout.vtmain20_flug_listitem);
    }
}
