/*
 * Declares the typed binding for the le20_menge layout. It exposes the layout's etMenge edit text
 * and the same three bindable variables as the le10 binding: a LeModel, a VtMainModel and a
 * LeActivity. The getters only return the protected fields, so a subclass setter has to store into
 * them, and each getter returns null until then. The static inflate overloads create the views
 * from R.layout.le20_menge, and the bind overloads wrap a view that already exists. The shorter
 * forms pass DataBindingUtil's default component.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.models.LeModel;
import at.dataphone.lavie2024.models.VtMainModel;

/**
 * A subclass supplies the three abstract setters; the protected fields back the getters.
 */
public abstract class Le20MengeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etMenge;

  @Bindable
  protected LeModel mModel;

  @Bindable
  protected VtMainModel mVtMainModel;

  @Bindable
  protected at.dataphone.lavie2024.activities.LeActivity mActivity;

  /**
   * The local field count goes to ViewDataBinding and sets how many observable objects a subclass
   * may register.
   */
  protected Le20MengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etMenge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMenge = etMenge;
  }

  public abstract void setModel(@Nullable LeModel model);

  @Nullable
  public LeModel getModel() {
    return mModel;
  }

  public abstract void setVtMainModel(@Nullable VtMainModel vtMainModel);

  @Nullable
  public VtMainModel getVtMainModel() {
    return mVtMainModel;
  }

  public abstract void setActivity(@Nullable at.dataphone.lavie2024.activities.LeActivity activity);

  @Nullable
  public at.dataphone.lavie2024.activities.LeActivity getActivity() {
    return mActivity;
  }

  /**
   * Uses the current default component; the deprecated four-argument form lets a caller pass one
   * explicitly.
   */
  @NonNull
  public static Le20MengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.le20_menge, root, attachToRoot,
   *     component)
   */
  @NonNull
  @Deprecated
  public static Le20MengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Le20MengeBinding>inflateInternal(inflater, R.layout.le20_menge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static Le20MengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.le20_menge, null, false, component)
   */
  @NonNull
  @Deprecated
  public static Le20MengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Le20MengeBinding>inflateInternal(inflater, R.layout.le20_menge, null, false, component);
  }

  /**
   * Same as the two-argument form, with DataBindingUtil's default component.
   */
  public static Le20MengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static Le20MengeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from le20_menge, the layout id handed to bind.
    return (Le20MengeBinding)bind(component, view, R.layout.le20_menge);
  }
}
