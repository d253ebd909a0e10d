/*
 * Shows the outcome of a replenishment as a list of progress items and offers a done button that
 * navigates to the main screen. The view model receives the navigation arguments, and its uiState
 * feeds the list through the adapter. The adapter has to be attached before uiState is observed,
 * because the observer casts the list's adapter back to ReplenishmentProgressAdapter.
 */
package ru.solsatro.ui.features.successful_replenishment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.replenishment.progress.ReplenishmentProgressAdapter

import ui.binding.TalvoVelBinding

import extensions.observeData

import ru.solsatro.R
import ru.solsatro.ui.features.successful_replenishment.TalvoVelVM

import app.talvovel.TalvoVelFragmentArgs
import app.talvovel.TalvoVelHostFragment

class TalvoVelFragment : TalvoVelHostFragment() {
    private lateinit var binding: TalvoVelBinding

    val viewModel by viewModels<TalvoVelVM>()

    private val navArgs by navArgs<TalvoVelFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = TalvoVelBinding
            .inflate(inflater, container, false)
            .apply {
                // Tying data binding to the view's lifecycle makes bound expressions update and
                // stop with the view rather than with the fragment.
                lifecycleOwner = viewLifecycleOwner
                setVm(viewModel)
                cardsList.adapter = ReplenishmentProgressAdapter()
            }

        // onCreateView runs again whenever the view is recreated, so the arguments are handed over
        // again each time.
        viewModel.initArgs(args = navArgs)

        viewModel.uiState.observeData(viewLifecycleOwner) {
            // Each new state replaces the list's items, and stackFromEnd fills the list from the
            // bottom so the latest entries stay in view.
            binding.cardsList.apply {
                (adapter as ReplenishmentProgressAdapter).setItems(it.replStateList)
                (layoutManager as LinearLayoutManager).stackFromEnd = true
            }
        }

        viewModel.replStateList.observe(viewLifecycleOwner) { }

        binding.doneButton.setOnClickListener {
            findNavController().navigate(R.id.action_to_main)
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
