/*
 * Forwards every edit of the confirm-code field to the fragment's view model as an auth request.
 */
package app.confirmcode2;

import android.text.Editable;
import android.text.TextWatcher;

import ru.solsatro.ui.features.confirm_code.ui.ConfirmCodeFragment;

public final class ConfirmCodeTextWatcher implements TextWatcher {
    public final ConfirmCodeFragment fragment;

    public ConfirmCodeTextWatcher(ConfirmCodeFragment confirmCodeFragment) {
        this.fragment = confirmCodeFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Sends the whole current text, not the changed range, so typing 1, 2, 3 calls fetchAuth
        // with 1, 12 and 123.
        this.fragment.getViewModel().fetchAuth(String.valueOf(charSequence));
    }
}
