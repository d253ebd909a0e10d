/*
 * Handles editor actions on the user profile screen. A done action clicks the binding's action
 * button and then hides the soft keyboard using the email input's window token.
 */
package profile;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.ui.util.AppUtils;

import ru.solsatro.ui.features.user_profile.ui.UserProfileFragment;
import ui.binding.UserProfileBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final UserProfileFragment fragment;
    public final UserProfileBinding binding;

    public EditorActionListener(UserProfileFragment userProfileFragment, UserProfileBinding userProfileBinding) {
        this.fragment = userProfileFragment;
        this.binding = userProfileBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        UserProfileFragment userProfileFragment = this.fragment;
        UserProfileBinding userProfileBinding = this.binding;
        AppUtils.checkParameterNotNull(userProfileFragment, "this$0");
        AppUtils.checkParameterNotNull(userProfileBinding, "$this_apply");
        Context context = userProfileFragment.getContext();
        InputMethodManager inputMethodManager = null;
        // The input method manager comes from the fragment's context. A detached fragment has no
        // context, so the click still happens but the keyboard is left open.
        Object systemService = context != null ? context.getSystemService("input_method") : null;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        // 6 is the "done" IME action
        if ((actionId & 255) == 6) {
            // Reached when the low eight bits equal 6; for example 262 & 255 = 6 also matches, so
            // flag bits above the mask do not stop the click.
            userProfileBinding.actionButton.performClick();
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(userProfileBinding.emailInput.getWindowToken(), 0);
            }
        }
        // Returns true for every action, so actions other than done are consumed too and the
        // view's default handling never runs for them.
        return true;
    }
}
