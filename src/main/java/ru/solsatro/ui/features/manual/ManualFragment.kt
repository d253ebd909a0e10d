/*
 * Shows the manual as a horizontally swiped pager of image pages, with a tab strip under it acting
 * as a page indicator. The adapter gets a fixed list of drawables, one tab is added per adapter
 * item, and a scroll listener keeps the selected tab in step with the first visible page. The tabs
 * are display-only: their touchables are disabled, so paging happens only by swiping the list.
 */
package ru.solsatro.ui.features.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import ui.binding.TabbedListBinding
import faq.ManualClickListener
import app.manual.BaseManualFragment
import app.manual.ManualAdapter
import ru.solsatro.R

class ManualFragment : BaseManualFragment() {

  companion object {
    const val DEFAULT_TAB = 0
  }

  /**
   * Scoped to the host activity, so the same instance is shared with other fragments of that
   * activity and outlives this fragment's view.
   */
  val viewModel: ManualVM by activityViewModels()
  private lateinit var binding: TabbedListBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Use Data Binding to inflate layout
    binding = TabbedListBinding.inflate(inflater, container, false).apply {
      // Binding expressions in the layout follow the view's lifecycle, not the fragment's, so they
      // stop updating once the view is destroyed.
      lifecycleOwner = viewLifecycleOwner
      setVm()
    }

    val adapter = ManualAdapter().apply {
      items = listOf(
        R.drawable.manual_1,
        R.drawable.manual_2,
        R.drawable.manual_3,
        R.drawable.manual_3_1,
        R.drawable.manual_4,
        R.drawable.manual_5,
        R.drawable.manual_6,
        R.drawable.manual_7,
        R.drawable.manual_8,
        R.drawable.manual_9,
        R.drawable.manual_10,
        R.drawable.manual_11,
        R.drawable.manual_12
      )
    }

    // snap scrolling to single items
    PagerSnapHelper().attachToRecyclerView(binding.itemList)

    // One span in horizontal orientation makes a single row, and the snap helper turns it into
    // one-page-at-a-time paging.
    val linearLayoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)

    binding.itemList.layoutManager = linearLayoutManager

    binding.itemList.adapter = adapter

    // inject tabs
    repeat(adapter.itemCount) {
      // Tab index equals page position, so 13 drawables give 13 tabs, numbered 0 to 12.
      binding.tabLayout.addTab(binding.tabLayout.newTab())
    }

    // disable touches on the tab views
    binding.tabLayout.touchables?.forEach { it.isEnabled = false }

    binding.itemList.addOnScrollListener(ScrollTabSync(binding, linearLayoutManager))

    binding.backButton.setOnClickListener(
      ManualClickListener(
        binding,
        adapter,
        this,
        1
      )
    )

    return binding.root
  }

  private class ScrollTabSync(
    private val binding: TabbedListBinding,
    private val manager: GridLayoutManager
  ) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // Swiping forward, the old page stays first visible until it fully leaves, so the tab
      // changes late; swiping back, it changes as soon as the earlier page peeks in. With no
      // items, getTabAt gets -1, returns null, and nothing is selected.
      binding.tabLayout.getTabAt(manager.findFirstVisibleItemPosition())?.select()
    }

  }
}
