/*
 * Concrete binding for a cl20 criteria row: a text, an image, and a status text with its own
 * colour, all read from one Kriteria. Unlike the cl10 row, it registers the item as local field 0,
 * so property change events from the item arrive in onFieldChange and set one dirty bit per
 * property. executeBindings reads and clears the bits under the lock. It then fetches and applies
 * only the values whose bits are set, so a status change does not rewrite the image or the main
 * text.
 */
package at.dataphone.lavie2024;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ListViewCl20BindingImpl extends ListViewCl20Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Bits: 0x1 item replaced or all properties changed, 0x2 imageResource, 0x4 status, 0x8
   * statusColor, 0x10 full refresh.
   */
  private long mDirtyFlags = -1L;

  public ListViewCl20BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListViewCl20BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: slot 0 holds the observed item.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is in every mask executeBindings tests, so a full refresh refetches and rewrites
        // all four values.
        mDirtyFlags = 0x10L;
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
      setItem((at.dataphone.lavie2024.vie.Kriteria) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable at.dataphone.lavie2024.vie.Kriteria Item) {
    // Moves the change listener from the previous item to this one, or drops it for null, before
    // the field changes; events from an old item then no longer mark this row dirty.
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
    // Only slot 0 exists; returning true tells the caller a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((at.dataphone.lavie2024.vie.Kriteria) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(at.dataphone.lavie2024.vie.Kriteria Item, int fieldId) {
    // Property ids not listed here return false, so changes to other Kriteria properties trigger
    // no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.imageResource) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.status) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.statusColor) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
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
    // localize variables for thread safety
    // Item
    at.dataphone.lavie2024.vie.Kriteria Item = mItem;
    // Item.imageResource
    int ItemImage = 0;
    // Item != null
    boolean ItemJavaLangObjectNull = false;
    // Item.statusColor
    int ItemStatusColor = 0;
    // Item.text
    java.lang.String ItemText = null;
    // Item.status
    java.lang.String ItemStatus = null;

    // Example: a status event leaves dirtyFlags at 0x4. 0x4 & 0x15 is nonzero, so the status is
    // refetched, while 0x4 & 0x11, 0x4 & 0x13 and 0x4 & 0x19 are zero, so text, image and colour
    // stay as they are. A null item leaves text and status null, the image 0 and the colour 0.
    if ((dirtyFlags & 0x1fL) != 0) {


      if (((dirtyFlags & 0x15L) != 0)) {

        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {
          ItemStatus = Item.getStatus();
        }
      }
      if (((dirtyFlags & 0x19L) != 0)) {

        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {
          ItemStatusColor = Item.getStatusColor();
        }
      }
      if (((dirtyFlags & 0x11L) != 0)) {

        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {
          ItemText = Item.getText();
        }
      }
      if (((dirtyFlags & 0x13L) != 0)) {

        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {
          ItemImage = Item.getImageResource();
        }
      }
    }
    if ((dirtyFlags & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, ItemText);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      at.dataphone.lakernel.adapter.ImageLoadAdapter.bindImage(this.mboundView2, ItemImage);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView3, ItemStatus);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.mboundView3.setTextColor(ItemStatusColor);
    }
  }
}
