/*
 * Declares the binding type for la_permissions0100_handling, built by the static inflate and bind
 * methods from that layout resource. The subclass only stores the model and the activity, so
 * setting them changes nothing on screen. The getters give back whatever was set, or null.
 */
package at.dataphone.lakernel.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lakernel.R;
import at.dataphone.lakernel.activities.LaPermissionsActivity;
import at.dataphone.lakernel.models.LaPermissionsModel;

/**
 * Binding for la_permissions0100_handling, with a LaPermissionsModel and a LaPermissionsActivity
 * variable. The layout has no expressions and no view with an id.
 */
public abstract class LaPermissions0100HandlingBinding extends ViewDataBinding {
  @Bindable
  protected LaPermissionsModel mModel;

  @Bindable
  protected LaPermissionsActivity mActivity;

  /**
   * Only the root view exists, so no view fields are passed up.
   */
  protected LaPermissions0100HandlingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model without observing it, so later changes to the model do not cause
   * a rebind.
   */
  public abstract void setModel(LaPermissionsModel model);

  public LaPermissionsModel getModel() {
    return mModel;
  }

  public abstract void setActivity(LaPermissionsActivity activity);

  public LaPermissionsActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with the default binding component and attaches to root if attachToRoot is true.
   */
  public static LaPermissions0100HandlingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaPermissions0100HandlingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<LaPermissions0100HandlingBinding>inflateInternal(inflater, R.layout.la_permissions0100_handling, root, attachToRoot, bindingComponent);
  }

  public static LaPermissions0100HandlingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaPermissions0100HandlingBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<LaPermissions0100HandlingBinding>inflateInternal(inflater, R.layout.la_permissions0100_handling, null, false, bindingComponent);
  }

  /**
   * Looks up or creates the binding for an existing view, using the default component.
   */
  public static LaPermissions0100HandlingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast follows from passing this layout id to bind.
   */
  @Deprecated
  public static LaPermissions0100HandlingBinding bind(View view,
      Object bindingComponent) {
    return (LaPermissions0100HandlingBinding)bind(bindingComponent, view, R.layout.la_permissions0100_handling);
  }
}
