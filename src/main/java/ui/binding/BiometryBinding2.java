/*
 * Declares the binding contract for the biometry PIN screen. It holds the view model and fixed
 * references to the reset button, the ten digit keys, the backspace, cancel and fingerprint keys,
 * the root layout, the included PIN-dots binding and the description text. A subclass supplies
 * setVm and the binding logic. Callers get an instance from inflate and then hand it a BiometryVM
 * through setVm or setVariable. The view references are final and set once in the constructor,
 * while vm is a plain mutable field that the subclass's setVm assigns.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.solsatro.R;
import ru.solsatro.ui.features.biometry.BiometryVM;

public abstract class BiometryBinding2 extends ViewDataBinding {

    public static final int defaultViewId = 0;

    /**
     * Null until setVm runs; the subclass null-checks it before every read and every click
     * forward.
     */
    public BiometryVM vm;
    public final Button resetButton;
    public final FloatingActionButton zeroButton;
    public final FloatingActionButton oneButton;
    public final FloatingActionButton twoButton;
    public final FloatingActionButton threeButton;
    public final FloatingActionButton fourButton;
    public final FloatingActionButton fiveButton;
    public final FloatingActionButton sixButton;
    public final FloatingActionButton sevenButton;
    public final FloatingActionButton eightButton;
    public final FloatingActionButton nineButton;
    public final FloatingActionButton backspaceButton;
    public final FloatingActionButton cancelButton;
    public final FloatingActionButton fingerprintButton;
    public final ConstraintLayout rootLayout;
    public final PinCodeDotsBinding pinCodeDots;
    public final TextView descriptionText;

    public BiometryBinding2(Object _bindingComponent, View _root, 
        Button resButton, FloatingActionButton zeroButton,FloatingActionButton oneButton,FloatingActionButton twoButton,FloatingActionButton threeButton,FloatingActionButton fourButton,FloatingActionButton fiveButton,FloatingActionButton sixButton,FloatingActionButton sevenButton,FloatingActionButton eightButton,FloatingActionButton nineButton,FloatingActionButton backspaceButton,FloatingActionButton cancelButton,FloatingActionButton fingerButton,ConstraintLayout constraintLayout,PinCodeDotsBinding viewBinding,TextView desText) {
        // The last argument is the number of observable slots the subclass may register; the shown
        // subclass uses slot 0 for the PIN-dots include and slot 1 for the view model's state
        // LiveData.
        super(_bindingComponent, _root, 2);
        this.resetButton = resButton;
        this.zeroButton = zeroButton;
        this.oneButton = oneButton;
        this.twoButton = twoButton;
        this.threeButton = threeButton;
        this.fourButton = fourButton;
        this.fiveButton = fiveButton;
        this.sixButton = sixButton;
        this.sevenButton = sevenButton;
        this.eightButton = eightButton;
        this.nineButton = nineButton;
        this.backspaceButton = backspaceButton;
        this.cancelButton = cancelButton;
        this.fingerprintButton = fingerButton;
        this.rootLayout = constraintLayout;
        this.pinCodeDots = viewBinding;
        this.descriptionText = desText;
    }

    public abstract void setVm(BiometryVM Vm);

    /** 13 is the vm variable, as setVm notifies it. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable; for id
        // 13, a value that is not a BiometryVM fails the cast with a ClassCastException.
        if (variableId != 13) {
            return false;
        }
        setVm((BiometryVM) variable);
        return true;
    }

    /** Inflates R.layout.fragment_biometry; the mapper picks the Impl for the layout folder in use. */
    public static BiometryBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_biometry, root, attachToRoot);
    }
}
