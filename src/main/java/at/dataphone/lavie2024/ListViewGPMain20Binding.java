/*
 * Defines the binding type for the gpmain20_menu_listitem layout, with one LaListItem1 as its
 * bound item. The static inflate methods create the layout's views and return their binding, and
 * bind wraps views that already exist. Overloads that take no component pass DataBindingUtil's
 * default component on to the ones that do. setItem is abstract and is left to a subclass.
 */
package at.dataphone.lavie2024;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lakernel.item.LaListItem1;

public abstract class ListViewGPMain20Binding extends ViewDataBinding {
  /**
   * Holds whatever setItem last stored. It is null until then, and getItem returns it unchanged.
   */
  @Bindable
  protected LaListItem1 mItem;

  protected ListViewGPMain20Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LaListItem1 item);

  @Nullable
  public LaListItem1 getItem() {
    return mItem;
  }

  @NonNull
  public static ListViewGPMain20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewGPMain20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning. With attachToRoot false, root only
    // supplies layout parameters and the returned root view is not added to it.
    return ViewDataBinding.<ListViewGPMain20Binding>inflateInternal(inflater, R.layout.gpmain20_menu_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewGPMain20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewGPMain20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root view stays detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ListViewGPMain20Binding>inflateInternal(inflater, R.layout.gpmain20_menu_listitem, null, false, component);
  }

  public static ListViewGPMain20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewGPMain20Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is the same one the inflate methods use, so bind expects the root
    // view of that layout.
    return (ListViewGPMain20Binding)bind(component, view, R.layout.gpmain20_menu_listitem);
  }
}
