/*
 * Shows an image and a text for a ReplenishmentState2 model, taking both resource ids from the
 * model. setModel records the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings copies imageResId and textResId into the two views whenever either bit is set.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import replenishment.ReplenishmentState2;
import ru.solsatro.R;
import app.ui.util.AppUtils;

public final class ImageTextItemBindingImpl extends ImageTextItemBinding  {

    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind; -1 holds until the
     * constructor's invalidateAll sets 2.
     */
    public long mDirtyFlags = -1L;

    public ImageTextItemBindingImpl(DataBindingComponent viewDataBindingComponent, View component) {
        // Three slots: the root layout at 0, the image at 1 and the text at 2; no includes and no
        // views looked up by id.
        this(viewDataBindingComponent, component, ViewDataBinding.mapBindings(viewDataBindingComponent, component, 3, (ViewDataBinding.IncludedLayouts) null, null));
    }

    private ImageTextItemBindingImpl(DataBindingComponent viewDataBindingComponent, View root, Object[] so) {

        super(viewDataBindingComponent, root, (ImageView) so[1], (TextView) so[2]);

        this.imageView.setTag(null);
        ((ConstraintLayout) so[0]).setTag(null);
        this.textView.setTag(null);
        
        root.setTag(R.id.dataBinding, this);
        
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object var, int basefield) {
      boolean mdirty = false;
        // The model is a plain object with no observed fields, so no field change ever marks this
        // binding dirty.
        return mdirty;
    }

    @Override
    public final void setModel(ReplenishmentState2 Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setModel call during the pass leaves its bit
            // set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelImageResId = 0;
        ReplenishmentState2 model = mModel;
        int textTextResId = 0;
        int modelTextResId = 0;

        // The 0x3 mask covers both bits. With a null model both resource ids stay 0 and are still
        // passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    modelImageResId = model.imageResId;
                    modelTextResId = model.textResId;
                }

                textTextResId = modelTextResId;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AppUtils.setImageResourceChecked(this.imageView, modelImageResId);
            this.textView.setText(textTextResId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids in this build: every variable is set through its own setter.
        return false;
    }
}
