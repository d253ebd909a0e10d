package tasks;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import ui.binding.AbstractBalanceBinding;

/**
 * Work posted to run once a view has been laid out, chosen by kind. Kind 2 is the balance dialog:
 * its amount field takes the focus and the keyboard opens.
 */
public final class DelayedRunnable implements Runnable {

    public final Object binding;
    public final Fragment fragment;
    public final int kind;

    public DelayedRunnable(Object binding, Fragment fragment, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                AbstractBalanceBinding balanceBinding = (AbstractBalanceBinding) binding;
                balanceBinding.amountInput.requestFocus();
                // A detached dialog has no context; the field keeps the focus without a keyboard.
                Context context = fragment.getContext();
                if (context != null) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(balanceBinding.amountInput, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            default:
                break;
        }
    }
}
