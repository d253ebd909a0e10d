/*
 * Fills the main screen's error card from the vm: executeBindings pulls MainState out of the vm's
 * state LiveData and copies the GlobalError's button title, card type and description into the
 * views. It picks the background from whether a card type is present. setVm sets bit 2,
 * invalidateAll sets bit 4, and onFieldChange sets bit 1 when the observed LiveData changes;
 * executeBindings reads and clears these bits under the lock. Clicking the button calls the vm's
 * triggerRefresh through onClick. The vm and the views are held by MainBindingBase.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.entities.GlobalError;
import ru.solsatro.ui.features.main.MainVM;
import ru.solsatro.ui.features.main.mvi.MainState;

public final class MainErrorCardBindingImpl extends MainBindingBase implements ClickListener.ClickCallback {

    public final ClickListener clickHandler;
    public long dirtyFlags = -1;

    public MainErrorCardBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // No id map is given, so all five views are reached by their binding tags, with the root
        // at slot 0.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
    }

    private MainErrorCardBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (Button) bindings[4], (ConstraintLayout) bindings[0],
            (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        _root.setTag(R.id.dataBinding, this);

        // Must be set here because the field is final and the first rebind, requested next,
        // attaches it.
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags = 0;

        boolean isImageRed = false;
        Drawable drawable;
        String errorTitle;
        String errorDesc;
        String btnTitle;

        synchronized (this) {
            // Copying and zeroing under the lock means a setVm or LiveData change that arrives
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MainVM viewModel = this.vm;

        if ((dirtyFlags & 7) != 0L) {
            LiveData stateLiveData = null;

            if (viewModel != null) {
                stateLiveData = viewModel.state;
            }

            // Observes whichever LiveData the current vm holds, in slot 0; with a null vm the
            // registration is dropped and the texts below become null.
            updateLiveDataRegistration(0, stateLiveData);
            MainState mainState = stateLiveData != null ? (MainState) stateLiveData.getValue() : null;

            GlobalError globalError = mainState != null ? mainState.getGlobalError() : null;

            if (globalError != null) {
                errorDesc = globalError.getDesc();
                errorTitle = globalError.getCardType();
                btnTitle = globalError.getBtnTitle();
            } else {
                errorDesc = null;
                errorTitle = null;
                btnTitle = null;
            }

            if (errorTitle != null) {
                isImageRed = true;
            }

            if ((dirtyFlags & 7) != 0L) {
                dirtyFlags |= isImageRed ? 16L : 8L;
            }

            // Example: a GlobalError whose card type is non-null gives yellow_card_back; an error
            // with a null card type, or no error at all, gives grey_card_back.
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    this.imageView.getContext(),
                    isImageRed ? R.drawable.yellow_card_back : R.drawable.grey_card_back);
        } else {
            errorTitle = null;
            errorDesc = null;
            btnTitle = null;
            drawable = null;
        }

        // Bit 4 comes only from invalidateAll, so setting the click listener is skipped on
        // ordinary state or vm updates.
        if ((dirtyFlags & 4) != 0L) {
            this.primaryButton.setOnClickListener(this.clickHandler);
        }

        if ((dirtyFlags & 7) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, btnTitle);
            this.imageView.setImageDrawable(drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, errorTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, errorDesc);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads the vm at click time, so a vm set after construction is used; when none is set,
        // the click is dropped.
        MainVM mainVM = this.vm;
        boolean viewModelNotNull = mainVM != null;
        if (viewModelNotNull) {
            mainVM.triggerRefresh();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i1) {
        boolean changed = false;
        if (i != 0) {
            return false;
        }
        // A change to any other local field, or to a property id other than 0, does not belong to
        // this binding and yields false.
        LiveData data = (LiveData) object;
        if (i1 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setVm(MainVM viewModel) {
        this.vm = viewModel;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Property id 13 matches the id that setVariable maps to setVm.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the id setVm reports through notifyPropertyChanged.
        if (variableId == 13) {
            setVm((ru.solsatro.ui.features.main.MainVM) variable);
            return true;
        }
        return false;
    }
}
