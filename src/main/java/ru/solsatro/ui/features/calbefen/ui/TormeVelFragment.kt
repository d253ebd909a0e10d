/*
 * Shows the complaint screen. It binds the layout to TormeVelVM, hands the safe-args arguments to
 * the view model and redraws from each state the view model emits. Selected categories fill the
 * list, an error case shows the global error, and startDialog opens a read-card dialog. The back
 * button is intercepted while the fragment lives.
 */
package ru.solsatro.ui.features.calbefen.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.textinput.EndIconClickListener
import adapters.ComplaintAdapter
import extensions.observeData
import ru.solsatro.R
import ru.solsatro.ui.features.calbefen.TormeVelVM
import calbefen.ui.InjectableScreen
import calbefen.ui.ReadCardDismissListener
import calbefen.ui.TormeVelFragmentArgs
import ui.binding.TormeVelBindingBase

/**
 * ui класс фрагмента, с помощью safe args передает аргументы в вм.
 */
internal class TormeVelFragment : InjectableScreen() {

    private lateinit var binding: TormeVelBindingBase

    private val vm: TormeVelVM by viewModels()

    private val navArgs: TormeVelFragmentArgs by navArgs()

    private val adapter = ComplaintAdapter()

    private var readCardDialog: AlertDialog? = null

    // по кнопке назад уходим на экран чтения карты
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigate(R.id.read_card_dest)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is passed as lifecycle owner, so back presses stop being intercepted once
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TormeVelBindingBase.inflate(inflater, container, false)
        // Binding expressions that observe LiveData follow the view's lifecycle, not the
        // fragment's, which outlives the view on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(vm)
        binding.recyclerView.adapter = ComplaintAdapter()
        // This runs on every view creation, so the arguments are passed again after returning from
        // the back stack.
        vm.initArgs(navArgs)
        with(binding.recyclerView) {
            // Up to 20 off-screen item views are kept ready before recycling.
            setItemViewCacheSize(20)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TormeVelFragment.adapter
        }
        vm.state.observeData(viewLifecycleOwner) { state ->
            if(state.selectedCategories.isNotEmpty()) {
                // An empty category list leaves the adapter showing its previous items; a
                // non-empty list replaces them and redraws the whole list.
                val list = state.selectedCategories
                adapter.categories = list
                adapter.notifyDataSetChanged()
            }

            // Only errorCase decides whether to show an error, but the error shown is the state's
            // globalError.
            if (state.errorCase != null) {
                state.globalError.also { error ->
                    showError(error)
                }
            }

            // A dialog is built on an emitted state that has startDialog set, unless one is already
            // showing. Its dismissal is handled by ReadCardDismissListener.
            if (state.startDialog && readCardDialog?.isShowing != true) {
                // With the null-safe check, a dialog is built when none exists yet or the last one
                // is no longer showing. The positive button only dismisses, so closing the dialog
                // any way ends in the same listener.
                readCardDialog = AlertDialog.Builder(context).setMessage(
                    context?.getString(R.string.calbefen_dialog_title)
                ).setPositiveButton(
                    context?.getString(R.string.calbefen_dialog_pos_button)
                ) { dialog, _ -> dialog.dismiss() }
                    .setOnDismissListener(ReadCardDismissListener(this)).show()
            }
        }
        binding.cancelButton.setOnClickListener(EndIconClickListener(this, 12))
        return binding.root
    }
}
