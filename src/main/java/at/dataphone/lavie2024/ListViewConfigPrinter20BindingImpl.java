/*
 * Concrete binding for a printer list row: the printer's name in one text view, and its ip and
 * port, each with a label, in two more. Setting an item marks it dirty and requests a rebind, and
 * executeBindings then copies the values into the views. Property changes inside a Printer are not
 * observed, since no local field is registered. A changed printer therefore shows up only after
 * setItem or invalidateAll.
 */
package at.dataphone.lavie2024;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ListViewConfigPrinter20BindingImpl extends ListViewConfigPrinter20Binding {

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
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * 0x1 means the item was replaced and 0x2 means a full refresh. The start value -1 sets every
   * bit until invalidateAll in the constructor leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public ListViewConfigPrinter20BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped, indexes 0 to 3, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListViewConfigPrinter20BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: no observable is registered, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // A value that is not a Printer throws ClassCastException here.
      setItem((at.dataphone.lavie2024.vie.Printer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable at.dataphone.lavie2024.vie.Printer Item) {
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
    // Item.bezeichnung
    java.lang.String ItemBezeichnung = null;
    // Item
    at.dataphone.lavie2024.vie.Printer Item = mItem;
    // "Ip: " + Item.ip
    java.lang.String JavaLangStringIpItemIp = null;
    // Item != null
    boolean ItemJavaLangObjectNull = false;
    // Item.port
    java.lang.String ItemPort = null;
    // Item.ip
    java.lang.String ItemIp = null;
    // "Port: " + Item.port
    java.lang.String JavaLangStringPortItemPort = null;

    // The labels are built even when the item is null: ItemIp and ItemPort stay null, and Java
    // string concatenation gives "Ip: null" and "Port: null".
    if ((dirtyFlags & 0x3L) != 0) {



        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {
          ItemBezeichnung = Item.getBezeichnung();
          ItemPort = Item.getPort();
          ItemIp = Item.getIp();
        }


        // getIp and getPort return strings, so each label is plain concatenation with no
        // formatting. Example: a port of "9100" shows as "Port: 9100".
        JavaLangStringIpItemIp = "Ip: " + ItemIp;
        JavaLangStringPortItemPort = "Port: " + ItemPort;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // All three texts are written together, because the single 0x3 mask covers every value in
      // the row.
      TextViewBindingAdapter.setText(this.mboundView1, ItemBezeichnung);
      TextViewBindingAdapter.setText(this.mboundView2, JavaLangStringIpItemIp);
      TextViewBindingAdapter.setText(this.mboundView3, JavaLangStringPortItemPort);
    }
  }
}
