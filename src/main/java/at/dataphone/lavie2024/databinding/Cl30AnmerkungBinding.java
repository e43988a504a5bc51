/*
 * Declares the typed binding for the cl30_anmerkung layout. It exposes the layout's button and
 * edit text and holds three bindable references: a ClModel, a VtMainModel and a ClActivity. The
 * setters are abstract, so a subclass decides how these values reach the views. All the static
 * inflate and bind methods resolve through ViewDataBinding with R.layout.cl30_anmerkung.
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
import android.widget.Button;
import android.widget.EditText;

import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.ClActivity;
import at.dataphone.lavie2024.models.ClModel;
import at.dataphone.lavie2024.models.VtMainModel;

public abstract class Cl30AnmerkungBinding extends ViewDataBinding {
  /**
   * Both views are final and are supplied by the subclass constructor in a fixed order: the button
   * first, then the edit text.
   */
  @NonNull
  public final Button btnBenotung;

  @NonNull
  public final EditText etAnmerkung;

  /**
   * Null until a subclass setter stores a value; the getters return the value stored last.
   */
  @Bindable
  protected ClModel mModel;

  @Bindable
  protected VtMainModel mVtMainModel;

  @Bindable
  protected ClActivity mActivity;

  protected Cl30AnmerkungBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnBenotung, @NonNull EditText etAnmerkung) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBenotung = btnBenotung;
    this.etAnmerkung = etAnmerkung;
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
   * variants.
   */
  @NonNull
  public static Cl30AnmerkungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Cl30AnmerkungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Cl30AnmerkungBinding>inflateInternal(inflater, R.layout.cl30_anmerkung, root, attachToRoot, component);
  }

  @NonNull
  public static Cl30AnmerkungBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Cl30AnmerkungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any
    // hierarchy.
    return ViewDataBinding.<Cl30AnmerkungBinding>inflateInternal(inflater, R.layout.cl30_anmerkung, null, false, component);
  }

  @NonNull
  public static Cl30AnmerkungBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Cl30AnmerkungBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from cl30_anmerkung.
    return (Cl30AnmerkungBinding)bind(component, view, R.layout.cl30_anmerkung);
  }
}
