/*
 * Shows linked bank cards in a list and turns each state from the view model into list updates,
 * navigation, messages and error dialogs. When the view is built, the fragment passes its
 * navigation arguments to the view model and starts observing its state. After it shows a message
 * or an error, it tells the view model to clear it. User actions arriving through the PaymentView
 * callbacks, and back presses, are all forwarded to the view model.
 */
package ru.solsatro.ui.features.linked_bank_cards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.AbstractGalvaRenBinding
import ui.adapter.ValviLioAdapter
import state2.Action
import state2.PaymentView
import state2.Route
import app.valvilio.ValviLioFragmentArgs
import app.valvilio.ValviLioHostFragment
import app.valvilio.ValviLioToPaymentAction
import ru.solsatro.R
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.linked_bank_cards.ValviLioVM
import extensions.observeData

class ValviLioFragment : ValviLioHostFragment(), PaymentView {

    private lateinit var binding: AbstractGalvaRenBinding

    private val viewModel: ValviLioVM by viewModels()

    private val navArgs: ValviLioFragmentArgs by navArgs()

    private val adapter = ValviLioAdapter(this)

    /**
     * The callback is enabled from the start, so back never pops this screen directly and the view
     * model decides what happens instead.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as the lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractGalvaRenBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            lifecycleOwner = viewLifecycleOwner

            vm = viewModel
        }

        // This runs on every view creation, including when the screen is shown again from the back
        // stack.
        viewModel.initArgs(navArgs.valviLioArgs)

        viewModel.liveData.observeData(viewLifecycleOwner) {
            setInternetStatus(it.event)

            // The cache size, layout manager and adapter are set again on every state emission,
            // and up to 20 off-screen rows are kept.
            binding.recyclerView.setItemViewCacheSize(20)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter

            adapter.apply {
                items = it.items
                // A full refresh redraws every row on each emission.
                notifyDataSetChanged()
            }

            // Any route other than ToPayment or Main is ignored.
            when (val route = it.route) {
                is Route.ToPayment -> navigate(
                    ValviLioToPaymentAction(route.paymentArgs)
                )

                is Route.Main -> Navigation.findNavController(requireView()).navigate(
                    R.id.linked_bank_cards_dest_to_balance_dest,
                    Bundle(),
                    null
                )
                else -> {}
            }

            if (it.message.isNotEmpty()) {
                showMessage(it.message)
                // Clearing with Cancel after showing the message keeps it from showing again on
                // the next emission.
                viewModel.clearData(Action.Cancel.INSTANCE)
            }

            // The globalError value only decides whether the dialog is shown, and its text comes
            // from globalErrorInfo.
            if (it.globalError != null) {
                showError(
                    GlobalError(
                        it.globalErrorInfo.desc,
                        it.globalErrorInfo.btnTitle
                    )
                )
                viewModel.clearData(Action.Retry.INSTANCE)
            }
        }

        return binding.root
    }

    /**
     * Starts an order paid with the linked card that has this uid.
     */
    override fun showAmount(uid: String) {
        viewModel.createOrderWithLinkedCard(uid)
    }

    override fun showMessage2(uid: String) {
        viewModel.deleteBankCard(uid)
    }

    override fun onRetry() {
        viewModel.createSbpPayOrder()
    }

    override fun onDismiss() {
        viewModel.createNewBankCard()
    }
}
