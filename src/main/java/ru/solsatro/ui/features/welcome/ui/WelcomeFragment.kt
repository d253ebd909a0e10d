/*
 * Inflates the welcome screen's data-binding layout, hands it the view model, and reacts to the
 * view model's state. Each state emission updates the connection indicator from the loading flag.
 * When an access-code response is present, it navigates to the confirmation screen with the server
 * phone, token and code from that same snapshot. The input field gets editor-action and
 * text-change listeners built around the fragment. The title's last word is made into a link.
 */
package ru.solsatro.ui.features.welcome.ui

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.binding.AbstractWelcomeBinding
import ru.solsatro.ui.entities.args.ConfirmCodeArgs
import ru.solsatro.ui.features.welcome.WelcomeVM
import extensions.observeData
import app.welcome.ui.EditorActionListener
import app.welcome.ui.HiltWelcomeFragment
import app.welcome.ui.PhoneTextWatcher
import app.welcome.ui.PolicyLinkFilter
import app.welcome.ui.WelcomeToConfirmDirections
import java.util.regex.Pattern

class WelcomeFragment : HiltWelcomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        binding = AbstractWelcomeBinding.inflate(
            inflater,
            container,
            false
        )
        // Layout expressions that observe lifecycle-aware data then follow the view's lifecycle
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.state.observeData(viewLifecycleOwner) { stateValue ->
            with(stateValue) {
                setInternetStatus(stateValue.isLoading)

                accessCodeResponse?.let { response ->
                    navigate(
                        WelcomeToConfirmDirections(
                            ConfirmCodeArgs(
                                serverPhone = serverPhone,
                                token = response.token,
                                code = response.code
                            )
                        )
                    )
                }
            }
        }

        binding.edInput.setOnEditorActionListener(EditorActionListener(this))
        binding.edInput.addTextChangedListener(PhoneTextWatcher(this))

        // Turns the last word of the text (before any trailing punctuation) into a link
        val pattern = Pattern.compile("([\\p{Alpha}]+)(?=\\p{Punct}*\$)")
        // With a null scheme the link URL is whatever PolicyLinkFilter makes of the match; for
        // "Accept the policy." the matched text is "policy".
        Linkify.addLinks(binding.tvTitle, pattern, null, null, PolicyLinkFilter.INSTANCE)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The view model's data is cleared whenever the screen leaves the foreground.
        viewModel.clearData()
    }

    override fun onResume() {
        super.onResume()
        // The view model is marked as not on its first run each time the screen returns.
        viewModel.setNotFirstRun()
    }

    /**
     * Scoped to this fragment and created lazily on first access, which is in onCreateView.
     */
    val viewModel by viewModels<WelcomeVM>()

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AbstractWelcomeBinding

    companion object {
        const val INITIAL_INT = 0
    }

}
