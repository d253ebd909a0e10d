/*
 * Bottom sheet opened by GalvaRen's add button, bound to the same activity-scoped view model. It
 * shows the state's error message on the title field and closes itself once a new linked card
 * response appears in state. When its view goes, it clears the error case so the next sheet does
 * not start with the old error.
 */
package ru.solsatro.ui.features.linked_cards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import ui.binding.RenameCardDialogBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.observeData
import ru.solsatro.ui.features.linked_cards.GalvaRenVM
import ru.solsatro.ui.features.linked_cards.domain.GalvaRenClearCases

class GalvaRenDialog : BottomSheetDialogFragment() {
    /**
     * Activity-scoped, so this sheet and GalvaRen observe the same state.
     */
    private val viewModel: GalvaRenVM by activityViewModels()

    private lateinit var binding: RenameCardDialogBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RenameCardDialogBaseBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        viewModel.liveState.observeData(viewLifecycleOwner) { state ->

            if (state.errorMessage != "") {
                // An empty message leaves any earlier error on the field; only a non-empty message
                // replaces it.
                binding.titleLayout.error = state.errorMessage
            }

            if (state.newLinkedCardResponse != null) {
                // A new card response means the card was added, so the sheet closes and
                // GalvaRen appends it.
                dismiss()
            }
        }

        binding.cancelButton.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onDestroyView() {
        // This also runs after the sheet dismisses itself on success or on cancel, so every exit
        // clears the error.
        viewModel.clearData(GalvaRenClearCases.CLEAR_ERROR_CASE)
        super.onDestroyView()
    }
}
