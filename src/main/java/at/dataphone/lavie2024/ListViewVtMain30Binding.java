/*
 * Declares the binding type for the vtmain30_prozesse_listitem row layout, holding the bindable
 * LaListItem1 that the implementation's setItem applies to the views. Every static inflate and
 * bind overload ends in inflateInternal or bind with that layout id. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package at.dataphone.lavie2024;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lakernel.item.LaListItem1;

public abstract class ListViewVtMain30Binding extends ViewDataBinding {
    @Bindable
    protected LaListItem1 mItem;

    protected ListViewVtMain30Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item, mark it dirty and request a rebind; getItem then returns
     * this last stored value, which may be null.
     */
    public abstract void setItem(LaListItem1 item);

    public LaListItem1 getItem() {
        return mItem;
    }
    public static ListViewVtMain30Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListViewVtMain30Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ListViewVtMain30Binding>inflateInternal(inflater, R.layout.vtmain30_prozesse_listitem, root, attachToRoot, bindingComponent);
    }
    public static ListViewVtMain30Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListViewVtMain30Binding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and never attaches, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ListViewVtMain30Binding>inflateInternal(inflater, R.layout.vtmain30_prozesse_listitem, null, false, bindingComponent);
    }
    public static ListViewVtMain30Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListViewVtMain30Binding bind(View view, Object bindingComponent) {
        // The cast expects a view that was inflated from vtmain30_prozesse_listitem.
        return (ListViewVtMain30Binding)bind(bindingComponent, view, R.layout.vtmain30_prozesse_listitem);
    }
}
