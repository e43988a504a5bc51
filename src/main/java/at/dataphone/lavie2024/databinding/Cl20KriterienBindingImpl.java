/*
 * Keeps the cl20_kriterien views in step with a ClModel, a VtMainModel and a ClActivity by means
 * of a bit mask of dirty flags. Setters and property-change callbacks from the two observed models
 * only set bits and request a rebind. executeBindings later takes and clears the mask under the
 * object's lock, recomputes only the values whose masks overlap it, and writes them into the list
 * view and the four text views. Bit 0x200, set by invalidateAll, is part of every mask, so the
 * first pass writes every view.
 */
package at.dataphone.lavie2024.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import at.dataphone.lavie2024.BR;

public class Cl20KriterienBindingImpl extends Cl20KriterienBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Both stay null, so mapBindings finds views only through their binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout llRoot;

  @NonNull
  private final android.widget.TextView tvBenutzer;

  @NonNull
  private final android.widget.TextView tvFlugCl;

  @NonNull
  private final android.widget.TextView tvMdeId;

  @NonNull
  private final android.widget.TextView tvTypeAnzeige;

  /**
   * Bit meanings: 0x1 model replaced, 0x2 vtMainModel replaced, 0x4 activity replaced, 0x8 to 0x80
   * one model property each, 0x100 one VtMainModel property, 0x200 full refresh. The constructor's
   * invalidateAll replaces the initial -1.
   */
  private long mDirtyFlags = -1L;

  public Cl20KriterienBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects six tagged views. The indices the private constructor reads (0 root, 1
    // to 4 text views, 5 list) must match that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private Cl20KriterienBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable slots: slot 0 for the ClModel and slot 1 for the VtMainModel,
    // matching updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
      , (android.widget.ListView) bindings[5]
      );
    this.lvKriterien.setTag(null);
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.tvBenutzer = (android.widget.TextView) bindings[2];
    this.tvBenutzer.setTag(null);
    this.tvFlugCl = (android.widget.TextView) bindings[3];
    this.tvFlugCl.setTag(null);
    this.tvMdeId = (android.widget.TextView) bindings[1];
    this.tvMdeId.setTag(null);
    this.tvTypeAnzeige = (android.widget.TextView) bindings[4];
    this.tvTypeAnzeige.setTag(null);
    // Attaches this binding to its root view so it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because 0x200 alone meets every mask in executeBindings and
        // forces all views to be written.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including one set by a change while a pass was running.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for an id that is not one of the three, so the caller can tell an unknown
    // variable apart from a null value.
    boolean variableSet = true;
      // 75 = model, 125 = vtMainModel, 1 = activity
      if (BR.model == variableId) {
          setModel((at.dataphone.lavie2024.models.ClModel) variable);
      }
      else if (BR.vtMainModel == variableId) {
          setVtMainModel((at.dataphone.lavie2024.models.VtMainModel) variable);
      }
      else if (BR.activity == variableId) {
          setActivity((at.dataphone.lavie2024.activities.ClActivity) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setModel(@Nullable at.dataphone.lavie2024.models.ClModel Model) {
    // Moves the observer in slot 0 from the previous model to this one, so changes on the old
    // instance no longer reach onFieldChange.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      // 0x1 is part of every model mask (0x209, 0x211, 0x221, 0x241, 0x281), so a new model
      // refreshes all five model-driven values.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setVtMainModel(@Nullable at.dataphone.lavie2024.models.VtMainModel VtMainModel) {
    updateRegistration(1, VtMainModel);
    this.mVtMainModel = VtMainModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vtMainModel);
    super.requestRebind();
  }
  public void setActivity(@Nullable at.dataphone.lavie2024.activities.ClActivity Activity) {
    // No updateRegistration here: the activity is not observed, so only a new setActivity call
    // refreshes its listeners.
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers come from the updateRegistration calls. An unknown slot returns false and
    // schedules no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModel((at.dataphone.lavie2024.models.ClModel) object, fieldId);
      case 1 :
        return onChangeVtMainModel((at.dataphone.lavie2024.models.VtMainModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps the model's property ids to single bits: 0 (all properties) to 0x1, 13 to 0x8 (MDE-ID
   * text), 15 to 0x10 (user text), 14 to 0x20 (user visibility), 114 to 0x40 (type text), 21 to
   * 0x80 (adapter). Returning true makes the base class schedule a rebind.
   */
  private boolean onChangeModel(at.dataphone.lavie2024.models.ClModel Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 13: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 15: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 14: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 114: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case 21: {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeVtMainModel(at.dataphone.lavie2024.models.VtMainModel VtMainModel, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      // Property 9 sets 0x100, which only the tvFlugCl mask 0x302 contains.
      case 9: {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags in one locked step means a change that arrives while views
    // are being written sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    at.dataphone.lavie2024.models.ClModel model = mModel;
    boolean modelBaseShowUserName = false;
    at.dataphone.lavie2024.models.VtMainModel vtMainModel = mVtMainModel;
    java.lang.String stringMdeIdModelBaseMdeId = null;
    at.dataphone.lavie2024.activities.ClActivity activity = mActivity;
    at.dataphone.lavie2024.adapters.Cl20Adapter modelCl20Adapter = null;
    int modelBaseShowUserNameVisibility = 0;
    java.lang.String vtMainModelAnzeigeFlugCl = null;
    java.lang.String modelTypeAnzeige = null;
    java.lang.String modelBaseUserName = null;
    java.lang.String stringBenutzerModelBaseUserName = null;
    android.widget.AdapterView.OnItemClickListener activityOn20ListView = null;
    android.widget.AdapterView.OnItemLongClickListener activityOn20ListViewLong = null;

    // 0x2f9 is the union of all model-driven masks, so this block is skipped when only the
    // VtMainModel or the activity changed.
    if ((dirtyFlags & 0x2f9L) != 0) {


      // Example: a change of property 14 leaves dirtyFlags at 0x20. 0x221 & 0x20 is nonzero, so
      // the visibility is recomputed. 0x211 & 0x20 is zero, so the user text keeps its value.
      if ((dirtyFlags & 0x221L) != 0) {

        if (model != null) {
          // read model.baseShowUserName
          modelBaseShowUserName = model.isBaseShowUserName();
        }
        if ((dirtyFlags & 0x221L) != 0) {
          if(modelBaseShowUserName) {
              dirtyFlags |= 0x800L;
          }
          else {
              dirtyFlags |= 0x400L;
          }
        }


        // read model.baseShowUserName ? View.VISIBLE : View.INVISIBLE
        modelBaseShowUserNameVisibility = ((modelBaseShowUserName) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
      }
      if ((dirtyFlags & 0x281L) != 0) {
        if (model != null) {
          // read model.cl20Adapter
          modelCl20Adapter = model.getCl20Adapter();
        }
      }
      if ((dirtyFlags & 0x241L) != 0) {
        if (model != null) {
          // read model.typeAnzeige
          modelTypeAnzeige = model.getTypeAnzeige();
        }
      }
      if ((dirtyFlags & 0x211L) != 0) {

        if (model != null) {
          // read model.baseUserName
          modelBaseUserName = model.getBaseUserName();
        }
            // read ("Benutzer: ") + (model.baseUserName)
            stringBenutzerModelBaseUserName = ("Benutzer: ") + (modelBaseUserName);
      }
      if ((dirtyFlags & 0x209L) != 0) {

            // read ("MDE-ID: ") + (model.baseMdeId)
            stringMdeIdModelBaseMdeId = ("MDE-ID: ") + (model != null ? model.getBaseMdeId() : null);
      }
    }
    if ((dirtyFlags & 0x302L) != 0) {

      if (vtMainModel != null) {
        // read vtMainModel.anzeigeFlugCl
        vtMainModelAnzeigeFlugCl = vtMainModel.getAnzeigeFlugCl();
      }
    }
    if ((dirtyFlags & 0x204L) != 0) {

      // With a null activity both listeners stay null, which clears the list's click handlers.
      if (activity != null) {
        // read activity.on20ListView
        activityOn20ListView = activity.on20ListView;
        // read activity.on20ListViewLong
        activityOn20ListViewLong = activity.on20ListViewLong;
      }
    }
    // Values are computed first and then each view is written only under the mask that computed
    // it, so views outside the dirty set are left untouched.
    if ((dirtyFlags & 0x281L) != 0) {

      // With no model the adapter is null, which leaves the list empty.
      this.lvKriterien.setAdapter(modelCl20Adapter);
    }
    if ((dirtyFlags & 0x204L) != 0) {

      this.lvKriterien.setOnItemClickListener(activityOn20ListView);
      this.lvKriterien.setOnItemLongClickListener(activityOn20ListViewLong);
    }
    if ((dirtyFlags & 0x209L) != 0) {

      TextViewBindingAdapter.setText(this.tvMdeId, stringMdeIdModelBaseMdeId);
    }
    if ((dirtyFlags & 0x211L) != 0) {

      TextViewBindingAdapter.setText(this.tvBenutzer, stringBenutzerModelBaseUserName);
    }
    if ((dirtyFlags & 0x221L) != 0) {

      this.tvBenutzer.setVisibility(modelBaseShowUserNameVisibility);
    }
    if ((dirtyFlags & 0x302L) != 0) {

      // A null vtMainModel leaves this text null.
      TextViewBindingAdapter.setText(this.tvFlugCl, vtMainModelAnzeigeFlugCl);
    }
    if ((dirtyFlags & 0x241L) != 0) {

      TextViewBindingAdapter.setText(this.tvTypeAnzeige, modelTypeAnzeige);
    }
  }

}
