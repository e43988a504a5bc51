/*
 * Concrete binding for a cl10 list row, which shows the item's image, its first-row-left text and
 * that text's colour. setItem records the item, sets a dirty flag and requests a rebind.
 * executeBindings later reads and clears the flags under the lock and copies the item's values
 * into the three views. Changes made inside an item after it is set are not observed, because no
 * local field is registered; only a new setItem or invalidateAll refreshes the row.
 */
package at.dataphone.lavie2024;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ListViewCl10BindingImpl extends ListViewCl10Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  /**
   * Bit 0x1 means the item was replaced and 0x2 means a full refresh. The start value -1 has every
   * bit set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListViewCl10BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped, indexes 0 to 2, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListViewCl10BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: this binding registers no listeners on observables.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough, because 0x2 is inside the 0x3 mask that
        // executeBindings tests.
        mDirtyFlags = 0x2L;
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
    if (BR.item == variableId) {
      // A value that is not a LaListItem1 throws ClassCastException here.
      setItem((at.dataphone.lakernel.item.LaListItem1) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable at.dataphone.lakernel.item.LaListItem1 Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // Item
    at.dataphone.lakernel.item.LaListItem1 Item = mItem;
    // Item != null
    boolean ItemJavaLangObjectNull = false;
    // Item.valueFirstRowLeft
    java.lang.String ItemValueFirstRowLeft = null;
    // Item.textColor
    int ItemTextColor = 0;
    // Item.imageResource
    int ItemImageResource = 0;

    // Mask 0x3 covers both flags. Example: setItem(null) sets 0x1, so the values stay null, 0 and
    // 0; the text is cleared, 0 is passed as the image resource and the text colour becomes fully
    // transparent.
    if ((dirtyFlags & 0x3L) != 0) {

      ItemJavaLangObjectNull = (Item) != (null);
      if (ItemJavaLangObjectNull) {
        ItemValueFirstRowLeft = Item.getValueFirstRowLeft();
        ItemTextColor = Item.getTextColor();
        ItemImageResource = Item.getImageResource();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        at.dataphone.lakernel.adapter.ImageLoadAdapter.bindImage(this.mboundView1, ItemImageResource);
        TextViewBindingAdapter.setText(this.mboundView2, ItemValueFirstRowLeft);
        this.mboundView2.setTextColor(ItemTextColor);
    }
  }
}
