/*
 * Concrete binding for the list item row. It keeps the root LinearLayout, an ImageView and a
 * TextView, and copies the item's image resource, first-row-left text and text colour into them.
 * setItem and invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and writes to the views. Bit 0x1 marks a new
 * item and bit 0x2 a full refresh, and either bit triggers the same three view updates.
 */
package at.dataphone.lakernel;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lakernel.adapter.ImageLoadAdapter;
import at.dataphone.lakernel.item.LaListItem1;

public class ListViewKernelService20BindingImpl extends ListViewKernelService20Binding {

    /**
     * With no included layouts and no views listed by id, mapBindings collects the three views
     * into slots 0 to 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListViewKernelService20BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListViewKernelService20BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange below just returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after mapping; the root gets its own tag from setRootTag
        // next.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings fills the views even before an
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the refresh bit 0x2.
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
        // Any id other than BR.item returns false without storing anything.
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
            // Bit 0x1 records the new item; the field is written before the flag, so the next
            // executeBindings reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setItem that arrives during
        // binding sets fresh bits and calls requestRebind again instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTextColor = 0;
        int itemImageResource = 0;
        java.lang.String itemValueFirstRowLeft = null;
        at.dataphone.lakernel.item.LaListItem1 item = mItem;

        // The mask 0x3 covers both the item bit and the refresh bit, so dirtyFlags 0x1 after
        // setItem and 0x2 after invalidateAll both pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay, so null text, colour 0 and image resource 0
                // are still pushed to the views.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
