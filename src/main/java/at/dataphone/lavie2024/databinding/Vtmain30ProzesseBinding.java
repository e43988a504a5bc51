/*
 * Declares the typed binding for the vtmain30_prozesse layout, holding the model and activity
 * variables that the layout reads. Every inflate path ends in ViewDataBinding.inflateInternal with
 * R.layout.vtmain30_prozesse, and bind ends in ViewDataBinding.bind with the same id. The subclass
 * returned there supplies setModel and setActivity. No view is exposed as a field, so callers
 * reach the views only through getRoot().
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.VtMainActivity;
import at.dataphone.lavie2024.models.VtMainModel;

public abstract class Vtmain30ProzesseBinding extends ViewDataBinding {
  @Bindable
  protected VtMainModel mModel;

  @Bindable
  protected VtMainActivity mActivity;

  protected Vtmain30ProzesseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(VtMainModel model);

  public VtMainModel getModel() {
    return mModel;
  }

  public abstract void setActivity(VtMainActivity activity);

  public VtMainActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the process-wide default component. attachToRoot decides whether the inflated tree joins
   * root or whether root only supplies layout parameters.
   */
  @NonNull
  public static Vtmain30ProzesseBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Vtmain30ProzesseBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot, Object component) {
    return ViewDataBinding.<Vtmain30ProzesseBinding>inflateInternal(inflater, R.layout.vtmain30_prozesse, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static Vtmain30ProzesseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Vtmain30ProzesseBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<Vtmain30ProzesseBinding>inflateInternal(inflater, R.layout.vtmain30_prozesse, null, false, component);
  }

  /**
   * The view must come from the vtmain30_prozesse layout, because the library is asked for that
   * layout's binding and the result is cast to this type.
   */
  public static Vtmain30ProzesseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Vtmain30ProzesseBinding bind(View view, Object component) {
    return (Vtmain30ProzesseBinding)bind(component, view, R.layout.vtmain30_prozesse);
  }
}
