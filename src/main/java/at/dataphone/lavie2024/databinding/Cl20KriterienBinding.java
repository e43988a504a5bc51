/*
 * Declares the typed binding for the cl20_kriterien layout. It exposes the layout's list view and
 * holds three bindable references, a ClModel, a VtMainModel and a ClActivity, which a subclass
 * turns into view updates through the abstract setters. Callers get an instance either by
 * inflating the layout or by wrapping a view that is already inflated. Every path ends in
 * ViewDataBinding with R.layout.cl20_kriterien as the layout id.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.ClActivity;
import at.dataphone.lavie2024.models.ClModel;
import at.dataphone.lavie2024.models.VtMainModel;

public abstract class Cl20KriterienBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the list view is the only view of this layout that callers can
   * reach.
   */
  @NonNull
  public final ListView lvKriterien;

  /**
   * Only a subclass assigns these three fields; the getters return whatever was stored last, and
   * null before any setter has run.
   */
  @Bindable
  protected ClModel mModel;

  @Bindable
  protected VtMainModel mVtMainModel;

  @Bindable
  protected ClActivity mActivity;

  protected Cl20KriterienBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ListView lvKriterien) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvKriterien = lvKriterien;
  }

  public abstract void setModel(@Nullable ClModel model);

  @Nullable
  public ClModel getModel() {
    return mModel;
  }

  public abstract void setVtMainModel(@Nullable VtMainModel vtMainModel);

  @Nullable
  public VtMainModel getVtMainModel() {
    return mVtMainModel;
  }

  public abstract void setActivity(@Nullable ClActivity activity);

  @Nullable
  public ClActivity getActivity() {
    return mActivity;
  }

  /**
   * The overloads without a component pass DataBindingUtil's default component to the deprecated
   * variants, so every inflation reaches inflateInternal with the same layout id.
   */
  @NonNull
  public static Cl20KriterienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Cl20KriterienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Cl20KriterienBinding>inflateInternal(inflater, R.layout.cl20_kriterien, root, attachToRoot, component);
  }

  @NonNull
  public static Cl20KriterienBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Cl20KriterienBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is not attached to any hierarchy, so the
    // caller must add it.
    return ViewDataBinding.<Cl20KriterienBinding>inflateInternal(inflater, R.layout.cl20_kriterien, null, false, component);
  }

  @NonNull
  public static Cl20KriterienBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Cl20KriterienBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from cl20_kriterien; the cast depends on that layout id
    // resolving to this type.
    return (Cl20KriterienBinding)bind(component, view, R.layout.cl20_kriterien);
  }
}
