/*
 * Watches the welcome input and keeps any non-empty text starting with +7, then tells the view
 * model about every change. Only onTextChanged does any work; the other two callbacks are empty.
 */
package app.welcome.ui;

import android.text.Editable;
import android.text.TextWatcher;


import ui.binding.AbstractWelcomeBinding;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.welcome.ui.WelcomeFragment;

public final class PhoneTextWatcher implements TextWatcher {
    public final WelcomeFragment fragment;

    public PhoneTextWatcher(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text;
        // A null sequence is treated as empty text, so nothing is prefixed but the view model is
        // still notified.
        if (charSequence == null || (text = charSequence.toString()) == null) {
            text = "";
        }
        boolean notEmpty = true;
        if (text.length() <= 0) {
            notEmpty = false;
        }
        // Keeps a non-empty input prefixed with +7
        if (notEmpty && !text.startsWith("+7")) {
            String formatted;
            // A leading plus is replaced: "+123" becomes "+7123", "123" becomes "+7123", and "+"
            // alone becomes "+7".
            if (text.startsWith("+")) {
                String substring = text.substring(1);
                AppUtils.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                formatted = "+7".concat(substring);
            } else {
                formatted = "+7".concat(text);
            }
            AbstractWelcomeBinding binding = this.fragment.binding;
            if (binding == null) {
                AppUtils.throwUninitializedProperty("binding");
                throw null;
            }
            // If this watcher is attached to edInput, setText calls onTextChanged again. The new
            // text already starts with +7, so that nested call only notifies the view model, and
            // onTextChanged is then reported twice for one edit.
            binding.edInput.setText(formatted);
            binding = this.fragment.binding;
            if (binding == null) {
                AppUtils.throwUninitializedProperty("binding");
                throw null;
            }
            // Moves the cursor to the end of the rewritten text, after the added prefix.
            binding.edInput.setSelection(formatted.length());
        }
        WelcomeFragment welcomeFragment = this.fragment;
        int initialInt = WelcomeFragment.INITIAL_INT;
        welcomeFragment.getViewModel().onTextChanged();
    }
}
