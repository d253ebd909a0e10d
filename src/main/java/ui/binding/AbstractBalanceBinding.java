/*
 * Base binding for the balance dialog layout, holding the submit button, amount input, root layout
 * and amount layout views that a subclass passes in, plus the BalanceVM variable. Subclasses
 * implement setViewModel. setVariable sends any BalanceVM to that setter whatever its id. inflate
 * hands the fragment_balance_dialog id to DataBindingUtil, which returns the binding class
 * registered for that layout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.solsatro.ui.features.balance.BalanceVM;

public abstract class AbstractBalanceBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final Button submitButton;

  public final TextInputEditText amountInput;

  public final ConstraintLayout rootLayout;

  public final TextInputLayout amountLayout;

  public BalanceVM viewModel;

  public AbstractBalanceBinding(Object _bindingComponent, View _root,
      Button submitButton, TextInputEditText amountInput, ConstraintLayout rootLayout,
      TextInputLayout amountLayout) {
    // The 0 is the count of observable fields this binding watches, so no observables are tracked
    // at this level.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.amountInput = amountInput;
    this.rootLayout = rootLayout;
    this.amountLayout = amountLayout;
  }

  public abstract void setViewModel(BalanceVM viewModel);

    /** The layout's one variable is the BalanceVM (there is no BR here: it is told by its type). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variableId is ignored. Null or any other type returns false, which tells the caller
        // the variable was not taken.
        if (!(variable instanceof BalanceVM)) return false;
        setViewModel((BalanceVM) variable);
        return true;
    }

  public static AbstractBalanceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, ru.solsatro.R.layout.fragment_balance_dialog, root, attachToRoot);
  }
}
