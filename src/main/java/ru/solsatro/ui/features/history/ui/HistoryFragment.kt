/*
 * Shows a history list from HistoryVM in a RecyclerView and reloads it when the connection
 * returns. onCreateView starts the view model with the card args and observes its state. Each
 * state updates the loading status, the list items and any error. Tapping the chip pops the back
 * stack. The view model's data is cleared when the view is destroyed, and also before a reload.
 */
package ru.solsatro.ui.features.history.ui

import ui.history.HistoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.HiltScreen
import ui.binding.ChipsListBinding
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.history.HistoryVM
import extensions.observeData

class HistoryFragment : HiltScreen() {

    private val viewModel by viewModels<HistoryVM>()

    lateinit var binding: ChipsListBinding

    /**
     * Held by the fragment rather than the view, so the same adapter is attached again to each new
     * view.
     */
    private val adapter = HistoryAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ChipsListBinding.inflate(
            inflater, container, false
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            setVariable(0, viewModel) // the layout binds no variable, so this sets nothing
        }

        // onDestroyView clears the data, so each new view starts loading again.
        viewModel.initArgs(getCardArgs())

        binding.chip.setOnClickListener {
            findNavController().popBackStack()
        }

        viewModel.state.observeData(viewLifecycleOwner) {
            setInternetStatus(it.isLoading)

            // The layout manager and adapter are reassigned on every state emission, not only the
            // first.
            adapter.items = it.historyList
            binding.recyclerView.setItemViewCacheSize(20)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter

            // Checked on every emission, so an error stays shown again each time the state
            // re-emits while errorCase is set.
            if (it.errorCase != null)
                showError(
                    GlobalError(
                        it.errorDesc,
                        it.errorBtTitle
                    )
                )
        }
        // Reload the history once the connection is back after a failed load
        getInternetStatusLiveData().observeData(viewLifecycleOwner) {
            with(viewModel) {
                // Only a failed load (FETCH_USER_INFO, the case a lost connection gives) triggers a
                // reload. Other error cases and successful states ignore connectivity changes.
                when (state.value?.errorCase) {
                    BaseErrorCases.FETCH_USER_INFO -> {
                        // clearData runs first, then initArgs repeats the initial load with the
                        // same card args.
                        clearData()
                        initArgs(getCardArgs())
                    }
                    else -> {}
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        viewModel.clearData()

        super.onDestroyView()
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
