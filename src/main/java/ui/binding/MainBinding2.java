/*
 * Shows the global error held in the view model's state. Its description, card type and button
 * title go into three views, and the image changes with whether a card type is present. setVm and
 * changes to the observed state LiveData set dirty bits and request a rebind. executeBindings
 * takes and clears those bits under the lock, re-reads vm.state down to the GlobalError and writes
 * the views. A click on the button reaches onClick through ClickListener, which asks the view
 * model to refresh.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.util.AppUtils;
import ru.solsatro.R;
import ru.solsatro.ui.entities.GlobalError;
import ru.solsatro.ui.features.main.MainVM;
import ru.solsatro.ui.features.main.mvi.MainState;

public final class MainBinding2 extends MainBindingBase implements ClickListener.ClickCallback {
    // bit 0: state changed, bit 1: view model changed, bit 2: everything invalidated
    public long dirtyFlags = -1L;
    /**
     * Created once in the constructor with source id 1, and attached to the button only on a full
     * invalidate.
     */
    public final ClickListener MainVMListener;

    public MainBinding2(DataBindingComponent bindingComponent, View view) {
        // With a null id map, every bound view is found by its binding tag: slot 0 is the root,
        // and slots 1 to 4 are the image, the two texts and the button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }
    private MainBinding2(DataBindingComponent bindingComponent, View view, Object localContent[]) {
        super(bindingComponent, view,
               ((Button) localContent[4])
                , ((ConstraintLayout) localContent[0])
                , ((ImageView) localContent[1])
                , ((TextView) localContent[2])
                , ((TextView) localContent[3])
                );
        // Clears the binding tags that mapBindings used to find these views.
        this.primaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // listeners
        MainVMListener = new ClickListener(this, 1);
        // Overwrites the starting -1 with bit 2 alone, so the first pass both attaches the
        // listener and fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a change flagged while the views
            // are being written sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainVM MainVMVm = this.vm;
        String globalErrorDesc = null;
        int num2 = 0;
        String cardTypeStr = null;
        Drawable imageDrawable = null;
        LiveData MainVMState = null;
        MainState mainState = null;
        String globalErrorBtnTitle = null;
        GlobalError globalError = null;

        // Any of the three bits re-reads the whole chain; a null vm, state, value or error leaves
        // every text null.
        if ((7L & dirtyFlags) != 0) {
                if (MainVMVm != null) {
                    // read vm.state
                MainVMState = MainVMVm.state;
                }
            // Registers the state LiveData as local field 0, so its changes come back through
            // onFieldChange; passing null drops an earlier registration.
            updateLiveDataRegistration(0, MainVMState);

                if (MainVMState != null) {
                    // read vm.state.getValue()
                    mainState = (MainState) MainVMState.getValue();
                }

                if (mainState != null) {
                    globalError = mainState.getGlobalError();
                }

            if(globalError != null){
                // read vm.state.globalError.desc
                globalErrorDesc = globalError.getDesc();
                // read vm.state.globalError.cardType
                cardTypeStr = globalError.getCardType();
                // read vm.state.globalError.btnTitle
                globalErrorBtnTitle = globalError.getBtnTitle();
            }
                // Example: a GlobalError whose card type is null, or no GlobalError at all, gives
                // hasCardType false and the fallback drawable; any non-null card type gives the
                // yellow card back.
                boolean hasCardType = (cardTypeStr) != (null);
               if((dirtyFlags & 7L) != 0) {
                   if(hasCardType) {
                           dirtyFlags |= 16L;
                   }
                   else {
                           dirtyFlags |= 8L;
                   }
               }

                   // num2 is 1 or 0 and only feeds the drawable choice on the next line.
                   num2 = hasCardType ? 1 : 0;
                   // a known card type shows the yellow card back
                   imageDrawable = AppCompatResources.getDrawable(this.imageView.getContext(), num2 != 0 ? R.drawable.yellow_card_back : 2131230919);
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached once and not on every
        // state change.
        if ((dirtyFlags & 4L) != 0) {
            this.primaryButton.setOnClickListener(this.MainVMListener);
        }
        // Example: after setVm the flags are 2, so this block runs but the listener block above
        // does not.
        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, globalErrorBtnTitle);
            AppUtils.setImageDrawableIfNotNull(this.imageView, imageDrawable);
            TextViewBindingAdapter.setText(this.titleView, cardTypeStr);
            TextViewBindingAdapter.setText(this.subtitleView, globalErrorDesc);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // sourceId is not read; any click goes to the current view model, and nothing happens
        // while it is null.
        MainVM vm = this.vm;
        if (vm != null) {
            vm.triggerRefresh();
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state LiveData registered in executeBindings.
                return onChangeVmState((LiveData<MainState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmState(LiveData<MainState> state, int fieldId) {
        // Field id 0 stands for any change of the observed object; returning true lets the base
        // class schedule a pass for bit 0.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setVm(MainVM vm) {
        // The model is stored before the bit is set, so the pass that requestRebind triggers reads
        // the new model.
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells anything listening to this binding that variable 13 changed.
        notifyPropertyChanged(13);
        requestRebind();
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
