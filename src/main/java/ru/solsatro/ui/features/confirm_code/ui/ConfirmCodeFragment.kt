/*
 * Hosts the code confirmation screen: it inflates a data-bound layout tied to the view model,
 * hands the navigation arguments to the view model, then reacts to each emitted state. The loading
 * flag of each state is passed to setInternetStatus, and confirmCodeCases picks one of three
 * navigation targets or none. A text watcher on the pin input is attached after the observer is
 * registered, and the view model's data is cleared whenever the view is destroyed.
 */
package ru.solsatro.ui.features.confirm_code.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import auth.ConfirmCodeCases
import app.confirmcode2.ConfirmCodeBaseFragment
import app.confirmcode2.ConfirmCodeFragmentArgs
import app.confirmcode2.ConfirmCodeTextWatcher
import app.confirmcode2.SignUpAction
import ui.binding.ConfirmCodeBinding
import extensions.observeData
import ru.solsatro.R
import ru.solsatro.ui.features.confirm_code.ConfirmCodeVM

class ConfirmCodeFragment: ConfirmCodeBaseFragment() {

    private lateinit var binding: ConfirmCodeBinding
    val viewModel by viewModels<ConfirmCodeVM>()

    private val args by navArgs<ConfirmCodeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ConfirmCodeBinding.inflate(inflater, container, false).also {
            // Binding follows the view lifecycle rather than the fragment's, so bound values stop
            // updating once the view is torn down.
            it.lifecycleOwner = viewLifecycleOwner
            it.vm = viewModel
        }
        // Args are pushed on every view creation, before the state observer is registered.
        viewModel.initArgs(args.confirmCodeArgs)
        viewModel.state.observeData(viewLifecycleOwner) { state ->
            setInternetStatus(state.ui.isLoading)

            when (val commandTarget = state.confirmCodeCases) {
                ConfirmCodeCases.ToBiometry,
                ConfirmCodeCases.ToBiometryNext -> {
                    Navigation.findNavController(requireView()).navigate(
                        R.id.confirm_code_dest_to_biometry_dest,
                        Bundle()
                    )
                }
                ConfirmCodeCases.ConfirmedEmail -> {
                    Navigation.findNavController(requireView()).navigate(
                        R.id.action_confirmed_email,
                        Bundle()
                    )
                }
                is ConfirmCodeCases.ToSignUp -> {
                    navigate(
                        SignUpAction(
                            commandTarget.args
                        )
                    )
                }
                // No pending navigation case, so the screen stays as it is.
                null -> {}
            }
        }
        binding.pinInput.addTextChangedListener(
            ConfirmCodeTextWatcher(this)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so the next onCreateView starts again from initArgs.
        viewModel.clearData()
    }
}
