/*
 * Abstract data binding for the kernel_service20_menu_listitem layout, holding one LaListItem1
 * variable named item. The static inflate and bind helpers create a binding for that layout or
 * attach one to an existing view. The concrete subclass that DataBinderMapperImpl returns supplies
 * setItem and the view updates.
 */
package at.dataphone.lakernel;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lakernel.item.LaListItem1;

public abstract class ListViewKernelService20Binding extends ViewDataBinding {
  /**
   * Marked bindable so that changes can be announced under BR.item; subclasses write it in
   * setItem, and getItem returns it as is, possibly null.
   */
  @Bindable
  protected LaListItem1 mItem;

  protected ListViewKernelService20Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable LaListItem1 item);

  @Nullable
  public LaListItem1 getItem() {
    return mItem;
  }

  /**
   * Passes the default component to the four-argument overload; with attachToRoot true, the
   * inflated row is added to root.
   */
  @NonNull
  public static ListViewKernelService20Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListViewKernelService20Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListViewKernelService20Binding>inflateInternal(inflater, R.layout.kernel_service20_menu_listitem, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewKernelService20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListViewKernelService20Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ListViewKernelService20Binding>inflateInternal(inflater, R.layout.kernel_service20_menu_listitem, null, false, component);
  }

  @NonNull
  public static ListViewKernelService20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListViewKernelService20Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns ListViewKernelService20BindingImpl for
    // this layout when the view's tag matches; a wrong tag throws there instead.
    return (ListViewKernelService20Binding)bind(component, view, R.layout.kernel_service20_menu_listitem);
  }
}
