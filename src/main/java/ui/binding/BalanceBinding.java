/*
 * Abstract base for the balance screen binding. It holds final references to the screen's two
 * buttons, six amount chips, chip group, sheet container and text views, plus the BalanceVM that
 * drives them. Subclasses supply setVm and the work of copying view-model state into those views.
 * setVariable routes any BalanceVM to setVm, and inflate builds the binding from the
 * fragment_balance layout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ru.solsatro.ui.features.balance.BalanceVM;

public abstract class BalanceBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    /**
     * View model last passed to setVm; BalanceBindingImpl2 treats null as empty state and shows
     * blank texts and false flags.
     */
    public BalanceVM mVm;
    public final Button btnConfirmSum;
    public final Button btnCancelEnterSum;
    public final Chip chip1;
    public final Chip chip2;
    public final Chip chip3;
    public final Chip chip4;
    public final Chip chip5;
    public final Chip chip6;
    public final ChipGroup chipgroupSums;
    public final ConstraintLayout clSheetFillBalance;
    public final TextView tvAvailableSum;
    public final TextView tvCashbackTitle;
    public final TextView tvDescription;
    public final TextView tvEnterAmountTxt1;
    public final TextView tvLimit;
    public final TextView tvPayCommission;
    public final TextView tvPayCommissionText;
    public final TextView tvUserCard;
    public final TextView tvEnterAmountTxt2;
    public final TextView tvUserCardUuid;
    public final TextView tvEnteredSum;

    /**
     * Arguments map one-to-one onto the fields in declaration order, so two arguments of the same
     * view type swapped by mistake compile fine but bind the wrong view.
     */
    public BalanceBinding(Object obj, View view, Button button, Button button2, Chip chip, Chip chip2, Chip chip3, Chip chip4, Chip chip5, Chip chip6, ChipGroup chipGroup, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        // The 1 reserves one observed-field slot, which BalanceBindingImpl2 uses for the view
        // model's state LiveData.
        super(obj, view, 1);
        this.btnConfirmSum = button;
        this.btnCancelEnterSum = button2;
        this.chip1 = chip;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
        this.chip6 = chip6;
        this.chipgroupSums = chipGroup;
        this.clSheetFillBalance = constraintLayout;
        this.tvAvailableSum = textView;
        this.tvCashbackTitle = textView2;
        this.tvDescription = textView3;
        this.tvEnterAmountTxt1 = textView4;
        this.tvLimit = textView5;
        this.tvPayCommission = textView6;
        this.tvPayCommissionText = textView7;
        this.tvUserCard = textView8;
        this.tvEnterAmountTxt2 = textView9;
        this.tvUserCardUuid = textView10;
        this.tvEnteredSum = textView11;
    }

    public abstract void setVm(BalanceVM balanceVM);

    /** The layout's one variable is the BalanceVM (there is no BR here: it is told by its type). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Anything that is not a BalanceVM, null included, is rejected with false, and mVm is left
        // unchanged.
        if (!(variable instanceof BalanceVM)) return false;
        setVm((BalanceVM) variable);
        return true;
    }

    public static BalanceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred here, so the generated binding for fragment_balance
        // must be a BalanceBinding or the assignment fails at runtime with a ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_balance, root, attachToRoot);
    }
}
