/*
 * Declares the views of a code-confirmation layout: back and confirm buttons, a PIN entry field
 * and title, subtitle and error texts. It also holds a ConfirmCodeVM variable that a concrete
 * subclass applies in setVm. The class itself only stores references and exposes an inflate
 * helper.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.solsatro.R;
import ru.solsatro.ui.customViews.PinEntryEditText;
import ru.solsatro.ui.features.confirm_code.ConfirmCodeVM;

public abstract class ConfirmCodeBinding extends ViewDataBinding {
    public static final int bindingFlag = 0;
    public final Button btBack;
    public final Button btConfirm;
    public final ConstraintLayout layoutRoot;
    public final PinEntryEditText pinInput;
    public final TextView tvError;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    /**
     * Written by the subclass's setVm and returned by getVm; it is null until that setter runs.
     */
    public ConfirmCodeVM mVm;
    /**
     * The parameters are not in field order: pinInput comes fourth and the three texts come last
     * as title, subtitle, error, so callers must pass views in exactly this order.
     */
    public ConfirmCodeBinding(Object _bindingComponent, View _root, Button btBack, Button btConfirm, ConstraintLayout layoutRoot, PinEntryEditText pinInput, TextView tvTitle, TextView tvSubtitle, TextView tvError) {
        // 1 is the number of local observable fields the library reserves, so the subclass may
        // observe one object.
        super(_bindingComponent, _root, 1);
        this.btBack = btBack;
        this.btConfirm = btConfirm;
        this.layoutRoot = layoutRoot;
        this.pinInput = pinInput;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvError = tvError;
    }
    public abstract void setVm(@Nullable ConfirmCodeVM vm);

    public ConfirmCodeVM getVm() {
        return mVm;
    }

    /** Inflates fragment_confirm_account through the data-binding mapper. */
    public static ConfirmCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_account, root, attachToRoot);
    }
}
