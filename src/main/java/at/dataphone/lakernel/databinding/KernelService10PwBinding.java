/*
 * Declares the binding type for the kernel_service10_pw layout. The static inflate and bind
 * methods create it from that layout resource, and the generated subclass implements the two
 * setters. Callers set the model and the activity after inflating. The getters only return the
 * stored fields, so they stay null until then.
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
import at.dataphone.lakernel.activities.KernelServiceActivity;
import at.dataphone.lakernel.models.KernelServiceModel;

/**
 * Binding for kernel_service10_pw. Exposes the edit text etPasswort, a KernelServiceModel and a
 * KernelServiceActivity variable.
 */
public abstract class KernelService10PwBinding extends ViewDataBinding {
  /**
   * etPasswort has an id but no expression. The activity fills it and writes it back to the model
   * through its own TextWatcher.
   */
  @SuppressWarnings("unused")
  public final AppCompatEditText etPasswort;

  /**
   * Written by the subclass's setModel, which also registers the model in local slot 0 so that its
   * property changes schedule a rebind.
   */
  @Bindable
  protected KernelServiceModel mModel;

  @Bindable
  protected KernelServiceActivity mActivity;

  /**
   * The subclass passes 1 as the local field count, which is the one observed slot, used for the
   * model.
   */
  protected KernelService10PwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPasswort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPasswort = etPasswort;
  }

  public abstract void setModel(KernelServiceModel model);

  public KernelServiceModel getModel() {
    return mModel;
  }

  public abstract void setActivity(KernelServiceActivity activity);

  public KernelServiceActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated root is added to
   * root.
   */
  public static KernelService10PwBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelService10PwBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<KernelService10PwBinding>inflateInternal(inflater, R.layout.kernel_service10_pw, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  public static KernelService10PwBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelService10PwBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<KernelService10PwBinding>inflateInternal(inflater, R.layout.kernel_service10_pw, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from kernel_service10_pw, using the default component.
   */
  public static KernelService10PwBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelService10PwBinding bind(View view,
      Object bindingComponent) {
    return (KernelService10PwBinding)bind(bindingComponent, view, R.layout.kernel_service10_pw);
  }
}
