/*
 * Shows the screen for editing a linked card's title and links navigation arguments, the base
 * class and the view model shared with the edit dialog. On creation it reads the card position,
 * then seeds the view model with the card and the data the base class supplies. It then reacts to
 * each state emission: it updates the loading indicator, navigates according to the title check
 * result, and passes a new linked-card list back to the base class. The dialog observes the same
 * state, so one emission with a new list both updates this screen and closes the dialog.
 */
package ru.solsatro.ui.features.rentevia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import ui.binding.GalvaRenEditBinding
import app.galvaren.edit.GalvaRenEditBase
import app.galvaren.edit.GalvaRenEditFragmentArgs
import garlafen.TitleCheck
import ru.solsatro.R
import ru.solsatro.ui.features.rentevia.GalvaRenEditVM
import ru.solsatro.ui.features.rentevia.domain.GalvaRenEditClearCases
import extensions.observeData

class GalvaRenEditFragment : GalvaRenEditBase() {

    lateinit var binding: GalvaRenEditBinding
    /**
     * This view model is activity-scoped and shared with GalvaRenEditDialog, which observes the
     * same state.
     */
    val viewModel: GalvaRenEditVM by activityViewModels()

    val navArgs: GalvaRenEditFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GalvaRenEditBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)
        val position = navArgs.position
        val linkedCard = getLinkedCard(position)
        val vm = viewModel
        // initArgs runs only when both the card for this position and the data are non-null;
        // otherwise the view model keeps whatever it already held.
        if (linkedCard != null) {
            val galvaRenData = getGalvaRenData()
            if (galvaRenData != null) {
                vm.initArgs(linkedCard, position, galvaRenData)
            }

        }
        vm.state.observeData(viewLifecycleOwner) { state ->
            setInternetStatus(state.ui.isLoading)
            // TitleAccepted is compared by equality with its single INSTANCE, and TitleMissing is
            // matched by type. Any other case causes no navigation.
            if (state.galvaRenEditNavigateCases == TitleCheck.TitleAccepted.INSTANCE) {
                navigate(ActionOnlyNavDirections(R.id.action_linked_card_edit_dialog_dest_to_linked_cards_dest))
            } else if (state.galvaRenEditNavigateCases is TitleCheck.TitleMissing) {
                navigate(ActionOnlyNavDirections(R.id.linked_card_to_edit_dialog_action))
            }
            // The list reaches setGalvaRenData before clearData runs, so the base class holds the
            // result before the view model drops the dialog args.
            if (state.newLinkedCardList != null) {
                setGalvaRenData(state.newLinkedCardList)
                vm.clearData(GalvaRenEditClearCases.CLEAR_DIALOG_ARGS)
            }
        }
        return binding.root
    }
}
