/*
 * Binds a FAQItem held in the inherited viewModel field to two text views: both get string
 * resource ids from the item, and the answer view's visibility follows the item's opened flag.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears
 * the bits under the lock and, when either is set, reads the item and updates both views.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import model.FAQItem;
import ru.solsatro.R;

/**
 * Same binding as the other FAQ item layout: the question goes in subtitleView and the answer in
 * titleView, shown only when expanded.
 */
public final class ShowHideAltBindingImpl extends StatusBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Divider and icon take indices 3 and 4; indices 1 and 2, the two text views, are found by
        // their binding tags, so mapBindings is given 5 slots.
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.iv_show_hide_icon, 4);
    }

    public ShowHideAltBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ShowHideAltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // view without a field in the base binding
        LinearLayout divider = (LinearLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to locate the text views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FAQItem item = viewModel;
        int itemAnswerRes = 0;
        int itemQuestionRes = 0;
        boolean itemExpanded = false;
        int itemExpandedViewVISIBLEViewGONE = 0;

        // 0x3 covers both the item bit and the initial bit, so a new item and invalidateAll both
        // refresh the views.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the resource ids stay 0 and expanded stays false, so the answer
                // view ends up GONE.
                if (item != null) {
                    // read item.questionRes
                    itemQuestionRes = item.question;
                    // read item.expanded
                    itemExpanded = item.opened;
                    // read item.answerRes
                    itemAnswerRes = item.answer;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemExpanded) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read item.expanded ? View.VISIBLE : View.GONE
                itemExpandedViewVISIBLEViewGONE = ((itemExpanded) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: item.opened true gives View.VISIBLE for the answer view; false gives View.GONE,
        // which also takes it out of the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            // setText(int) looks up a string resource, so question and answer must hold resource
            // ids, not text.
            this.titleView.setText(itemAnswerRes);
            this.titleView.setVisibility(itemExpandedViewVISIBLEViewGONE);
            this.subtitleView.setText(itemQuestionRes);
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
            // Replaces pending bits with 0x2 alone before scheduling a pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(FAQItem item) {
        // Stored before the bit is set so the pass requested below reads the new item.
        this.viewModel = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the property id announced for the item.
        notifyPropertyChanged(4);
        requestRebind();
    }

    // dirty flag: 0x1L item, 0x2L initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
