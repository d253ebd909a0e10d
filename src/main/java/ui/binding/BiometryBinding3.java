/*
 * Binds a PIN-entry screen to a BiometryVM. Fourteen ClickListener objects forward button taps
 * through onClick to view-model calls. executeBindings reads the view model's state LiveData to
 * set three button visibilities, the PIN dots and the description text. Setters and change
 * callbacks only OR bits into dirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views they select. The
 * included PinCodeDotsBinding receives the code string, shares the lifecycle owner and is rebound
 * at the end of each pass.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.features.biometry.BiometryVM;
import ru.solsatro.ui.features.biometry.domain.BiometryUIState;
import ru.solsatro.ui.features.biometry.mvi.BiometryState;

public final class BiometryBinding3 extends BiometryBinding2 implements ClickListener.ClickCallback {
    // bit 1: pin code dots changed, bit 2: state LiveData changed, bit 4: view model set, bit 8: first binding pass
    public long dirtyFlags;

    /**
     * Describes one included layout: slot 0, the root, includes layout_pin_code_dots, and its
     * binding goes to slot 16 of the 19-slot view array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * These views are found by resource id rather than by binding tag, each with its array slot:
     * guideline8 goes to 17 and the avatar image to 18.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Each listener carries a fixed source id and passes it back to onClick. Digit N uses id N +
     * 2, so digit 0 is 2 and digit 9 is 11.
     */
    public final ClickListener digit9Click;
    public final ClickListener digit5Click;
    public final ClickListener digit0Click;
    public final ClickListener logOutClick;
    public final ClickListener digit6Click;
    public final ClickListener digit1Click;
    public final ClickListener resetClick;
    public final ClickListener digit7Click;
    public final ClickListener digit2Click;
    public final ClickListener openBiometricDialogClick;
    public final ClickListener digit8Click;
    public final ClickListener digit4Click;
    public final ClickListener digit3Click;
    public final ClickListener digitDelClick;

    static {

         sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"layout_pin_code_dots"},
                new int[]{16}, new int[]{R.layout.layout_pin_code_dots});


        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline8, 17);
        sViewsWithIds.put(R.id.im_biometry_avatar, 18);
    }

    public BiometryBinding3(DataBindingComponent component, View root) {
        // mapBindings walks the view tree once and fills a 19-slot array with the tagged views,
        // the included binding and the id-mapped views. The private constructor then casts each
        // slot to its view type.
        this(component, root, mapBindings(component, root, 19, sIncludes, sViewsWithIds));
    }

    // the layout's views are mapped once and handed on to the base binding
    private BiometryBinding3(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (Button) views[1],
                (FloatingActionButton) views[3],
                (FloatingActionButton) views[4],
                (FloatingActionButton) views[5],
                (FloatingActionButton) views[6],
                (FloatingActionButton) views[7],
                (FloatingActionButton) views[8],
                (FloatingActionButton) views[9],
                (FloatingActionButton) views[10],
                (FloatingActionButton) views[11],
                (FloatingActionButton) views[12],
                (FloatingActionButton) views[14],
                (FloatingActionButton) views[15],
                (FloatingActionButton) views[13],
                (ConstraintLayout) views[0],
                (PinCodeDotsBinding) views[16],
                (TextView) views[2]
        );
        Guideline guideline = (Guideline) views[17];
        ImageView avatarImage = (ImageView) views[18];
        // -1 marks every bit dirty until invalidateAll at the end of the constructor replaces it
        // with the first-pass bit 8.
        this.dirtyFlags = -1L;
        // Clearing a view's tag drops the binding tag the mapper used to find it, which frees the
        // tag for other use.
        this.resetButton.setTag(null);
        this.zeroButton.setTag(null);
        this.oneButton.setTag(null);
        this.twoButton.setTag(null);
        this.threeButton.setTag("3");
        this.fourButton.setTag(null);
        this.fiveButton.setTag(null);
        this.sixButton.setTag(null);
        this.sevenButton.setTag(null);
        this.eightButton.setTag(null);
        this.nineButton.setTag(null);
        this.fingerprintButton.setTag(null);
        this.cancelButton.setTag(null);
        this.backspaceButton.setTag(null);
        this.rootLayout.setTag(null);
        // Registers the included PIN dots binding as a child of this one, so its rebinding and
        // lifecycle can be driven from here.
        setContainedBinding(this.pinCodeDots);
        this.descriptionText.setTag(null);

        // Lets this binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);

        this.digit9Click = new ClickListener(this, 11);
        this.digit5Click = new ClickListener(this, 7);
        this.digit0Click = new ClickListener(this, 2);
        this.logOutClick = new ClickListener(this, 14);
        this.digit6Click = new ClickListener(this, 8);
        this.digit1Click = new ClickListener(this, 3);
        this.resetClick = new ClickListener(this, 1);
        this.digit7Click = new ClickListener(this, 9);
        this.digit2Click = new ClickListener(this, 4);
        this.openBiometricDialogClick = new ClickListener(this, 12);
        this.digit8Click = new ClickListener(this, 10);
        this.digit4Click = new ClickListener(this, 6);
        this.digit3Click = new ClickListener(this, 5);
        this.digitDelClick = new ClickListener(this, 13);

        // Runs last, after every listener field is assigned, because the first executeBindings
        // pass installs those listeners on the buttons.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BiometryVM vm = this.vm;

        String checkCode = null;
        String descriptionText = null;

        int fingerPrintButtonVisibility = 0;
        int resetPassButtonVisibility = 0;
        int backspaceButtonVisibility = 0;

        // Mask 14 covers the state LiveData (2), the view model (4) and the first pass (8). Bit 1
        // alone, a change in the PIN dots binding, does not make this block read the state again.
        if ((dirty & 14L) != 0) {

            LiveData<BiometryState> stateLiveData = (vm != null)
                    ? vm.state : null;
            // Points observer slot 1 at the current view model's LiveData, so after setVm updates
            // from the old view model stop arriving. With a null view model the slot observes
            // nothing.
            updateLiveDataRegistration(1, stateLiveData);

            // A null at any link of vm, LiveData, value or ui leaves all three flags false and
            // both strings null.
            BiometryState state = (stateLiveData != null) ? stateLiveData.getValue() : null;
            BiometryUIState ui = (state != null)
                    ? state.getUi() : null;

            boolean resetPassVisibility = false;
            boolean backspaceVisibility = false;
            boolean fingerPrintVisibility = false;

            if (ui != null) {

                // READ BiometryUIState

                 resetPassVisibility = ui.isResetPassVisibility();
                 backspaceVisibility = ui.isBackspaceVisibility();
                 fingerPrintVisibility = ui.isFingerPrintVisibility();

                checkCode = ui.getCodeString();
                descriptionText = ui.getDescription();
            }

            int resetPassVisibilityInt = resetPassVisibility ? 1 : 0;
            int backspaceVisibilityInt = backspaceVisibility ? 1 : 0;
            int fingerPrintVisibilityInt = fingerPrintVisibility ? 1 : 0;

            if ((dirty & 14L) != 0) {
                dirty |= resetPassVisibilityInt != 0 ? 128L : 64L;
            }
            if ((dirty & 14L) != 0) {
                dirty |= backspaceVisibilityInt != 0 ? 512L : 256L;
            }
            if ((dirty & 14L) != 0) {
                dirty |= fingerPrintVisibilityInt != 0 ? 32L : 16L;
            }

            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden button keeps its space in
            // the layout. For example, ui.isResetPassVisibility() false gives 4, and the reset
            // button becomes invisible.
            resetPassButtonVisibility = resetPassVisibilityInt != 0 ? 0 : 4;
            backspaceButtonVisibility = backspaceVisibilityInt != 0 ? 0 : 4;
            fingerPrintButtonVisibility = fingerPrintVisibilityInt != 0 ? 0 : 4;
        }

        // Listeners are set only on the first pass, bit 8 from invalidateAll. They never need
        // replacing, because each one calls onClick, which reads the view model at tap time.
        if ((dirty & 8L) != 0) {
            this.resetButton.setOnClickListener(this.resetClick);
            this.zeroButton.setOnClickListener(this.digit0Click);
            this.oneButton.setOnClickListener(this.digit1Click);
            this.twoButton.setOnClickListener(this.digit2Click);
            this.threeButton.setOnClickListener(this.digit3Click);
            this.fourButton.setOnClickListener(this.digit4Click);
            this.fiveButton.setOnClickListener(this.digit5Click);
            this.sixButton.setOnClickListener(this.digit6Click);
            this.sevenButton.setOnClickListener(this.digit7Click);
            this.eightButton.setOnClickListener(this.digit8Click);
            this.nineButton.setOnClickListener(this.digit9Click);
            this.fingerprintButton.setOnClickListener(this.digitDelClick);
            this.cancelButton.setOnClickListener(this.logOutClick);
            this.backspaceButton.setOnClickListener(this.openBiometricDialogClick);
        }


        // When no UI state is available yet, checkCode and descriptionText are passed on as null.
        if ((dirty & 14L) != 0) {
            this.resetButton.setVisibility(resetPassButtonVisibility);
            this.fingerprintButton.setVisibility(backspaceButtonVisibility);
            this.backspaceButton.setVisibility(fingerPrintButtonVisibility);

            this.pinCodeDots.setPinCode(checkCode);

            TextViewBindingAdapter.setText(this.descriptionText, descriptionText);
        }

        // Runs the included binding's pending work in this same pass, so the dots update together
        // with this binding's own views.
        executeBindingsOn(this.pinCodeDots);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included PIN dots binding has
        // any.
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        if (this.pinCodeDots.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by bit 8. Bit 8
            // alone still passes the 14 mask, so the next pass reads the state and reinstalls the
            // click listeners.
            this.dirtyFlags = 8L;
        }
        // The included binding is invalidated too, so both refresh on the next pass.
        this.pinCodeDots.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field id 1 is the slot that executeBindings registers the state LiveData under,
        // and id 0 goes to the PIN dots binding. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangePinCodeDots((PinCodeDotsBinding) obj, fieldId);
            case 1:
                return this.onChangeVm((LiveData<BiometryState>) obj, fieldId);
        }

        return false;
    }

    private boolean onChangePinCodeDots(PinCodeDotsBinding obj, int fieldId) {
        // Only field id 0 sets bit 1 and reports a change; other field ids return false, so no
        // rebind is requested.
        if (fieldId == 0) {

            synchronized (this) {
                dirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    /**
     * Sets bit 2, which is inside the 14 mask, so a new state value makes the next pass reread the
     * UI state.
     */
    private boolean onChangeVm(LiveData<BiometryState> obj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }

            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is also handed to the included binding, so its observers follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.pinCodeDots.setLifecycleOwner(owner);
    }

    @Override
    public final void setVm(BiometryVM vm) {
        // The field is written before the bit is set, so the pass that bit 4 triggers sees the new
        // view model.
        this.vm = vm;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // 13 is the property id reported for the vm variable.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case reads vm at tap time and does nothing while it is null, so taps before setVm
        // are dropped. Digit sources call addPinNumber(id - 2); for example, source 7 adds 5.
        switch (sourceId) {
            case 1: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.resetFirstInputPin();
                break;
            }
            case 2: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(0);
                break;
            }
            case 3: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(1);
                break;
            }
            case 4: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(2);
                break;
            }
            case 5: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(3);
                break;
            }
            case 6: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(4);
                break;
            }
            case 7: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(5);
                break;
            }
            case 8: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(6);
                break;
            }
            case 9: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(7);
                break;
            }
            case 10: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(8);
                break;
            }
            case 11: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.addPinNumber(9);
                break;
            }
            case 12: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.showBiometricDialog();
                break;
            }
            case 13: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.onBackspaceClick();
                break;
            }
            case 14: {
                BiometryVM vm = this.vm;
                if (vm != null) vm.logOut();
                break;
            }
        }
    }
}
