/*
 * Base type for the binding of the cl10_type_listitem layout, which shows one LaListItem1 row. It
 * keeps the current item in a bindable field and leaves setItem to the concrete subclass, which
 * marks the views for refresh. The static inflate overloads inflate that layout and return its
 * binding. The bind overloads attach a binding to a view already inflated from it. Overloads
 * without a component pass DataBindingUtil's default component on.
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

public abstract class ListViewCl10Binding extends ViewDataBinding {
  /**
   * Last item passed to setItem; null until one is set, and getItem returns it as is.
   */
  @Bindable
  protected LaListItem1 mItem;

  protected ListViewCl10Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item and schedules a rebind; a null item clears the row's text.
   */
  public abstract void setItem(@Nullable LaListItem1 item);

  @Nullable
  public LaListItem1 getItem() {
    return mItem;
  }

  @NonNull
  public static ListViewCl10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cl10_type_listitem, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ListViewCl10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ListViewCl10Binding>inflateInternal(inflater, R.layout.cl10_type_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewCl10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cl10_type_listitem, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ListViewCl10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListViewCl10Binding>inflateInternal(inflater, R.layout.cl10_type_listitem, null, false, component);
  }

  @NonNull
  public static ListViewCl10Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static ListViewCl10Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from cl10_type_listitem; the result is cast to this type.
    return (ListViewCl10Binding)bind(component, view, R.layout.cl10_type_listitem);
  }
}
