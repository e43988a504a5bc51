/*
 * Fills a list row from a Leistung. The first text view shows number, name and type. The second
 * shows the recorded quantity with its unit, and both views are coloured by whether that quantity
 * is zero. setItem registers the item as observed local field 0, so its change notifications reach
 * onChangeItem, which sets dirty bits. executeBindings clears those bits under the lock and
 * rewrites only what they cover: 0x1 for a new item, 0x2 for a changed quantity, 0x4 for full
 * invalidation.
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

public class ListViewLe10BindingImpl extends ListViewLe10Binding  {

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

  public ListViewLe10BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListViewLe10BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved, filled by setItem's registration of the item as field 0.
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
        // Only the 0x4 bit is set. It passes both the 0x5 and 0x7 masks, so every view is
        // rewritten.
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
    // Moves the change listener to the new item before storing it, so notifications from the
    // previous item stop marking this row dirty.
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
    // A notification for all properties counts as a new item and refreshes both lines. A quantity
    // notification sets only 0x2, which refreshes the second line and both colours but keeps the
    // first line's text. Any other property id returns false and schedules nothing.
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
    int itemDph_erfasste_menge0 = 0;
    boolean boolItemDph_erfasste_mengeEq01 = false;
    boolean itemNameIsNull = false;
    boolean itemTypeIsNull = false;
    Leistung item = mItem;
    String itemNumberWithSpace = null;
    String itemName = null;
    String itemType = null;
    int boolItemDph_erfasste_mengeEq0Colo1014 = 0;
    int boolItemDph_erfasste_mengeEq0Colo1122 = 0;

    // Mask 0x7 matches any of the three bits, while mask 0x5 matches only a new item or full
    // invalidation. A quantity-only change (0x2) therefore skips reading name, type and number.
    if ((dirtyFlags & 0x7L) != 0) {
        // A null item leaves the quantity at 0, so it is handled like a zero quantity: an empty
        // second line and dph_black colours.
        if (item != null) {
          // read item.dph_erfasste_menge
          itemDph_erfasste_menge0 = item.getDph_erfasste_menge();
        }

        // read item.dph_erfasste_menge == 0
        boolItemDph_erfasste_mengeEq01 = (itemDph_erfasste_menge0) == (0);
        // Bits above 0x4 live only in this local copy. They record which branch applies, so later
        // steps build only the strings they need; 0x20 marks a non-zero quantity.
        if(boolItemDph_erfasste_mengeEq01) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }

        // read item.dph_erfasste_menge == 0 ? @color/dph_black : @color/dph_green_500
        boolItemDph_erfasste_mengeEq0Colo1122 = ((boolItemDph_erfasste_mengeEq01) ? (getColorFromResource(mboundView2, R.color.dph_black)) : (getColorFromResource(mboundView2, R.color.dph_green_500)));
        // read item.dph_erfasste_menge == 0 ? @color/dph_black : @color/dph_green_500
        boolItemDph_erfasste_mengeEq0Colo1014 = ((boolItemDph_erfasste_mengeEq01) ? (getColorFromResource(mboundView1, R.color.dph_black)) : (getColorFromResource(mboundView1, R.color.dph_green_500)));

      if((dirtyFlags & 0x5L) != 0) {
          String itemNumber = null;
          if (item != null) {
            // read item.name
            itemName = item.getName();
            // read item.type
            itemType = item.getType();
            // read item.number
            itemNumber = item.getNumber();
          }

          itemNameIsNull = (itemName) == (null);
          itemTypeIsNull = (itemType) == (null);
          // read item.number + " "
          itemNumberWithSpace = (itemNumber) + (" ");

          // 0x800 and 0x8 mark a non-null name and type. Only then are these turned into strings
          // below, and a null one adds an empty string.
          if(itemNameIsNull) {
                  dirtyFlags |= 0x1000L;
          }
          else {
                  dirtyFlags |= 0x800L;
          }
          if(itemTypeIsNull) {
                  dirtyFlags |= 0x10L;
          }
          else {
                  dirtyFlags |= 0x8L;
          }
      }
    }

    String itemTypeString = ((dirtyFlags & 0x8L) != 0) ? "" + itemType : null;
    String itemNameString = ((dirtyFlags & 0x800L) != 0) ? "" + itemName : null;
    String mengeWithEinheit = null;
    // Built only for a non-zero quantity. For example, quantity 3 with unit h gives "3 h", shown
    // in dph_green_500.
    if ((dirtyFlags & 0x20L) != 0) {
        String itemEinheit = item != null ? item.getEinheit() : null;
        // read item.dph_erfasste_menge + " " + item.einheit
        mengeWithEinheit = "" + itemDph_erfasste_menge0 + " " + itemEinheit;
    }

    String mboundView1Text = null;
    // Example: number A12, name Bath and type null give "A12 Bath " with a trailing space, because
    // the separator before the type is always added.
    if ((dirtyFlags & 0x5L) != 0) {
        // read item.number + " " + (item.name ?? "") + " " + (item.type ?? "")
        mboundView1Text = itemNumberWithSpace + (itemNameIsNull ? "" : itemNameString) + " " + (itemTypeIsNull ? "" : itemTypeString);
    }
    String boolItemDph_erfasste_mengeEq0Item0co5 = null;
    if ((dirtyFlags & 0x7L) != 0) {
        boolItemDph_erfasste_mengeEq0Item0co5 = boolItemDph_erfasste_mengeEq01 ? "" : mengeWithEinheit;
    }

    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
    }
    // Runs for a quantity-only change too, so both colours follow the zero test even when the
    // first line's text is not rewritten.
    if ((dirtyFlags & 0x7L) != 0) {
        this.mboundView1.setTextColor(boolItemDph_erfasste_mengeEq0Colo1014);
        TextViewBindingAdapter.setText(this.mboundView2, boolItemDph_erfasste_mengeEq0Item0co5);
        this.mboundView2.setTextColor(boolItemDph_erfasste_mengeEq0Colo1122);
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
