/*
 * Shows a Flug in a list row made of a LinearLayout with two TextViews. The item's flugnr goes to
 * the first text and its dph_dateFormated value to the second. setItem stores the item, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears mDirtyFlags under the object lock, then reads the item's getters and writes both texts.
 * mapBindings must fill the view array before the fields are assigned.
 */
package at.dataphone.lavie2024;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.dataphone.lavie2024.database.Flug;

public class ListViewVtMain20BindingImpl extends ListViewVtMain20Binding {

    /**
     * Both lookup tables are null because there are no included layouts and no id-only views, so
     * the three views are found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ListViewVtMain20BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of bound views: the row root, the first text and the second text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListViewVtMain20BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass writes both texts even
        // when no Flug has been set.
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
        // Reports pending work while any dirty bit remains from invalidateAll or setItem.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller can tell that this layout does
        // not use it.
        if (BR.item == variableId) {
            setItem((Flug) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(Flug Item) {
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
            // Clearing inside the lock means a setItem racing this pass leaves its bit set and
            // triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        Flug Item = mItem;
        // item != null
        boolean ItemJavaLangObjectNull = false;
        // item.flugnr
        String ItemFlugnr = null;
        // item.dph_dateFormated
        String ItemDph_dateFormated = null;

        // Both branches test the same mask 0x3, which either the item bit or invalidateAll
        // satisfies. With a null item both texts receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            ItemJavaLangObjectNull = (Item) != (null);
            if (ItemJavaLangObjectNull) {
                ItemFlugnr = Item.getFlugnr();
                ItemDph_dateFormated = Item.getDph_dateFormated();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ItemFlugnr);
            TextViewBindingAdapter.setText(this.mboundView2, ItemDph_dateFormated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
