/*
 * Binds one FAQItem to an expandable row. setViewModel stores the item and sets bit 0x1.
 * executeBindings then puts the item's question and answer, which are string resource ids, into
 * two text views. The answer view is visible only while the item is opened. Nothing is observed,
 * so edits to the item appear only after setViewModel or invalidateAll.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.FAQItem;
import ru.solsatro.R;

public final class PasswordFieldBinding extends StatusBaseBinding {

    /**
     * divider and iv_show_hide_icon land in slots 3 and 4. Slots 1 and 2 come from binding tags
     * and slot 0 is the root, which gives the array size of 5.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.divider, 3);
        viewIndexMap.put(R.id.iv_show_hide_icon, 4);
    }

    /**
     * All bits start set. The constructor's invalidateAll replaces them with 2.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them under the lock. A setViewModel arriving mid-pass
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int titleInt = 0;
        int visibilityInt = 0;
        boolean flag = false;
        int subtitleInt = 0;
        FAQItem faqItem = this.viewModel;

        // 0x1: view model set, 0x2: initial bind
        if ((dirtyFlags & 3) != 0) {
            if (faqItem != null) {
                subtitleInt = faqItem.question;
                flag = faqItem.opened;
                titleInt = faqItem.answer;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= flag ? 0x8 : 0x4;
            }

            // If opened is true this gives 0 (View.VISIBLE) and the answer is shown. If it is
            // false it gives 8 (View.GONE) and only the question remains.
            visibilityInt = flag ? 0 : 8;
        }

        if ((dirtyFlags & 3) != 0) {
            // setText(int) treats these as string resource ids and shows the resolved strings.
            this.titleView.setText(titleInt);
            this.titleView.setVisibility(visibilityInt);
            this.subtitleView.setText(subtitleInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(FAQItem viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 joins 0x2 in the mask 3 that executeBindings tests.
            dirtyFlags |= 0x1;
        }
        // Notifies property listeners with id 4 and schedules the pass.
        notifyPropertyChanged(4);
        requestRebind();
    }

    public PasswordFieldBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIndexMap));
    }

    private PasswordFieldBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ImageView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings read to place these views.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        // Registers this binding on the root for DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
