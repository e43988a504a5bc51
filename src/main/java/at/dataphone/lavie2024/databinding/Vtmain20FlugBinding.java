/*
 * Declares the typed binding for the vtmain20_flug layout. It holds the etFlug edit text and the
 * model and activity variables that the layout reads, and it offers static inflate and bind entry
 * points. Every inflate path ends in ViewDataBinding.inflateInternal with R.layout.vtmain20_flug,
 * and the bind path ends in ViewDataBinding.bind with the same layout id. The subclass returned by
 * those calls supplies setModel and setActivity.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.VtMainActivity;
import at.dataphone.lavie2024.models.VtMainModel;

public abstract class Vtmain20FlugBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etFlug;

  @Bindable
  protected VtMainModel mModel;

  @Bindable
  protected VtMainActivity mActivity;

  /**
   * The subclass passes etFlug in from the view it found by the etFlug id; _localFieldCount is the
   * number of observable slots that subclass registers.
   */
  protected Vtmain20FlugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etFlug) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFlug = etFlug;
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
   * Uses the process-wide default component. attachToRoot decides whether the inflated tree is
   * added to root or whether root only supplies layout parameters.
   */
  @NonNull
  public static Vtmain20FlugBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Vtmain20FlugBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot, Object component) {
    return ViewDataBinding.<Vtmain20FlugBinding>inflateInternal(inflater, R.layout.vtmain20_flug, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static Vtmain20FlugBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Vtmain20FlugBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<Vtmain20FlugBinding>inflateInternal(inflater, R.layout.vtmain20_flug, null, false, component);
  }

  /**
   * The view must have been inflated from vtmain20_flug, since the library is asked for a binding
   * of exactly that layout and the result is cast to this type.
   */
  public static Vtmain20FlugBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Vtmain20FlugBinding bind(View view, Object component) {
    return (Vtmain20FlugBinding)bind(component, view, R.layout.vtmain20_flug);
  }
}
