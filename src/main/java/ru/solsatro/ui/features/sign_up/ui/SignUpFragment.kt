/*
 * Shows the sign-up screen. It inflates a binding bound to SignUpVM and passes the navigation
 * arguments to the view model. It then observes the view model's state, updating the loading
 * status and navigating to email confirmation whenever confirm-code arguments are present. The
 * email field gets an editor-action listener and a text watcher, both holding this fragment.
 */
package ru.solsatro.ui.features.sign_up.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import app.signup.nav.ConfirmEmailAction
import app.signup.nav.HiltScreen
import app.signup.nav.SignUpFragmentArgs
import app.signup.nav.SignUpTextWatcher

import extensions.observeData

import ui.binding.SignUpBinding2
import ui.input.FragmentEditorActionListener

import ru.solsatro.ui.features.sign_up.SignUpVM

class SignUpFragment : HiltScreen() {
    val viewModel: SignUpVM by viewModels()
    private val args: SignUpFragmentArgs by navArgs()
    lateinit var binding: SignUpBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignUpBinding2.inflate(
            inflater,
            container,
            false
        ).also {
            // Using the view's lifecycle rather than the fragment's stops bound data updates once
            // the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.setVm(viewModel)
        }
        viewModel.initArgs(args = args.signUpArgs)
        viewModel.state.observeData(viewLifecycleOwner) { state ->
            setInternetStatus(state.isLoading)
            state.confirmCodeArgs?.let { navigate(ConfirmEmailAction(it)) }
        }

        binding.apply {
            emailInput.setOnEditorActionListener(FragmentEditorActionListener(this@SignUpFragment, 1))
            emailInput.addTextChangedListener(SignUpTextWatcher(this@SignUpFragment))
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on each view teardown, because the fragment-scoped view model can outlive its view
        // while the fragment is on the back stack.
        viewModel.clearData()
    }
}
