/*
 * Declares the data-binding class for the kernel_mdeid10_mdeid layout. It exposes the layout's
 * AppCompatEditText as etMdeId, holds the bindable KernelMdeIdModel, and offers static factories
 * that inflate the layout or bind an existing view. Overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call inflateInternal or
 * bind with the layout id. setModel stays abstract so the implementation can register the model
 * and schedule a rebind.
 */
package at.dataphone.lakernel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lakernel.R;
import at.dataphone.lakernel.models.KernelMdeIdModel;

public abstract class KernelMdeid10MdeidBinding extends ViewDataBinding {
  @SuppressWarnings("unused")
  public final AppCompatEditText etMdeId;

  @Bindable
  protected KernelMdeIdModel mModel;

  protected KernelMdeid10MdeidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etMdeId) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once, from the view the subclass found by its id.
    this.etMdeId = etMdeId;
  }

  public abstract void setModel(KernelMdeIdModel model);

  public KernelMdeIdModel getModel() {
    return mModel;
  }

  public static KernelMdeid10MdeidBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelMdeid10MdeidBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<KernelMdeid10MdeidBinding>inflateInternal(inflater, R.layout.kernel_mdeid10_mdeid, root, attachToRoot, bindingComponent);
  }

  public static KernelMdeid10MdeidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelMdeid10MdeidBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<KernelMdeid10MdeidBinding>inflateInternal(inflater, R.layout.kernel_mdeid10_mdeid, null, false, bindingComponent);
  }

  public static KernelMdeid10MdeidBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelMdeid10MdeidBinding bind(View view,
      Object bindingComponent) {
    return (KernelMdeid10MdeidBinding)bind(bindingComponent, view, R.layout.kernel_mdeid10_mdeid);
  }
}
