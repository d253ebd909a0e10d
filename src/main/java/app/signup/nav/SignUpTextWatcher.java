/*
 * Text listener for sign-up fields that ignores the text itself and notifies the fragment's
 * ViewModel on each change.
 */
package app.signup.nav;

import android.text.Editable;
import android.text.TextWatcher;

import ru.solsatro.ui.features.sign_up.ui.SignUpFragment;

public final class SignUpTextWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every edit, including deletions, because onTextChanged runs for each change to
        // the text.
        fragment.getViewModel().onTextChanged();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    public SignUpTextWatcher(SignUpFragment fragment) {
        this.fragment = fragment;
    }
}
