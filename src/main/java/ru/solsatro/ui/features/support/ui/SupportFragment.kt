/*
 * Shows a recycler list of support items from SupportVM and reacts to each state it emits:
 * connectivity, errors, one-off messages, list contents and navigation. Item clicks and back
 * presses are passed back to the view model, and category clicks are rebuilt with the card data
 * from getGalvaRenData attached. Navigation either opens the TormeVel screen with the chosen items
 * or goes to the read-card destination with an empty bundle.
 */
package ru.solsatro.ui.features.support.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.observeData
import ui.binding.RecyclerBinding
import ru.solsatro.R
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.entities.args.TormeVelArgs
import ru.solsatro.ui.features.support.SupportVM
import app.cardlist.ui.CardListItem
import app.cardlist.ui.SupportAdapter
import app.cardlist.ui.SupportItemListener
import app.cardlist.ui.SupportNavigation
import app.support.navigation.TormeVelNavAction
import app.support.navigation.SupportScreenBase

class SupportFragment : SupportScreenBase(), SupportItemListener<CardListItem> {

    private val viewModel by viewModels<SupportVM>()
    private lateinit var binding: RecyclerBinding
    private val adapter: SupportAdapter = SupportAdapter(this)

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as owner, so the callback only handles back while the
        // fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = RecyclerBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Tied to the view lifecycle, so binding updates stop after onDestroyView while the
            // fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            setVariable(0, viewModel) // the layout binds no variable, so this sets nothing
        }

        this.binding = binding
        binding.recyclerView.apply {
            // Keeps up to 20 off-screen item views around before they go to the shared recycled
            // pool.
            setItemViewCacheSize(20)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@SupportFragment.adapter
        }

        viewModel.state.observeData(viewLifecycleOwner) { state ->
            setInternetStatus(state.internetStatus)
            showError(error = state.globalError)

            // A non-empty message is shown and then clearData is called; an empty message skips
            // both steps.
            if (state.message.isNotEmpty()) {
                state.message.let {
                    showMessage(it)
                    viewModel.clearData()
                }
            }

            // The whole list is handed to the adapter on every emission, not just when items
            // change.
            adapter.setItems(state.items)

            // Navigation is checked on every emission, and any other SupportNavigation case falls
            // through with no action.
            when (val navigation = state.navigation) {
                is SupportNavigation.ToTormeVel -> {
                    val args = TormeVelArgs(navigation.tormeVelRVItems)
                    navigate(TormeVelNavAction(args))
                }

                is SupportNavigation.Dismissed -> {
                    val bundle: Bundle = Bundle()
                    Navigation.findNavController(requireView())
                        .navigate(
                            R.id.action_complaint_dest_to_readCardFragment,
                            bundle,
                            null,
                        )
                }
            }
        }

        return binding.root

    }

    override fun onItemSelected(item: CardListItem) {
        // Fetched on every click but used only for category items; a null result is passed on
        // unchanged.
        val cards: List<GalvaRenResponse>? = getGalvaRenData()
        if (item is CardListItem.CategoryItem) {
            // A copy keeps the clicked item's id, title and nextIds and swaps in the freshly
            // fetched cards.
            viewModel.onItemClick(
                CardListItem.CategoryItem(
                    item.id,
                    item.title,
                    item.nextIds,
                    cards
                )
            )
        } else {
            viewModel.onItemClick(item)
        }

    }

    override fun onDismiss() {
        // Dismissal is routed the same way as a system back press.
        viewModel.onBackPressed()
    }

    companion object {
        const val defaultIndex = 0
    }
}
