/*
 * Implements the le10_leistung binding by recording what needs refreshing in a bit mask and
 * rewriting only the affected views. Setters and model property notifications OR bits into
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears the mask under the
 * object's lock, reads only the model values whose bits are set, and writes them into four text
 * views and a list view. The LeModel and VtMainModel are observed in slots 0 and 1, so their
 * property changes reach onFieldChange. The LeActivity is read only when it is set again or
 * everything is invalidated.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.BR;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.activities.LeActivity;
import at.dataphone.lavie2024.models.LeModel;
import at.dataphone.lavie2024.models.VtMainModel;

public class Le10LeistungBindingImpl extends Le10LeistungBinding {

  /**
   * No included layouts, so mapBindings has nothing nested to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only etLeistung is looked up by id; it lands in slot 6 of the bindings array, after the
    // views in slots 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etLeistung, 6);
  }
  /**
   * Pending updates: 0x1, 0x2 and 0x4 mark a replaced model, VtMainModel or activity; 0x8 to 0x200
   * mark single properties; 0x400 marks a full refresh. Starting at -1 keeps hasPendingBindings
   * true until the constructor's invalidateAll narrows the mask to 0x400.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.ListView mboundView5;

  public Le10LeistungBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the 7 views under root into an array that the private constructor
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private Le10LeistungBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves two observable slots: slot 0 for the model and slot 1 for the VtMainModel.
    super(bindingComponent, root, 2
        , (android.support.v7.widget.AppCompatEditText) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the view tag now that the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ListView) bindings[5];
    this.mboundView5.setTag(null);
    // Stores this binding on the root so a later bind on the same view can find it.
    setRootTag(root);
    // Schedules the first full pass; no view shows model data until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough, because 0x400 is part of every mask in
      // executeBindings, so every view is rewritten.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, even the activity bit 0x4 on its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // Variable and property ids below are the generated BR values
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so callers can tell the variable does not belong to this layout.
    if (BR.model == variableId) {
      setModel((LeModel) variable);
    }
    else if (BR.vtMainModel == variableId) {
      setVtMainModel((VtMainModel) variable);
    }
    else if (BR.activity == variableId) {
      setActivity((LeActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable LeModel Model) {
    // Moves slot 0's listener from the old model to the new one, so later property changes of the
    // new model reach onFieldChange.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      // 0x1 is in every model mask, so replacing the model refreshes all model-driven views at
      // once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setVtMainModel(@Nullable VtMainModel VtMainModel) {
    updateRegistration(1, VtMainModel);
    this.mVtMainModel = VtMainModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vtMainModel);
    super.requestRebind();
  }
  public void setActivity(@Nullable LeActivity Activity) {
    // The activity gets no registration, so reassigning its on10ListView takes effect only after
    // setActivity or invalidateAll runs again.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in the setters; returning true makes the
    // base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((LeModel) object, fieldId);
      case 1 :
        return onChangeVtMainModel((VtMainModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(LeModel Model, int fieldId) {
    // BR._all means any property may have changed, so it falls back to the whole-model bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.baseMdeId) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.baseUserName) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.baseShowUserName) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.errorLeistung) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.showErrorLeistung) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.le10Adapter) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVtMainModel(VtMainModel VtMainModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.anzeigeFlugLe) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes that arrive while views are being written set
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelBaseShowUserName = false;
    boolean modelShowErrorLeistung = false;
    java.lang.String modelBaseMdeId = null;
    java.lang.String modelBaseUserName = null;
    java.lang.String modelErrorLeistung = null;
    java.lang.String vtMainModelAnzeigeFlugLe = null;
    android.widget.AdapterView.OnItemClickListener activityOn10ListView = null;
    java.lang.String stringUserPrefixModelBaseUserName = null;
    at.dataphone.lavie2024.adapters.Le10Adapter modelLe10Adapter = null;
    int modelShowErrorLeistungViewVISIBLEViewGONE = 0;
    java.lang.String stringMdePrefixModelBaseMdeId = null;
    int modelBaseShowUserNameViewVISIBLEViewINVISIBLE = 0;
    at.dataphone.lavie2024.models.LeModel model = mModel;
    at.dataphone.lavie2024.models.VtMainModel vtMainModel = mVtMainModel;
    at.dataphone.lavie2024.activities.LeActivity activity = mActivity;

    // 0x5f9 joins the model bits (0x1 and 0x8 to 0x100) with 0x400, so model getters are skipped
    // when only the VtMainModel or activity changed. Example: a baseUserName notification leaves
    // dirtyFlags at 0x10, which passes here and then only the 0x411 block below.
    if ((dirtyFlags & 0x5f9L) != 0) {


      // A null model counts as false, so the user line becomes INVISIBLE and keeps its space in
      // the layout.
      if ((dirtyFlags & 0x421L) != 0) {
        // read model.baseShowUserName
        modelBaseShowUserName = (model != null) ? model.isBaseShowUserName() : false;
        if((dirtyFlags & 0x421L) != 0) {
          if(modelBaseShowUserName) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }
      // read !model.baseShowUserName ? View.INVISIBLE : View.VISIBLE
      modelBaseShowUserNameViewVISIBLEViewINVISIBLE = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }

      if ((dirtyFlags & 0x501L) != 0) {


        // read model.getLe10Adapter()
        modelLe10Adapter = ((model != null) ? model.getLe10Adapter() : null);
      }
      // String concatenation turns a null model or name into the text "Benutzer: null".
      if ((dirtyFlags & 0x411L) != 0) {


        // read model.getBaseUserName()
        modelBaseUserName = ((model != null) ? model.getBaseUserName() : null);
        // read ("Benutzer: ") + (model.getBaseUserName())
        stringUserPrefixModelBaseUserName = ("Benutzer: ") + (modelBaseUserName);
      }

      // A hidden error uses GONE instead of INVISIBLE, so the error line takes no space.
      if ((dirtyFlags & 0x481L) != 0) {

        // read model.isShowErrorLeistung()
        modelShowErrorLeistung = ((model != null) ? model.isShowErrorLeistung() : false);
        if((dirtyFlags & 0x481L) != 0) {
          if(modelShowErrorLeistung) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
      // read model.isShowErrorLeistung() ? View.VISIBLE : View.GONE
        modelShowErrorLeistungViewVISIBLEViewGONE = ((modelShowErrorLeistung) ? (android.view.View.VISIBLE) : android.view.View.GONE);
      }
      if ((dirtyFlags & 0x441L) != 0) {

        // read model.getErrorLeistung()
        modelErrorLeistung = ((model != null) ? model.getErrorLeistung() : null);
      }
      if ((dirtyFlags & 0x409L) != 0) {


        // read model.getBaseMdeId()
        modelBaseMdeId = ((model != null) ? model.getBaseMdeId() : null);
        // read ("MDE-ID: ") + (model.getBaseMdeId())
        stringMdePrefixModelBaseMdeId = ("MDE-ID: ") + (modelBaseMdeId);
      }
    }
    // 0x602 covers a new VtMainModel, its anzeigeFlugLe property and a full refresh; a null
    // VtMainModel leaves the text null.
    if ((dirtyFlags & 0x602L) != 0) {


        if (vtMainModel != null) {
          // read vtMainModel.getAnzeigeFlugLe()
          vtMainModelAnzeigeFlugLe = vtMainModel.getAnzeigeFlugLe();
        }
    }
    if ((dirtyFlags & 0x404L) != 0) {


        // With a null activity the listener stays null, which clears any listener set on the list
        // earlier.
        if (activity != null) {
          // read activity.on10ListView
          activityOn10ListView = activity.on10ListView;
        }
    }

    // The writes reuse the read masks, so each view is touched only when a value it shows was
    // recomputed above.
    if ((dirtyFlags & 0x409L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringMdePrefixModelBaseMdeId);
    }
    if ((dirtyFlags & 0x411L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringUserPrefixModelBaseUserName);
    }
    // mboundView2 gets its text and its visibility from different bits (0x10 and 0x20), so either
    // can change alone.
    if ((dirtyFlags & 0x421L) != 0) {

      this.mboundView2.setVisibility(modelBaseShowUserNameViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x602L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vtMainModelAnzeigeFlugLe);
    }
    if ((dirtyFlags & 0x441L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelErrorLeistung);
    }
    if ((dirtyFlags & 0x481L) != 0) {

      this.mboundView4.setVisibility(modelShowErrorLeistungViewVISIBLEViewGONE);
    }
    // Adapter and click listener use separate masks, so a new activity does not reset the list's
    // adapter.
    if ((dirtyFlags & 0x501L) != 0) {

      this.mboundView5.setAdapter(modelLe10Adapter);
    }
    if ((dirtyFlags & 0x404L) != 0) {

      this.mboundView5.setOnItemClickListener(activityOn10ListView);
    }
  }
}
