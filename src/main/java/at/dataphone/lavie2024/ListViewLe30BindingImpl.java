/*
 * Fills a list row from a Leistung. The first text view shows the number followed by the name, and
 * the second shows the recorded quantity with its unit. setItem registers the item as observed
 * local field 0, so its change notifications reach onChangeItem, which sets dirty bits.
 * executeBindings clears those bits under the lock and rewrites the lines they cover. The quantity
 * line is written even when the quantity is 0, and no colours are set.
 */
package at.dataphone.lavie2024;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.dataphone.lavie2024.database.Leistung;

public class ListViewLe30BindingImpl extends ListViewLe30Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public ListViewLe30BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListViewLe30BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved for the item that setItem registers.
    super(bindingComponent, root, 1);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x4 bit passes both masks used in executeBindings, so both lines are rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 58: id of the "item" variable
    if (BR.item == variableId) {
      setItem((Leistung) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Leistung Item) {
    // Moves the change listener to the new item before storing it, so the previous item no longer
    // triggers rebinds of this row.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((Leistung) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(Leistung Item, int fieldId) {
    // A notification for all properties is handled like a new item. A quantity change sets 0x2,
    // which rewrites only the second line, and other property ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 29: id of the "dph_erfasste_menge" property
    else if (fieldId == BR.dph_erfasste_menge) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemNameIsNull = false;
    Leistung item = mItem;
    String mengeWithEinheit = null;
    String itemNumberWithSpace = null;
    String itemName = null;
    String mboundView1Text = null;

    // Any of the three bits rebuilds the quantity line; for example, quantity 5 with unit pcs
    // gives "5 pcs". A null item leaves the quantity at 0.
    if ((dirtyFlags & 0x7L) != 0) {
        int itemDph_erfasste_menge0 = 0;
        String itemEinheit = null;
        if (item != null) {
          // read item.dph_erfasste_menge
          itemDph_erfasste_menge0 = item.getDph_erfasste_menge();
          // read item.einheit
          itemEinheit = item.getEinheit();
        }

        // read item.dph_erfasste_menge + " " + item.einheit
        mengeWithEinheit = itemDph_erfasste_menge0 + " " + itemEinheit;

      // Only a new item or full invalidation (mask 0x5) re-reads number and name, so a
      // quantity-only change leaves the first line as it is.
      if((dirtyFlags & 0x5L) != 0) {
          String itemNumber = null;
          if (item != null) {
            // read item.name
            itemName = item.getName();
            // read item.number
            itemNumber = item.getNumber();
          }

          itemNameIsNull = (itemName) == (null);
          // read item.number + " "
          itemNumberWithSpace = (itemNumber) + (" ");
          // These bits live only in the local copy. A null name adds an empty string, so number
          // A12 with no name gives "A12 ".
          if(itemNameIsNull) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
      }
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // read item.number + " " + (item.name ?? "")
        mboundView1Text = itemNumberWithSpace + (itemNameIsNull ? "" : itemName);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, mengeWithEinheit);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.dph_erfasste_menge
      flag 2 (0x4L): null
    flag mapping end*/
}
