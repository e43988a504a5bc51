/*
 * Shows a LaListItem1 in a list row made of a LinearLayout with an ImageView and a TextView. The
 * image resource is loaded through ImageLoadAdapter, and the first-row-left value and text colour
 * go to the text. setItem and invalidateAll each set a bit in the shared mDirtyFlags (0x1 and 0x2)
 * and request a rebind. executeBindings swaps the flags to zero under the object lock and writes
 * all three values whenever either bit was set. The view fields come from the array that
 * mapBindings fills before the private constructor runs.
 */
package at.dataphone.lavie2024;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.dataphone.lakernel.adapter.ImageLoadAdapter;
import at.dataphone.lakernel.item.LaListItem1;

public class ListViewVtMain30BindingImpl extends ListViewVtMain30Binding {

    /**
     * There are no included layouts and no id-only views, so both tables stay null and mapBindings
     * locates the views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;

    public ListViewVtMain30BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the row root at index 0, the image at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListViewVtMain30BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared after each view is captured, so the tags used during mapBindings do not
        // remain on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones start value, so the first pass writes the
        // image and text even with no item.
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
            // Pending work exists while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the item unchanged.
        if (BR.item == variableId) {
            setItem((LaListItem1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(LaListItem1 Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0 in the constructor), so field changes never
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock keeps a concurrent setItem's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        LaListItem1 Item = mItem;
        // item != null
        boolean ItemJavaLangObjectNull = false;
        // item.valueFirstRowLeft
        String ItemValueFirstRowLeft = null;
        // item.textColor
        int ItemTextColor = 0;
        // item.imageResource
        int ItemImageResource = 0;

        // Example: setItem on a fresh binding turns 0x2 into 0x3, and 0x3 & 0x3 is nonzero, so the
        // getters are read. A null item leaves the defaults, so the image gets 0, the text null
        // and the colour 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {
                ItemValueFirstRowLeft = Item.getValueFirstRowLeft();
                ItemTextColor = Item.getTextColor();
                ItemImageResource = Item.getImageResource();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The image, the text and its colour are always written together, since a single
                // mask decides all three.
                ImageLoadAdapter.bindImage(this.mboundView1, ItemImageResource);
            TextViewBindingAdapter.setText(this.mboundView2, ItemValueFirstRowLeft);
            this.mboundView2.setTextColor(ItemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
