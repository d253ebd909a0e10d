/*
 * Binds the main screen's error card to the view model: each pass reads the vm's state LiveData,
 * takes its GlobalError, and fills the button text, title, subtitle and background image from it.
 * Dirty bits name the cause of a rebind: 1 for a LiveData change reported through onFieldChange, 2
 * for setVm, and 4 for invalidateAll. Clicks on the button come back through onClick, which asks
 * the vm to refresh. The vm and view fields live in MainBindingBase.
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

public final class MainErrorCardBindingApi21Impl extends MainBindingBase implements ClickListener.ClickCallback {

    public final ClickListener clickHandler;
    public long dirtyFlags = -1;

    public MainErrorCardBindingApi21Impl(DataBindingComponent _bindingComponent, View _root) {
        // Five slots and no id map: every bound view is found through its layout tag, with the
        // root in slot 0.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
    }

    private MainErrorCardBindingApi21Impl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, (Button) bindings[4], (ConstraintLayout) bindings[0],
            (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        _root.setTag(R.id.dataBinding, this);

        // Built before invalidateAll so the handler exists when the first pass sees bit 4 and
        // attaches it.
        clickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        boolean isImageRed = false;
        Drawable drawable;
        String errorTitle;
        String errorDesc;
        String btnTitle;
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MainVM viewModel = this.vm;

        // Any of bits 1, 2 or 4 recomputes all four views; with no vm or no error, every text
        // becomes null.
        if ((dirtyFlags & 7) != 0L) {
            LiveData stateLiveData = null;

            if (viewModel != null) {
                stateLiveData = viewModel.state;
            }

            // Moves local field 0 onto the current vm's LiveData, or drops it when the vm is null,
            // so later state changes arrive in onFieldChange.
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
                // The title decides the background: a GlobalError with a card type picks
                // yellow_card_back, while no error or a null card type picks grey_card_back.
                isImageRed = true;
            }

            if ((dirtyFlags & 7) != 0L) {
                dirtyFlags |= isImageRed ? 16L : 8L;
            }

            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    this.imageView.getContext(),
                    isImageRed ? R.drawable.yellow_card_back : R.drawable.grey_card_back);
        } else {
            errorTitle = null;
            errorDesc = null;
            btnTitle = null;
            drawable = null;
        }

        // Only invalidateAll sets bit 4, so the listener is attached on a full rebind and not
        // again on every state change.
        if ((dirtyFlags & 4) != 0L) {
            this.primaryButton.setOnClickListener(this.clickHandler);
        }

        if ((dirtyFlags & 7) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, btnTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, errorTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, errorDesc);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // The source id is ignored, and a click made while no vm is set does nothing.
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
        // Only local field 0, the state LiveData, is watched; a true result with bit 1 set lets
        // the base schedule a rebind for the new state.
        if (i != 0) {
            return false;
        }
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

        // 13 is the same id that setVariable accepts for the vm.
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
