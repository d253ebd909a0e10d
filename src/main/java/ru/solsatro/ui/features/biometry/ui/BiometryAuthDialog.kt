/*
 * Bottom sheet that inflates its data-binding layout, hands it the shared BiometryVM and watches
 * that view model's state. As soon as the state reports an auth type of biometry or PIN code, the
 * sheet dismisses itself; any other value, including null, leaves it open.
 */
package ru.solsatro.ui.features.biometry.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding.BiometryBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.solsatro.ui.features.biometry.BiometryVM
import ru.solsatro.ui.features.biometry.domain.BiometryAuthTypes
import extensions.observeData
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import ru.solsatro.R

class BiometryAuthDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BiometryBindingBase
    /**
     * Scoped to the biometry screen's back stack entry, so this dialog shares that screen's
     * BiometryVM and its state instead of creating its own.
     */
    private val viewModel: BiometryVM by createViewModelLazy(
        BiometryVM::class,
        { findNavController().getBackStackEntry(R.id.biometry_dest).viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BiometryBindingBase.inflate(
            inflater,
            container,
            false
        ).apply {
            // Tying bound observers to the view lifecycle stops updates once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            setVm(viewModel)
        }
        // Observing with viewLifecycleOwner ends this subscription along with the view rather than
        // the fragment.
        viewModel.state.observeData(viewLifecycleOwner) { state ->
            when (state.biometryAuthTypes) {
                BiometryAuthTypes.AUTH_BIOMETRY   -> dismiss()
                BiometryAuthTypes.AUTH_PIN_CODE   -> dismiss()
                else                              -> { }
            }
        }
        return binding.root
    }
}
