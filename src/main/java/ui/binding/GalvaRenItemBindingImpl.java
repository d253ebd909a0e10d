/*
 * Shows a GalvaRenRVItem's title and uid in two text views of a card row. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock and, if either is set, reads both strings and writes them to the
 * views. A null item writes null to both views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ru.solsatro.R;
import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem;

public final class GalvaRenItemBindingImpl extends GalvaRenItemBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is mapped by id at index 3, so mapBindings needs 4 slots; indices 1 and 2,
        // the title and uid views, are located by their binding tags.
        sViewsWithIds.put(R.id.devider, 3);
    }

    public GalvaRenItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private GalvaRenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // view without a field in the base binding
        LinearLayout divider = (LinearLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.uidView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setItem that lands during a pass sets a fresh
        // bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemUid = null;
        String itemTitle = null;
        GalvaRenRVItem item = mItem;

        // Mask 0x3 covers the item bit and the initial bit; after the constructor's invalidateAll
        // the flags are 0x2, so the views are written even before any item is set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.uid
                    itemUid = item.getUid();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.uidView, itemUid);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(GalvaRenRVItem item) {
        // The item is stored before its bit is set, so the pass requested below reads it.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    // dirty flag: 0x1L item, 0x2L initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
