/*
 * A bottom sheet binds an amount-entry layout to a BalanceVM shared with the host activity and
 * reacts to that model's state. When the state carries an amount other than the default, the sheet
 * closes. When it carries an error text, that text is shown on the amount field. Input setup and
 * the keyboard action are handed to helper objects that receive this fragment, and the model's
 * other-amount data is cleared when the view is destroyed.
 */
package ru.solsatro.ui.features.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import ui.binding.AbstractBalanceBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tasks.DelayedRunnable
import ui.input.FragmentEditorActionListener
import extensions.observeData

class BalanceDialog : BottomSheetDialogFragment() {
    lateinit var binding: AbstractBalanceBinding

    /**
     * Scoped to the activity, so the same model instance is shared with the activity's other
     * fragments and outlives this dialog.
     */
    private val viewModel by activityViewModels<BalanceVM>()

    //===============================================
    // Lifecycle
    //===============================================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AbstractBalanceBinding.inflate(
            inflater,
            container,
            false
        )

        // Tying the binding to the view lifecycle keeps layout expressions from updating after the
        // view is gone.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Run the amount input setup once the view has been laid out.
        binding.amountInput.postDelayed(
            DelayedRunnable(
                binding,
                this,
                2
            ), 100
        )

        // Observe Input data & events.
        viewModel.state.observeData(viewLifecycleOwner) { e ->
            if (e.amount != DEFAULT_FLAG) dismiss()

            // Observe UI events; a missing UI state clears the error.
            if (e.ui?.otherAmountError != "") {
                // An empty string skips this assignment, so the previously shown error stays in
                // place.
                binding.amountLayout.error = e.ui?.otherAmountError
            }
        }

        binding.amountInput.setOnEditorActionListener(
            FragmentEditorActionListener(
                this,
                0
            )
        )

        return binding.root
    }

    //===============================================
    // Lifecycle
    //===============================================

    override fun onDestroyView() {
        super.onDestroyView()

        // Clear inner events data.
        viewModel.clearData(BalanceClearCases.CLEAR_OTHER_AMOUNT_CASE)
    }

    companion object {
        /**
         * Amount value meaning "nothing chosen yet": a state amount of 0 keeps the sheet open,
         * while 50 dismisses it.
         */
        const val DEFAULT_FLAG = 0
    }
}
