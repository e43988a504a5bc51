/*
 * Base type for the binding of the cl20_kriterien_listitem layout, which shows one Kriteria row.
 * It keeps the current item in a bindable field and leaves setItem to the concrete subclass, which
 * also subscribes to the item's property changes. The static inflate overloads inflate that layout
 * and return its binding. The bind overloads attach a binding to a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component on.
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

import at.dataphone.lavie2024.vie.Kriteria;

public abstract class ListViewCl20Binding extends ViewDataBinding {
  /**
   * Current Kriteria, null until set; getItem returns it as is.
   */
  @Bindable
  protected Kriteria mItem;

  protected ListViewCl20Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass registers the item for change callbacks before storing it, so switching items
   * moves the listener with it.
   */
  public abstract void setItem(@Nullable Kriteria item);

  @Nullable
  public Kriteria getItem() {
    return mItem;
  }

  @NonNull
  public static ListViewCl20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cl20_kriterien_listitem, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ListViewCl20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ListViewCl20Binding>inflateInternal(inflater, R.layout.cl20_kriterien_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewCl20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cl20_kriterien_listitem, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ListViewCl20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListViewCl20Binding>inflateInternal(inflater, R.layout.cl20_kriterien_listitem, null, false, component);
  }

  @NonNull
  public static ListViewCl20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static ListViewCl20Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from cl20_kriterien_listitem; the result is cast to this
    // type.
    return (ListViewCl20Binding)bind(component, view, R.layout.cl20_kriterien_listitem);
  }
}
