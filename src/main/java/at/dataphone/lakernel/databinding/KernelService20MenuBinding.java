/*
 * Declares the binding type for kernel_service20_menu. Its subclass puts the model's list adapter
 * and the activity's item click listener on a list view. It is created only through the static
 * inflate and bind methods, which resolve to the layout resource. Until a non-null model is set,
 * the list gets no adapter.
 */
package at.dataphone.lakernel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lakernel.R;
import at.dataphone.lakernel.activities.KernelServiceActivity;
import at.dataphone.lakernel.models.KernelServiceModel;

/**
 * Binding for kernel_service20_menu, with a KernelServiceModel and a KernelServiceActivity
 * variable. No view has an id, so there are no public view fields.
 */
public abstract class KernelService20MenuBinding extends ViewDataBinding {
  @Bindable
  protected KernelServiceModel mModel;

  @Bindable
  protected KernelServiceActivity mActivity;

  /**
   * The subclass passes 1 as the local field count, which is the one slot that observes the model.
   */
  protected KernelService20MenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(KernelServiceModel model);

  public KernelServiceModel getModel() {
    return mModel;
  }

  /**
   * In the subclass, setting the activity marks its bit and rebinds the item click listener.
   */
  public abstract void setActivity(KernelServiceActivity activity);

  public KernelServiceActivity getActivity() {
    return mActivity;
  }

  /**
   * Attaches to root only when attachToRoot is true. The other inflate overload passes a null
   * root.
   */
  public static KernelService20MenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelService20MenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<KernelService20MenuBinding>inflateInternal(inflater, R.layout.kernel_service20_menu, root, attachToRoot, bindingComponent);
  }

  public static KernelService20MenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KernelService20MenuBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<KernelService20MenuBinding>inflateInternal(inflater, R.layout.kernel_service20_menu, null, false, bindingComponent);
  }

  public static KernelService20MenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload takes an explicit binding component. The non-deprecated bind passes
   * the default one.
   */
  @Deprecated
  public static KernelService20MenuBinding bind(View view,
      Object bindingComponent) {
    return (KernelService20MenuBinding)bind(bindingComponent, view, R.layout.kernel_service20_menu);
  }
}
