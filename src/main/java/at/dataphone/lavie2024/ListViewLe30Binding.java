/*
 * Defines the binding type for the le30_erfassungen_listitem layout, with one Leistung as its
 * bound item. The static inflate methods create the layout's views and return their binding, and
 * bind wraps a view tree that already exists. Overloads without a component use DataBindingUtil's
 * default component. setItem is abstract, so a subclass decides how the item reaches the views.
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

import at.dataphone.lavie2024.database.Leistung;

public abstract class ListViewLe30Binding extends ViewDataBinding {
  /**
   * Set only through setItem and returned as is by getItem. It is null until an item is set.
   */
  @Bindable
  protected Leistung mItem;

  protected ListViewLe30Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Leistung item);

  @Nullable
  public Leistung getItem() {
    return mItem;
  }

  @NonNull
  public static ListViewLe30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewLe30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<ListViewLe30Binding>inflateInternal(inflater, R.layout.le30_erfassungen_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewLe30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListViewLe30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached.
    return ViewDataBinding.<ListViewLe30Binding>inflateInternal(inflater, R.layout.le30_erfassungen_listitem, null, false, component);
  }

  public static ListViewLe30Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewLe30Binding bind(@NonNull View view, @Nullable Object component) {
    // The same layout id as in the inflate methods ties this binding to that layout's root view.
    return (ListViewLe30Binding)bind(component, view, R.layout.le30_erfassungen_listitem);
  }
}
