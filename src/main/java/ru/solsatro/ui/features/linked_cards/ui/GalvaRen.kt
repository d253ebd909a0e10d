/*
 * Shows the linked cards in a list and lets the user open a card or add a new one through
 * GalvaRenDialog. On view creation it seeds the shared view model from stored card data and
 * optional card arguments. One state observer then refreshes the list, appends a newly linked
 * card, navigates on a NavigateTo case and shows errors. Card clicks send positions to the view
 * model, which drives the navigation, and leaving the view clears screen state.
 */
package ru.solsatro.ui.features.linked_cards.ui

import app.galvaren.ui.GalvaRenAdapter
import app.galvaren.ui.OnCardClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.GalvaRenBindingBase
import extensions.observeData
import navigation.NavigateCases
import ru.solsatro.R
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.recycler_view_items.GalvaRenRVItem
import ru.solsatro.ui.features.Screen
import ru.solsatro.ui.features.linked_cards.GalvaRenVM
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenClearCases

class GalvaRen : Screen(), OnCardClickHandler {
    /**
     * Activity-scoped so that GalvaRenDialog shares this instance and its state with this
     * screen.
     */
    private val viewModel: GalvaRenVM by activityViewModels()

    private lateinit var binding: GalvaRenBindingBase
    private val adapter = GalvaRenAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GalvaRenBindingBase.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)
        // Without stored data nothing is seeded here; with data but no card arguments only the
        // list is set.
        getGalvaRenData()?.let { data ->
            getCardArgs()?.let { args ->
                // The dialog is shown only when no linked card contains the passed card id
                val contain = data.any { args.uId.uppercase() in it.sn }

                if (!contain) {
                    viewModel.setData(
                        data = data,
                        isDialogVisible = true,
                        cardId = args.uId,
                        printData = args.print
                    )
                } else {
                    viewModel.setData(data = data)
                }
            } ?: viewModel.setData(data)
        }

        viewModel.liveState.observeData(viewLifecycleOwner) { state ->
            setInternetStatus(
                state.ui.isLoading
            )

            // This block runs on every state emission, so the layout manager is recreated each
            // time; the cache keeps up to 20 offscreen item views.
            with(binding.cardsList) {
                setItemViewCacheSize(20)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@GalvaRen.adapter
            }

            // Items are reset from state before any new card is appended, so a repeated emission
            // with the same response adds that card once, not twice.
            adapter.items = state.rVCardsList

            state.newLinkedCardResponse?.let {
                // A response without a title is shown with the fallback text instead of null.
                val item = GalvaRenRVItem(
                    title = it.title ?: "Нет названия",
                    uid = it.sn
                )

                adapter.items = adapter.items + item
                adapter.notifyDataSetChanged()

                setGalvaRenData(state.newLinkedCardListResponse)
            }

            // The position comes from onCardClick through navigateTo and is passed on as
            // "position" to the destination.
            if (state.navigateCases is NavigateCases.NavigateTo) {
                val action =
                    R.id.linked_cards_to_rentevia_action
                Navigation.findNavController(requireView()).navigate(
                    action,
                    bundleOf("position" to (state.navigateCases as NavigateCases.NavigateTo).position)
                )
            }

            // Only the presence of an error case is checked; the shown text and button title come
            // from globalError.
            state.errorCase?.let {
                showError(GlobalError(state.globalError.desc, state.globalError.btnTitle))
            }
        }

        binding.addCardButton.setOnClickListener {
            GalvaRenDialog().show(childFragmentManager, null)
        }

        // Any internet status change clears a FETCH_USER_INFO error; other error cases are left as
        // they are.
        getInternetStatusLiveData().observeData(viewLifecycleOwner) {
            when (viewModel.liveState.value?.errorCase) {
                BaseErrorCases.FETCH_USER_INFO -> viewModel.clearData(GalvaRenClearCases.CLEAR_ERROR_CASE)
                else -> {}
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is activity-scoped and outlives this view, so screen state is cleared
        // here.
        viewModel.clearData(GalvaRenClearCases.LEAVE_SCREEN)
    }

    /**
     * Only the position is used; the card item itself is ignored.
     */
    override fun onCardClick(
        card: GalvaRenRVItem,
        position: Int
    ) = viewModel.navigateTo(position)
}
