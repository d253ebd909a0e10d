/*
 * Shows the read-card screen and ties it to ReadCardVM, where each emitted state drives the
 * loading indicator, the error dialog, the linked-card data and navigation. Tags from
 * mifareLiveData go to the VM to be read after the argument state is cleared. When the internet
 * status changes, the pending error case decides which request is retried or which state is reset,
 * and then the error is cleared. After the fragment acts on an error or a saved card, it asks the
 * VM to clear that part of the state.
 */
package ru.solsatro.ui.features.read_card.ui

import android.nfc.tech.MifareClassic
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import cases.ReadCardNavigateCase
import androidx.databinding.DataBindingUtil
import ui.binding.SimpleLayoutBinding
import extensions.observeData
import ui.nav.PaymentAction
import ui.nav.ReadCardScreenBase
import ui.nav.ReplenishmentAction
import ui.nav.TalvoVelAction
import ru.solsatro.R
import ru.solsatro.ui.cases.BaseClearCases
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.read_card.ReadCardErrorCases
import ru.solsatro.ui.features.read_card.ReadCardVM

internal class ReadCardFragment : ReadCardScreenBase() {

    /**
     * viewModels() scopes the VM to this fragment, so its state survives configuration changes.
     */
    private val viewModel: ReadCardVM by viewModels()
    lateinit var binding: SimpleLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<SimpleLayoutBinding>(
                inflater,
                R.layout.fragment_read_card,
                container,
                false
            )
                .apply {
                    lifecycleOwner = viewLifecycleOwner
                }
        // Linked cards are requested on every view creation; the result comes back through
        // state.galvaRenListResponse.
        viewModel.fetchGalvaRenList()
        viewModel.state.observeData(viewLifecycleOwner) { state ->
            setInternetStatus(state.isLoading)
            // errorCase only triggers the dialog, while the text comes from globalError, and the
            // error case is cleared before the dialog is shown.
            state.errorCase?.let {
                clearErrorState()
                showError(
                    GlobalError(
                        state.globalError.desc,
                        state.globalError.btnTitle,
                        state.globalError.cardType
                    )
                )
            }
            state.galvaRenListResponse?.let { setGalvaRenData(it) }
            // Navigating to the balance screen needs isReplenishedCard to be non-null, whether
            // true or false, and also needs cardToSave. The card is handed to the base class and
            // the VM data is cleared before navigating.
            state.isReplenishedCard?.let {
                state.cardToSave?.let {
                    setCardArgs(it)
                    viewModel.clearData(BaseClearCases.SWITCH_TO_ANOTHER_FRAG)
                    Navigation.findNavController(requireView()).navigate(R.id.action_balance, Bundle(), null)
                }
            }
            state.readCardNavigateCase?.let {
                when(it) {
                    is ReadCardNavigateCase.PaymentCase ->
                        navigate(PaymentAction(it.balanceScreenArgs))
                    is ReadCardNavigateCase.ReplenishmentCase ->
                        navigate(ReplenishmentAction(it.args))
                    is ReadCardNavigateCase.TalvoVelCase ->
                        navigate(TalvoVelAction(it.result))
                }
            }
        }

        viewLifecycleOwner.observeCardEvents {
            viewModel.clearData(BaseClearCases.CLEAR_ARGS_CASE)
        }

        // A pending error case picks the retry: CARD_ACTION_ERROR refetches the linked list,
        // FETCH_KEYS_ERROR refetches the keys, and the three card-state errors clear the
        // arguments. Other cases fall through to the shared cleanup.
        getInternetStatusLiveData().observeData(viewLifecycleOwner) {
            val state = viewModel.state.value
            state?.errorCase?.let {
                when(it) {
                    ReadCardErrorCases.CARD_ACTION_ERROR -> {
                        viewModel.fetchGalvaRenList()
                    }
                    ReadCardErrorCases.FETCH_KEYS_ERROR -> {
                        viewModel.fetchKeys()
                    }
                    ReadCardErrorCases.FETCH_CARD_AVAILABLE,ReadCardErrorCases.NOT_REPLENISH,
                    ReadCardErrorCases.CARD_BLOCKED -> {
                        viewModel.clearData(BaseClearCases.CLEAR_ARGS_CASE)
                    }
                    else -> {}
                }
            }
            // This runs even with no pending error, so every status emission hides the loading
            // indicator and clears the error case.
            clearLoadingState()
            viewModel.clearData(BaseClearCases.ERROR_CASE)
        }

        viewLifecycleOwner.observeNfcEvents {
            clearLoadingState()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injected()
    }

    // No file holds these helpers: the tag found by NfcScreen goes to the VM, and the NFC settings
    // dialog reports back through nfcEnabledLiveData.
    private fun clearErrorState() = viewModel.clearData(BaseClearCases.ERROR_CASE)
    private fun clearLoadingState() = setInternetStatus(false)
    /**
     * onCard runs before the cast, so the arguments are cleared even when the emitted value is
     * null. Only a non-null tag is passed to readStartAppData.
     */
    private fun LifecycleOwner.observeCardEvents(onCard: () -> Unit) = mifareLiveData.observeData(this) {
        onCard()
        (it as MifareClassic?)?.let { tag -> viewModel.readStartAppData(tag) }
    }
    /**
     * Any change in the NFC enabled state only hides the loading indicator.
     */
    private fun LifecycleOwner.observeNfcEvents(onChange: () -> Unit) = nfcEnabledLiveData.observeData(this) { onChange() }
    /**
     * This is called from onViewCreated, after onCreateView has registered all the observers.
     */
    private fun injected() = showEnablingDialog(requireContext())

    companion object {
        internal const val initialIndex: Int = 0
    }
}
