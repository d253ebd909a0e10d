/*
 * Swaps the profile email input's hint as focus changes: the new-email hint while focused and the
 * title text otherwise.
 */
package profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.util.AppUtils;

import ru.solsatro.R;
import ru.solsatro.ui.features.user_profile.ui.UserProfileFragment;
import ui.binding.UserProfileBinding;

public final class FocusHintListener implements View.OnFocusChangeListener {
    public final UserProfileFragment fragment;
    public final UserProfileBinding binding;

    /**
     * Takes the binding first and the fragment second, the reverse of EditorActionListener's
     * constructor.
     */
    public FocusHintListener(UserProfileBinding userProfileBinding, UserProfileFragment userProfileFragment) {
        this.binding = userProfileBinding;
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        UserProfileBinding binding = this.binding;
        Fragment fragment = this.fragment;
        AppUtils.checkParameterNotNull(binding, "$this_apply");
        AppUtils.checkParameterNotNull(fragment, "this$0");
        // The changed view is ignored: the email input's hint is set whichever view this listener
        // is attached to.
        binding.emailInput.setHint(fragment.getString(hasFocus ? R.string.profile_set_new_email_hint : R.string.profile_set_new_email_title));
    }
}
