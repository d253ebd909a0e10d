/*
 * Shows the user profile screen, binding its layout to UserProfileVM and redrawing from each
 * emitted UserProfileState. One observer drives the loading status, the email error, leaving after
 * an edit, and error display. A second, connectivity observer settles pending error cases.
 * Teardown clears data with LEAVE_SCREEN.
 */
package ru.solsatro.ui.features.user_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import ui.binding.UserProfileBinding
import profile.EditorActionListener
import profile.FocusHintListener
import profile.ProfileFragmentBase
import ru.solsatro.R
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.features.user_profile.UserProfileClearCases
import ru.solsatro.ui.features.user_profile.UserProfileVM
import extensions.observeData

class UserProfileFragment : ProfileFragmentBase() {

    val viewModel: UserProfileVM by viewModels()
    lateinit var binding: UserProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = UserProfileBinding.inflate(inflater, container, false)
        // Without the view lifecycle owner, LiveData bound in the layout would not update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)

        viewModel.state.observeData(viewLifecycleOwner) { state ->
            setInternetStatus(state.ui.isLoading)

            // Toggle error on emailInput
            binding.emailLayout.error =
                if (state.ui.errorEmailString != "") state.ui.errorEmailString
                else null

            // When the edit is done, the screen is left through the activity's back handling
            // rather than by explicit navigation.
            if (state.isProfileEdited) {
                activity?.onBackPressed()
            }

            // errorCase decides whether to show an error, while the content passed comes from
            // globalError.
            if (state.errorCase != null) {
                showError(state.globalError)
            }
        }

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // React to connectivity changes depending on the pending error case
        getInternetStatusLiveData().observeData(viewLifecycleOwner) {
            // Reads the latest state when connectivity changes. A null state or any other case
            // does nothing.
            when (viewModel.state.value?.errorCase) {
                BaseErrorCases.FETCH_USER_INFO -> {
                    viewModel.clearData(UserProfileClearCases.CLEAR_ERROR_CASE)
                }
                // Screen data is cleared before navigating to the logout destination with an empty
                // bundle.
                BaseErrorCases.INVALID_TOKEN -> {
                    viewModel.clearData(UserProfileClearCases.LEAVE_SCREEN)
                    val bundle = Bundle()
                    Navigation.findNavController(requireView()).navigate(R.id.profile_dest_to_log_out_dest, bundle, null)
                }
                else -> {}
            }
        }

        binding.emailInput.setOnEditorActionListener(
            EditorActionListener(this, binding)
        )

        binding.emailInput.onFocusChangeListener = FocusHintListener(binding, this)

        return binding.root
    }

    override fun onDestroyView() {
        // Called before super, so it runs on every view teardown, including configuration changes.
        viewModel.clearData(UserProfileClearCases.LEAVE_SCREEN)
        super.onDestroyView()
    }
}
