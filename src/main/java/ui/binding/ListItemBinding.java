/*
 * Binds a CategoryItem's title to the title view of a list row. setData stores the item, sets
 * dirty bit 1 and requests a rebind; invalidateAll sets bit 2; executeBindings writes the title
 * when either bit is set. Nothing is observed, so a changed title appears only after setData or
 * invalidateAll.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardlist.ui.CardListItem.CategoryItem;
import ru.solsatro.R;

public final class ListItemBinding extends AbstractDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 hold the arrow and divider views, located by id because no binding
        // expression uses them.
        sViewsWithIds.put(R.id.im_arrow, 2);
        sViewsWithIds.put(R.id.devider, 3);
    }
    public long dirtyFlags = -1L;

    public ListItemBinding(DataBindingComponent component, View view) {
        // The 4 slots are 0 the root container, 1 the title, 2 the arrow and 3 the divider.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private ListItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (TextView) bindings[1]);

        ConstraintLayout viewContainer = (ConstraintLayout) bindings[0];
        viewContainer.setTag(null);

        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long temp;
        String title;

        synchronized (this) {
            temp = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CategoryItem detailItem = this.detailItem;
        // The title is null when no bit is set or no item is present, but it is written only when
        // a bit is set; for example, setData(null) clears the text.
        if ((temp & 3L) == 0 || detailItem == null) {
            title = null;
        } else {
            title = detailItem.title;
        }

        if ((temp & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasBindings = true;
            if (this.dirtyFlags == 0L) {
                hasBindings = false;
            }
            return hasBindings;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int flag) {
        // This class registers no field for observation, so there is no change to react to.
        return false;
    }

    @Override
    public final void setData(CategoryItem state) {
        this.detailItem = state;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        // 12 is the id this variable reports to property-change listeners.
        notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
