/*
 * Binds a PIN keypad screen to a BiometryVM. It reads the view model's state LiveData and copies
 * its UI section into three button visibilities, the included pin-dots binding and a description
 * text. It also routes fourteen button clicks back to view-model calls. Changes arrive as bits in
 * dirtyFlags, set by setVm, invalidateAll and the LiveData observer through onFieldChange.
 * requestRebind then leads the library to call executeBindings, which takes and clears those bits
 * and updates only the views they cover. The included pin-dots binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import callback.ClickListener;
import ru.solsatro.R;
import ru.solsatro.ui.features.biometry.BiometryVM;
import ru.solsatro.ui.features.biometry.domain.BiometryUIState;
import ru.solsatro.ui.features.biometry.mvi.BiometryState;

/**
 * Implements ClickCallback so that each ClickListener it creates reports back to onClick with its
 * own id, which lets one switch handle every button.
 */
public final class BiometryBindingImpl2 extends BiometryBinding2 implements
        ClickListener.ClickCallback {

  /**
   * Describes 19 binding slots: the root at slot 0 contains an include of layout_pin_code_dots,
   * and mapBindings stores that included binding at slot 16.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includeBindings;
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    includeBindings = new ViewDataBinding.IncludedLayouts(19);
    includeBindings.setIncludes(0, new String[]{"layout_pin_code_dots"},
        new int[]{16}, new int[]{R.layout.layout_pin_code_dots});
    // Views that have an id but no expressions are found through this map; guideline8 goes to slot
    // 17 and the avatar image to slot 18, and neither slot is passed to the base constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline8, 17);
    sViewsWithIds.put(R.id.im_biometry_avatar, 18);
  }

  /**
   * Each listener carries a fixed callback id from 1 to 14, and onClick switches on that id, so
   * the field's number is the id it reports.
   */
  @NonNull
  public final ClickListener clickListener1;
  @NonNull
  public final ClickListener clickListener10;
  @NonNull
  public final ClickListener clickListener11;
  @NonNull
  public final ClickListener clickListener12;
  @NonNull
  public final ClickListener clickListener13;
  @NonNull
  public final ClickListener clickListener14;
  @NonNull
  public final ClickListener clickListener2;
  @NonNull
  public final ClickListener clickListener3;
  @NonNull
  public final ClickListener clickListener4;
  @NonNull
  public final ClickListener clickListener5;
  @NonNull
  public final ClickListener clickListener6;
  @NonNull
  public final ClickListener clickListener7;
  @NonNull
  public final ClickListener clickListener8;
  @NonNull
  public final ClickListener clickListener9;
  /**
   * Starts at -1 until the constructor's invalidateAll assigns 0x8. The bits are 0x1 pin dots
   * changed, 0x2 state LiveData emitted, 0x4 vm replaced and 0x8 full invalidate. Every write
   * happens under synchronized(this).
   */
  public long dirtyFlags = -1L;

  public BiometryBindingImpl2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated view tree once and fills a 19-slot array using the include
    // and id maps above.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 19, includeBindings, sViewsWithIds));
  }

  private BiometryBindingImpl2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot indices must match the layout. For example, slot 13 is the fingerprint button, 14
    // the backspace button and 15 the cancel button, even though they appear in a different order
    // in the argument list.
    super(bindingComponent, root
        , (Button) bindings[1]
        , (FloatingActionButton) bindings[3]
        , (FloatingActionButton) bindings[4]
        , (FloatingActionButton) bindings[5]
        , (FloatingActionButton) bindings[6]
        , (FloatingActionButton) bindings[7]
        , (FloatingActionButton) bindings[8]
        , (FloatingActionButton) bindings[9]
        , (FloatingActionButton) bindings[10]
        , (FloatingActionButton) bindings[11]
        , (FloatingActionButton) bindings[12]
        , (FloatingActionButton) bindings[14]
        , (FloatingActionButton) bindings[15]
        , (FloatingActionButton) bindings[13]
        , (ConstraintLayout) bindings[0]
        , (PinCodeDotsBinding) bindings[16]
        , (TextView) bindings[2]
    );
    // mapBindings finds views through their layout tags, so the tags are cleared once the views
    // are held in fields.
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
    this.backspaceButton.setTag(null);
    this.cancelButton.setTag(null);
    this.fingerprintButton.setTag(null);
    this.rootLayout.setTag(null);
    // Links the included pin-dots binding to this one as its containing binding.
    setContainedBinding(this.pinCodeDots);
    this.descriptionText.setTag(null);
    View view = root;
    // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root) return this
    // object for the root view.
    view.setTag(R.id.dataBinding, this);
    // listeners
    this.clickListener8 = new ClickListener(this, 8);
    this.clickListener7 = new ClickListener(this, 7);
    this.clickListener3 = new ClickListener(this, 3);
    this.clickListener11 = new ClickListener(this, 11);
    this.clickListener9 = new ClickListener(this, 9);
    this.clickListener4 = new ClickListener(this, 4);
    this.clickListener12 = new ClickListener(this, 12);
    this.clickListener10 = new ClickListener(this, 10);
    this.clickListener5 = new ClickListener(this, 5);
    this.clickListener13 = new ClickListener(this, 13);
    this.clickListener1 = new ClickListener(this, 1);
    this.clickListener6 = new ClickListener(this, 6);
    this.clickListener2 = new ClickListener(this, 2);
    this.clickListener14 = new ClickListener(this, 14);
    // Sets bit 0x8 and schedules the first pass, which attaches listeners and reads the state.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The bits are copied and cleared under the lock. Bits set by another thread while the views
    // update go into this.dirtyFlags and cause another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults apply when the view model, the LiveData, its value or its UI section is null.
    // In that case all three buttons become INVISIBLE, and the pin code and description are set to
    // null.
    String viewModelCodeString = null;
    boolean viewModelIsBackspaceVisible = false;
    boolean viewModelIsResetPassVisible = false;
    BiometryVM viewModel = vm;
    boolean viewModelIsFingerPrintVisible = false;
    LiveData<BiometryState> viewModelState = null;
    BiometryState viewModelStateGetValue = null;
    BiometryUIState viewModelStateGetValueUi = null;
    String viewModelStateGetValueUiDescription = null;
    int viewModelIsResetPassVisibleViewVISIBLEViewINVISIBLE = 0;
    int viewModelIsBackspaceVisibleViewVISIBLEViewINVISIBLE = 0;
    int viewModelIsFingerPrintVisibleViewVISIBLEViewINVISIBLE = 0;

    // 0xe is 0x2 | 0x4 | 0x8: state emitted, view model replaced or full invalidate. Bit 0x1 from
    // the pin dots is not in this mask, so it does not re-read the state.
    long dirtyFlagsAndIsResetPassVisibleAndIsBackspaceVisibleAndIsFingerPrintVisible =
        dirtyFlags & 0xeL;
    if (dirtyFlagsAndIsResetPassVisibleAndIsBackspaceVisibleAndIsFingerPrintVisible != 0) {

      if (viewModel != null) {
        // read viewModel.state
        viewModelState = viewModel.state;
      }
      // Registers the observer under local field id 1, which is the id onFieldChange routes to
      // onChangeViewModelState. Passing null drops the earlier registration, for example after
      // setVm(null).
      updateLiveDataRegistration(1, viewModelState);

      // Each step of the chain runs only if the previous one gave a non-null value, so a LiveData
      // with no value yet leaves every UI field at its default.
      if (viewModelState != null) {
        // read viewModel.state.getValue()
        viewModelStateGetValue = viewModelState.getValue();
      }

      if (viewModelStateGetValue != null) {
        // read viewModel.state.getValue().getUi()
        viewModelStateGetValueUi = viewModelStateGetValue.getUi();
      }

      if (viewModelStateGetValueUi != null) {
        // read viewModel.state.getValue().getUi().isResetPassVisibility()
        viewModelIsResetPassVisible = viewModelStateGetValueUi.isResetPassVisibility();
        // read viewModel.state.getValue().getUi().isBackspaceVisibility()
        viewModelIsBackspaceVisible = viewModelStateGetValueUi.isBackspaceVisibility();
        // read viewModel.state.getValue().getUi().getDescription()
        viewModelStateGetValueUiDescription = viewModelStateGetValueUi.getDescription();
        // read viewModel.state.getValue().getUi().getCodeString()
        viewModelCodeString = viewModelStateGetValueUi.getCodeString();
        // read viewModel.state.getValue().getUi().isFingerPrintVisibility()
        viewModelIsFingerPrintVisible = viewModelStateGetValueUi.isFingerPrintVisibility();
      }
      if ((dirtyFlagsAndIsResetPassVisibleAndIsBackspaceVisibleAndIsFingerPrintVisible != 0)) {
        if (viewModelIsResetPassVisible) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlagsAndIsResetPassVisibleAndIsBackspaceVisibleAndIsFingerPrintVisible != 0)) {
        if (viewModelIsBackspaceVisible) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlagsAndIsResetPassVisibleAndIsBackspaceVisibleAndIsFingerPrintVisible != 0)) {
        if (viewModelIsFingerPrintVisible) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }

      // read viewModelIsResetPassVisible ? View.VISIBLE : View.INVISIBLE
      viewModelIsResetPassVisibleViewVISIBLEViewINVISIBLE =
          viewModelIsResetPassVisible ? View.VISIBLE : View.INVISIBLE;
      // read viewModelIsBackspaceVisible ? View.VISIBLE : View.INVISIBLE
      viewModelIsBackspaceVisibleViewVISIBLEViewINVISIBLE =
          viewModelIsBackspaceVisible ? View.VISIBLE : View.INVISIBLE;
      // read viewModelIsFingerPrintVisible ? View.VISIBLE : View.INVISIBLE
      viewModelIsFingerPrintVisibleViewVISIBLEViewINVISIBLE =
          viewModelIsFingerPrintVisible ? View.VISIBLE : View.INVISIBLE;
    }

    // Bit 0x8 comes only from invalidateAll, so listeners are attached on the first pass and after
    // full invalidates, not on setVm. Clicks still reach a new view model because onClick reads
    // this.vm at click time.
    if ((dirtyFlags & 0x8L) != 0) {
      this.resetButton.setOnClickListener(this.clickListener1);
      this.zeroButton.setOnClickListener(this.clickListener2);
      this.oneButton.setOnClickListener(this.clickListener3);
      this.twoButton.setOnClickListener(this.clickListener4);
      this.threeButton.setOnClickListener(this.clickListener5);
      this.fourButton.setOnClickListener(this.clickListener6);
      this.fiveButton.setOnClickListener(this.clickListener7);
      this.sixButton.setOnClickListener(this.clickListener8);
      this.sevenButton.setOnClickListener(this.clickListener9);
      this.eightButton.setOnClickListener(this.clickListener10);
      this.nineButton.setOnClickListener(this.clickListener11);
      // The callback ids follow the keypad, not field order: backspace gets 13, cancel 14 and
      // fingerprint 12.
      this.backspaceButton.setOnClickListener(this.clickListener13);
      this.cancelButton.setOnClickListener(this.clickListener14);
      this.fingerprintButton.setOnClickListener(this.clickListener12);
    }
    if ((dirtyFlagsAndIsResetPassVisibleAndIsBackspaceVisibleAndIsFingerPrintVisible != 0)) {
      // INVISIBLE rather than GONE keeps each hidden button's space, so the keypad layout does not
      // shift when a flag changes.
      this.resetButton.setVisibility(viewModelIsResetPassVisibleViewVISIBLEViewINVISIBLE);
      this.backspaceButton.setVisibility(viewModelIsBackspaceVisibleViewVISIBLEViewINVISIBLE);
      this.fingerprintButton.setVisibility(viewModelIsFingerPrintVisibleViewVISIBLEViewINVISIBLE);
      // Hands the code string to the included binding; its dots are recomputed in its own
      // executeBindings.
      this.pinCodeDots.setPinCode(viewModelCodeString);
      TextViewBindingAdapter.setText(this.descriptionText,
          viewModelStateGetValueUiDescription);
    }
    // Runs the included binding's pending updates right after this pass, so the dots show the new
    // code in the same pass.
    executeBindingsOn(pinCodeDots);
  }

  /**
   * The library calls this with the local field id of the observed object that changed. Returning
   * true asks it to schedule a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePinCodeDots((PinCodeDotsBinding) object, fieldId);
      case 1:
        return onChangeViewModelState((LiveData<BiometryState>) object, fieldId);
    }
    return false;
  }

  /**
   * Only field id 0 counts as a change; it sets bit 0x1.
   */
  private boolean onChangePinCodeDots(PinCodeDotsBinding PinCodeDots, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * A LiveData emission arrives as field id 0 and sets bit 0x2, which falls inside mask 0xe and
   * re-reads the state chain.
   */
  private boolean onChangeViewModelState(LiveData<BiometryState> ViewModelState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Each case reads this.vm at click time and does nothing when it is null, so clicks before setVm
   * are ignored.
   */
  @Override
  public final void onClick(int callbackId) {
    BiometryVM viewModel1;
    int viewModelAddPinNumber1;

    int casted = callbackId;
    switch (casted) {
      // Id 1 is the reset button and calls resetFirstInputPin.
      case 1: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.resetFirstInputPin();
        }
        break;
      }
      // Ids 2 to 11 are the digit keys, and each passes the digit id − 2; for example, id 2 from
      // zeroButton adds 0 and id 11 from nineButton adds 9.
      case 2: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(0);
        }
        break;
      }
      case 3: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(1);
        }
        break;
      }
      case 4: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(2);
        }
        break;
      }
      case 5: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(3);
        }
        break;
      }
      case 6: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(4);
        }
        break;
      }
      case 7: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(5);
        }
        break;
      }
      case 8: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(6);
        }
        break;
      }
      case 9: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(7);
        }
        break;
      }
      case 10: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(8);
        }
        break;
      }
      case 11: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.addPinNumber(9);
        }
        break;
      }
      // Id 12 is the fingerprint button and opens the biometric dialog through the view model.
      case 12: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.showBiometricDialog();
        }
        break;
      }
      // Id 13 is the backspace button.
      case 13: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.onBackspaceClick();
        }
        break;
      }
      // Id 14 is the cancel button, and it calls logOut.
      case 14: {
        viewModel1 = this.vm;
        // viewModel != null
        viewModelAddPinNumber1 = (viewModel1 == null) ? 0 : 1;

        if (viewModelAddPinNumber1 != 0) {
          viewModel1.logOut();
        }
        break;
      }
    }
  }

  /**
   * Reports pending work when this binding has dirty bits or the included pin-dots binding has its
   * own pending bindings.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (pinCodeDots.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Assigns 0x8 rather than OR-ing it in; 0x8 is inside mask 0xe and also drives the listener
   * block, so a single pass redoes everything.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    pinCodeDots.invalidateAll();
    requestRebind();
  }

  /**
   * Passes the same owner to the included binding so that its observers follow the same lifecycle
   * as this one.
   */
  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    pinCodeDots.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Bit 0x4 makes the next pass read the new view model's state LiveData and move the observer
   * onto it. Id 13 is the property id reported to listeners.
   */
  @Override
  public final void setVm(@Nullable BiometryVM Vm) {
    this.vm = Vm;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
}
