/*
 * Shows the FAQ list: it inflates a shared recycler layout, observes FAQVM's state for the view's
 * lifetime, and on each state hands the list to FaqAdapter.
 */
package ru.solsatro.ui.features.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.observeData
import ru.solsatro.ui.features.Screen
import faq.FaqAdapter
import model.FAQItem
import ru.solsatro.ui.features.faq.FAQVM
import ui.binding.AbstractRecyclerBinding

class FAQFragment : Screen() {

    private lateinit var binding: AbstractRecyclerBinding
    /**
     * viewModels scopes FAQVM to this fragment, so its init dispatches the FAQ request once per
     * fragment, not again when the view is recreated.
     */
    private val viewModel by viewModels<FAQVM>()
    private val adapter = FaqAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractRecyclerBinding.inflate(inflater, container, false)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            setVariable(0, viewModel) // fragment_faq binds no variable, so this sets nothing
            executePendingBindings()
        }

        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; the
        // RecyclerView setup runs again on every emission.
        viewModel.state.observeData(viewLifecycleOwner) {
            with(binding.rvList) {
                setItemViewCacheSize(20)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@FAQFragment.adapter
            }
            adapter.faqList = it.faqList as MutableList<FAQItem>
        }

        return binding.root
    }

}
