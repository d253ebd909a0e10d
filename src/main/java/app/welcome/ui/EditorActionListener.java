/*
 * Handles editor actions on the welcome screen input. For the done action it passes the current
 * input text to the view model's onAuthTap, then hides the soft keyboard if an InputMethodManager
 * is available. It returns true for every action id, so the event counts as consumed even when
 * nothing was done.
 */
package app.welcome.ui;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ui.binding.AbstractWelcomeBinding;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.welcome.WelcomeVM;
import ru.solsatro.ui.features.welcome.ui.WelcomeFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final WelcomeFragment fragment;

    public EditorActionListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        WelcomeFragment welcomeFragment = this.fragment;
        int initialInt = WelcomeFragment.INITIAL_INT;
        AppUtils.checkParameterNotNull(welcomeFragment, "this$0");
        Object systemService = welcomeFragment.requireContext().getSystemService("input_method");
        // A missing or unexpected service becomes null, and then only the keyboard hiding is
        // skipped; the auth call still runs.
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        // 6 is the "done" IME action
        if ((actionId & 255) == 6) {
            WelcomeVM viewModel = welcomeFragment.getViewModel();
            AbstractWelcomeBinding binding = welcomeFragment.binding;
            if (binding == null) {
                // throwUninitializedProperty is meant to throw; the following throw null makes
                // sure the branch never falls through with a null binding.
                AppUtils.throwUninitializedProperty("binding");
                throw null;
            }
            // String.valueOf turns a null Editable into the text "null" rather than throwing.
            viewModel.onAuthTap(String.valueOf(binding.edInput.getText()));
            if (inputMethodManager != null) {
                binding = welcomeFragment.binding;
                if (binding == null) {
                    AppUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                inputMethodManager.hideSoftInputFromWindow(binding.edInput.getWindowToken(), 0);
            }
        }
        // Returning true even for other action ids stops the default handling for those actions as
        // well.
        return true;
    }
}
