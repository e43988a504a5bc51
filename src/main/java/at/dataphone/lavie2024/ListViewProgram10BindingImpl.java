/*
 * Binds one LaListItem1 onto a list row made of a LinearLayout holding an ImageView and a
 * TextView. The item's image resource goes to the image through ImageLoadAdapter, and its
 * first-row-left value and text colour go to the text. setItem stores the item and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later reads and
 * clears the shared mDirtyFlags under the object lock and pushes the values to the views.
 * mapBindings must run first, since it fills the array the view fields are taken from.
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

public class ListViewProgram10BindingImpl extends ListViewProgram10Binding {

    /**
     * There are no included layouts and no views bound only by id, so both lookup tables stay null
     * and mapBindings finds the views by their binding tags alone.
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

    public ListViewProgram10BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the bindings array: index 0 is the row root, 1 the image and 2 the
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListViewProgram10BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tag is cleared once its view is held, so the tags used to locate views during
        // mapBindings do not remain on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings pass
        // writes every view even before any item is set.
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
            // True while any bit is set, that is between an invalidateAll or setItem and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused with false and leaves the item unchanged.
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
        // Zero local fields were registered in the constructor, so no observed field change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem arriving during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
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

        // Example: the constructor leaves 0x2, and setItem adds 0x1 to give 0x3; 0x3 & 0x3 is
        // nonzero, so the views are written. With a null item the image gets resource 0, the text
        // null and the colour 0.
        if ((dirtyFlags & 0x3L) != 0) {
            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {
                ItemValueFirstRowLeft = Item.getValueFirstRowLeft();
                ItemTextColor = Item.getTextColor();
                ItemImageResource = Item.getImageResource();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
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
