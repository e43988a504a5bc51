/*
 * Base type for the binding of the configprinter20list_listitem layout, which shows one Printer
 * row. It keeps the current printer in a bindable field and leaves setItem to the concrete
 * subclass, which marks the views for refresh. The static inflate overloads inflate that layout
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

import at.dataphone.lavie2024.vie.Printer;

public abstract class ListViewConfigPrinter20Binding extends ViewDataBinding {
  @Bindable
  protected Printer mItem;

  protected ListViewConfigPrinter20Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the printer and schedules a rebind; it does not listen for later changes
   * inside the printer.
   */
  public abstract void setItem(@Nullable Printer item);

  @Nullable
  public Printer getItem() {
    return mItem;
  }

  @NonNull
  public static ListViewConfigPrinter20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.configprinter20list_listitem, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ListViewConfigPrinter20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ListViewConfigPrinter20Binding>inflateInternal(inflater, R.layout.configprinter20list_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewConfigPrinter20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.configprinter20list_listitem, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ListViewConfigPrinter20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListViewConfigPrinter20Binding>inflateInternal(inflater, R.layout.configprinter20list_listitem, null, false, component);
  }

  @NonNull
  public static ListViewConfigPrinter20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static ListViewConfigPrinter20Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from configprinter20list_listitem; the result is cast to
    // this type.
    return (ListViewConfigPrinter20Binding)bind(component, view, R.layout.configprinter20list_listitem);
  }
}
