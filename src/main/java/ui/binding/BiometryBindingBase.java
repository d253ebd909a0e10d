/*
 * Declares the view fields and vm variable shared by the biometry dialog bindings. It routes
 * setVariable id 13 to the subclass's setVm and inflates the layout through DataBindingUtil.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import ru.solsatro.ui.features.biometry.BiometryVM;

public abstract class BiometryBindingBase extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final ConstraintLayout container;
    /**
     * Read at click time by the subclass's onClick; while it is null, taps on either button have
     * no effect.
     */
    public BiometryVM vm;

    public static final int vmBindingId = 13;

    public BiometryBindingBase(
        Object extra,
        View root,
        Button button1,
        Button button2,
        ConstraintLayout container    
    ) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields, so no
        // LiveData or Observable is registered for it.
        super(extra, root, 0);

        this.primaryButton = button1;
        this.secondaryButton = button2;
        this.container = container;
    }
    
    public abstract void setVm(BiometryVM viewModel);

    /** 13 is the vm variable, as setVm notifies it. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 13) {
            return false;
        }
        // A variable of any other type fails this cast with a ClassCastException.
        setVm((BiometryVM) variable);
        return true;
    }

    /** Inflates R.layout.fragment_biometry_auth_dialog; the mapper picks the Impl for the layout folder in use. */
    public static BiometryBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_biometry_auth_dialog, root, attachToRoot);
    }
}
