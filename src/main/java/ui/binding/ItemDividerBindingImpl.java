/*
 * Writes a Category's title into the single TextView of a divider row. setModel sets bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings copies model.title into textView whenever either bit
 * is set. When no model is set, the text is set to null.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import models.Category;
import ru.solsatro.R;

public final class ItemDividerBindingImpl extends ItemDividerBinding{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The divider view has an id but no expressions, so it is recorded at slot 2 and never
        // passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.devider, 2);
    }
    public long dirtyFlags = -1L;
    public ItemDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title text at 1 and the divider at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x2 alone is enough for the next pass to rewrite the
            // title.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setModel(@Nullable Category Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 10 is the property id reported for the model variable.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setModel that runs during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Category model = mModel;
        String modelTitle = null;

        // Mask 0x3 covers both a new model and a full invalidate; with a null model, modelTitle
        // stays null and the text is cleared.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
                // read model.title
                modelTitle = model.title;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, modelTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
