/*
 * Shows the biometry screen and turns each BiometryVM state into view styling, navigation and
 * biometric prompts. The binding is tied to the view model and the view lifecycle, and the
 * observer then reacts to every state emission. Prompt results return through the BiometryCallback
 * methods at the end of the class, which report to the view model, so its next state drives the
 * observer again. The prompt must be assigned in the observer before either authenticate call can
 * use it.
 */
package ru.solsatro.ui.features.biometry.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.solsatro.R
import ui.binding.BiometryBinding2
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.Screen
import ru.solsatro.ui.features.biometry.BiometryVM
import ru.solsatro.ui.features.biometry.domain.BiometryAuthTypes
import app.command.Command
import extensions.observeData
import biometrics.BiometricAuthCallback
import biometrics.BiometryCallback
import biometrics.BiometryUtils
import javax.inject.Inject
import ui.biometry.di.BiometryScreenBase

@AndroidEntryPoint
class BiometryFragment: BiometryScreenBase(), BiometryCallback {

    private lateinit var binding: BiometryBinding2
    @Inject
    lateinit var biometryUtils: BiometryUtils
    /** Scoped to this screen's back stack entry, which BiometryAuthDialog shares: a new visit starts afresh. */
    private val viewModel: BiometryVM by viewModels({ findNavController().getBackStackEntry(R.id.biometry_dest) }, factoryProducer = { defaultViewModelProviderFactory })

    companion object {
        const val requestCode: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            BiometryBinding2.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                setVm(viewModel)
            }

        // Reading state.value once here sets the internet status before the observer first runs,
        // and the step is skipped if the state is still null.
        viewModel.initBiometryState()
        val state = viewModel.state.value
        state?.let {
            setInternetStatus(it.isLoading)
        }

        viewModel.state.observeData(viewLifecycleOwner) { state ->

            if (state.isBiometryAvailable) {
                // Failures while creating the prompt are ignored
                try {
                    // The prompt is rebuilt on each emission while biometry is available, and this
                    // fragment receives its results through BiometricAuthCallback.
                    biometryUtils.biometricPrompt =
                        BiometricPrompt(this, biometryUtils.executor, BiometricAuthCallback(this))
                } catch (e: Exception) {
                }
            }

            if (state.ui.isErrorCase) {
                binding.descriptionText.setTextAppearance(R.style.montserrat_20sp_error_style)
            } else {
                binding.descriptionText.setTextAppearance(R.style.montserrat_20sp)
            }

            // Each command leads to its own destination, except Cancel, which reopens the prompt
            // with the shared promptInfo.
            state.biometryNavigation.let { command ->
                when (command) {
                    is Command.Retry -> {
                        navigate(BiometryFragmentDirections.biometryToBiometryDialogAction())
                    }

                    is Command.Start -> {
                        navigate(BiometryFragmentDirections.biometryToReadCardAction())
                    }

                    is Command.Stop -> {
                        navigate(BiometryFragmentDirections.biometryToNewAppAction())
                    }

                    is Command.Reset -> {
                        navigate(BiometryFragmentDirections.biometryToLogOutAction())
                    }
                    is Command.Cancel -> {
                        try {
                            biometryUtils.biometricPrompt.authenticate(biometryUtils.promptInfo)
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // Setup mode opens the dialog only when a saved PIN exists, while AUTH_BIOMETRY starts
            // the prompt directly. Both branches run again on every emission that still matches.
            if (state.biometryAuthTypes == BiometryAuthTypes.SET_AUTH_TYPE && state.pinCode.savedPin.isNotEmpty()) {
                navigate(BiometryFragmentDirections.biometryToBiometryDialogAction())
            } else if (state.biometryAuthTypes == BiometryAuthTypes.AUTH_BIOMETRY) {
                try {
                    biometryUtils.biometricPrompt.authenticate(biometryUtils.promptInfo)
                } catch (e: Exception) {
                }
            }

            // Any error is shown with its description and button title each time a state carries
            // it.
            state.biometryError?.let {
                showError(GlobalError(it.desc, it.btnTitle))
            }

        }

        return binding.root
    }

    override fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult) {
        // The view model's next state then decides where the observer navigates.
        viewModel.authSuccess()
    }

    override fun onAuthFailed() {
        // A failed scan only shows a message and leaves the view model state unchanged.
        val message = getString(R.string.biometry_fail_error)
        showMessage(message)
    }

    override fun onRetry() {
        // Retry is reported to the view model as an error, and any new prompt comes from the state
        // that follows.
        viewModel.biometricAuthError()
    }

}
