/*
 * Declares the data-binding class for the kernel_info10_info layout. It holds the bindable
 * KernelInfoModel and offers static factories that either inflate that layout or bind an existing
 * view. The overloads without a binding component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which call inflateInternal or bind with the layout id. setModel stays
 * abstract so the implementing class can register the model and schedule a rebind.
 */
package at.dataphone.lakernel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lakernel.R;
import at.dataphone.lakernel.models.KernelInfoModel;

public abstract class KernelInfo10InfoBinding extends ViewDataBinding {
  @Bindable
  protected KernelInfoModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 1, for the model.
   */
  protected KernelInfo10InfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(KernelInfoModel model);

  public KernelInfoModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root, as with
   * LayoutInflater.inflate.
   */
  public static KernelInfo10InfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelInfo10InfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<KernelInfo10InfoBinding>inflateInternal(inflater, R.layout.kernel_info10_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  public static KernelInfo10InfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelInfo10InfoBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<KernelInfo10InfoBinding>inflateInternal(inflater, R.layout.kernel_info10_info, null, false, bindingComponent);
  }

  public static KernelInfo10InfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelInfo10InfoBinding bind(View view,
      Object bindingComponent) {
    return (KernelInfo10InfoBinding)bind(bindingComponent, view, R.layout.kernel_info10_info);
  }
}
