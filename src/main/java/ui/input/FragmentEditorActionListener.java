/*
 * Handles the keyboard action of a text field for one of two fragments, chosen by the int given at
 * construction. With 0 the fragment is a BalanceDialog and a done action clicks its submit button;
 * with any other value it is a SignUpFragment and a done action passes the email field's text to
 * its view model's onRegTap. The keyboard is then hidden from that field's window, and every
 * action is reported as handled.
 */
package ui.input;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ui.binding.AbstractBalanceBinding;
import ui.binding.SignUpBinding2;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.balance.BalanceDialog;
import ru.solsatro.ui.features.sign_up.SignUpVM;
import ru.solsatro.ui.features.sign_up.ui.SignUpFragment;

public final class FragmentEditorActionListener implements TextView.OnEditorActionListener {

    public final int size;
    public final Fragment fragment$0;

    public FragmentEditorActionListener(Fragment fragment, int i) {
        this.size = i;
        this.fragment$0 = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        boolean z;
        InputMethodManager inputMethodManager;
        InputMethodManager inputMethodManager2;
        SignUpVM viewModel;
        // The fragment is cast to the type matching size, so the constructor's int must agree with
        // the fragment's class or a ClassCastException follows.
        switch (this.size) {
            case 0:
                BalanceDialog balanceDialog = (BalanceDialog) this.fragment$0;
                int i3 = BalanceDialog.DEFAULT_FLAG;
                AppUtils.checkParameterNotNull(balanceDialog, "this$0");
                Context context2 = balanceDialog.getContext();
                // With no context the input method manager is null, and only the keyboard hiding
                // is skipped.
                Object systemService2 = context2 != null ? context2.getSystemService("input_method") : null;
                if (systemService2 instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService2;
                } else {
                    inputMethodManager = null;
                }
                // The action id is masked with 0xff and compared with 6,
                // EditorInfo.IME_ACTION_DONE; other actions do nothing but still return true.
                if ((i & 0xff) == 6) {
                    AbstractBalanceBinding binding2 = balanceDialog.binding;
                    if (binding2 != null) {
                        binding2.submitButton.performClick();
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(binding2.amountInput.getWindowToken(), 0);
                        }
                    } else {
                        // A done action before binding is set reaches throwUninitializedProperty
                        // with the name binding.
                        AppUtils.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                z = true;
                break;
            default:
                SignUpFragment signUpFragment = (SignUpFragment) this.fragment$0;
                AppUtils.checkParameterNotNull(signUpFragment, "this$0");
                Context context = signUpFragment.getContext();
                Object systemService = context != null ? context.getSystemService("input_method") : null;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager2 = (InputMethodManager) systemService;
                } else {
                    inputMethodManager2 = null;
                }
                z = true;
                if ((i & 0xff) == 6) {
                    // The view model is fetched before binding is checked; the field text goes
                    // through String.valueOf to reach onRegTap as a String.
                    viewModel = signUpFragment.getViewModel();
                    SignUpBinding2 binding = signUpFragment.binding;
                    if (binding != null) {
                        viewModel.onRegTap(String.valueOf(binding.emailInput.getText()));
                        if (inputMethodManager2 != null) {
                            inputMethodManager2.hideSoftInputFromWindow(binding.emailInput.getWindowToken(), 0);
                        }
                    } else {
                        AppUtils.throwUninitializedProperty("binding");
                        throw null;
                    }
                }
                break;
        }
        return z;
    }
}
