/*
 * Fills a gpmain20 list row from a LaListItem1. The image view gets the item's image resource
 * through ImageLoadAdapter, and the text view gets the item's first-row-left text and its text
 * colour. setItem and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes the views. Changes
 * made inside the item are not observed, so the row refreshes only when setItem or invalidateAll
 * runs again.
 */
package at.dataphone.lavie2024;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.dataphone.lakernel.adapter.ImageLoadAdapter;
import at.dataphone.lakernel.item.LaListItem1;

public class ListViewGPMain20BindingImpl extends ListViewGPMain20Binding  {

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
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public ListViewGPMain20BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the three bound views into the array, and the private constructor reads
    // them at indexes 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListViewGPMain20BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observable fields are reserved, because the item is never registered for change
    // callbacks.
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks the row dirty so the first binding pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. The 0x2 bit alone passes the 0x3 mask in executeBindings,
        // so any earlier item bit adds nothing.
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
    // 58: id of the "item" variable
    if (BR.item == variableId) {
      setItem((LaListItem1) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LaListItem1 Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 records the new item; the rebind request lets executeBindings pick it up later
      // rather than at once.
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
      // Copying and clearing under the lock means that a setItem arriving during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemValueFirstRowLeft = null;
    int itemTextColor = 0;
    LaListItem1 item = mItem;
    int itemImageResource = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item the defaults are written: null text, image resource 0 and colour 0,
        // which is fully transparent on Android.
        if (item != null) {
          // read item.valueFirstRowLeft
          itemValueFirstRowLeft = item.getValueFirstRowLeft();
          // read item.textColor
          itemTextColor = item.getTextColor();
          // read item.imageResource
          itemImageResource = item.getImageResource();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageLoadAdapter.bindImage(this.mboundView1, itemImageResource);
      TextViewBindingAdapter.setText(this.mboundView2, itemValueFirstRowLeft);
      this.mboundView2.setTextColor(itemTextColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
