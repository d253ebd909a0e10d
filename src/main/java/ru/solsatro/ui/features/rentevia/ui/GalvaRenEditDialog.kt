/*
 * Edits a title in a bottom sheet whose layout is data-bound to a view model scoped to the
 * activity. The sheet observes the shared state: it closes once a new linked-card list appears,
 * and it shows any non-empty error message on the title input. Every way out asks the view model
 * to clear the dialog args: the state-driven close, the cancel button and the teardown of the
 * view.
 */
package ru.solsatro.ui.features.rentevia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.binding.AbstractGalvaRenEditBinding
import ru.solsatro.ui.features.rentevia.GalvaRenEditVM
import ru.solsatro.ui.features.rentevia.domain.GalvaRenEditClearCases
import extensions.observeData

class GalvaRenEditDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so this dialog shares its view model and state with
     * GalvaRenEditFragment.
     */
    val viewModel: GalvaRenEditVM by activityViewModels()

    lateinit var binding: AbstractGalvaRenEditBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = AbstractGalvaRenEditBinding.inflate(inflater, container, false)

        // With a lifecycle owner, the layout's observable bindings update only while this view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        val vm = viewModel

        vm.state.observeData(viewLifecycleOwner) {
            // A non-null new list triggers clearing of the dialog args before dismiss() runs.
            if (it.newLinkedCardList != null) {
                vm.clearData(GalvaRenEditClearCases.CLEAR_DIALOG_ARGS)
                dismiss()
            }
            // Only a non-empty message is applied, so an empty string leaves the field's current
            // error unchanged.
            if (it.ui.errorMessage != "") {
                binding.tilNewTitle.error = it.ui.errorMessage
            }
        }

        // Cancel uses the same order as the state-driven close: clear the args first, then
        // dismiss.
        binding.btCancel.setOnClickListener {
            vm.clearData(GalvaRenEditClearCases.CLEAR_DIALOG_ARGS)
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // This runs on every dismissal, including a swipe or back press that skips both paths
        // above.
        viewModel.clearData(GalvaRenEditClearCases.CLEAR_DIALOG_ARGS)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
