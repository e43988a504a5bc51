/*
 * Defines the binding type for the program10_menu_listitem layout, with one LaListItem1 as its
 * bound item. inflate creates the layout's views and returns their binding, and bind wraps views
 * that already exist. Overloads that take no component delegate with DataBindingUtil's default
 * component. setItem is abstract and must be implemented by a subclass.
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

public abstract class ListViewProgram10Binding extends ViewDataBinding {
  /**
   * Holds the item last given to setItem, or null before any call; getItem returns it directly.
   */
  @Bindable
  protected LaListItem1 mItem;

  protected ListViewProgram10Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LaListItem1 item);

  @Nullable
  public LaListItem1 getItem() {
    return mItem;
  }

  @NonNull
  public static ListViewProgram10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewProgram10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated root view is
    // not added to it.
    return ViewDataBinding.<ListViewProgram10Binding>inflateInternal(inflater, R.layout.program10_menu_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewProgram10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewProgram10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<ListViewProgram10Binding>inflateInternal(inflater, R.layout.program10_menu_listitem, null, false, component);
  }

  public static ListViewProgram10Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewProgram10Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the same layout id as inflate, so view is expected to be the root of that layout.
    return (ListViewProgram10Binding)bind(component, view, R.layout.program10_menu_listitem);
  }
}
