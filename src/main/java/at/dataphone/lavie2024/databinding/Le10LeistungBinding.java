/*
 * Declares the typed binding for the le10_leistung layout. It holds the layout's etLeistung edit
 * text and three bindable variables: a LeModel, a VtMainModel and a LeActivity. The setters are
 * abstract, and the getters only return the protected fields, so they stay null until a subclass
 * setter stores a value there. The static inflate overloads create the views from
 * R.layout.le10_leistung, and the bind overloads wrap a view that already exists. The shorter
 * forms of both pass DataBindingUtil's default component on to the longer ones.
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
import at.dataphone.lavie2024.activities.LeActivity;
import at.dataphone.lavie2024.models.LeModel;
import at.dataphone.lavie2024.models.VtMainModel;

/**
 * A subclass supplies the three setters; the fields are protected so those setters can store what
 * the getters return.
 */
public abstract class Le10LeistungBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etLeistung;

  @Bindable
  protected LeModel mModel;

  @Bindable
  protected VtMainModel mVtMainModel;

  @Bindable
  protected LeActivity mActivity;

  /**
   * _localFieldCount goes to ViewDataBinding and fixes how many observable objects a subclass may
   * register; Le10LeistungBindingImpl passes 2.
   */
  protected Le10LeistungBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etLeistung) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLeistung = etLeistung;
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

  public abstract void setActivity(@Nullable LeActivity activity);

  @Nullable
  public LeActivity getActivity() {
    return mActivity;
  }

  /**
   * Delegates with the default component, so the binding uses whatever component DataBindingUtil
   * holds at call time.
   */
  @NonNull
  public static Le10LeistungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.le10_leistung, root, attachToRoot,
   *     component)
   */
  @NonNull
  @Deprecated
  public static Le10LeistungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Le10LeistungBinding>inflateInternal(inflater, R.layout.le10_leistung, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static Le10LeistungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.le10_leistung, null, false,
   *     component)
   */
  @NonNull
  @Deprecated
  public static Le10LeistungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Le10LeistungBinding>inflateInternal(inflater, R.layout.le10_leistung, null, false, component);
  }

  public static Le10LeistungBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static Le10LeistungBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from le10_leistung, the layout id handed to bind.
    return (Le10LeistungBinding)bind(component, view, R.layout.le10_leistung);
  }
}
