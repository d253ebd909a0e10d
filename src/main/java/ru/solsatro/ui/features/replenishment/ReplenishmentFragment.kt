/*
 * Shows the replenishment screen and a step-by-step guide drawn over it. onCreateView inflates a
 * data-bound layout, registers the observers, hands the navigation argument to the view model,
 * writes an event log and sets the guide to FPA. initObservers maps view-model LiveData onto the
 * views: service loads refresh the list, errors show or hide a message, results navigate to a
 * success screen, and each guide case swaps the guide image and places a single hint TextView. The
 * binding and the observers share one view model instance, scoped to the fragment.
 */
package ru.solsatro.ui.features.replenishment

import adapters.ReplenishmentAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import c4.u
import databinding.FragmentReplenishmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import replenishment.BaseFragment
import replenishment.ReplenishmentFragmentArgs
import replenishment.ReplenishmentFragmentDirections
import ru.solsatro.R
import ru.solsatro.data.local.room.entities.EventLogs
import ru.solsatro.data.local.room.entities.OperationCase
import ru.solsatro.ui.entities.args.TalvoVelArgs
import ru.solsatro.utils.guideUtils.GuideCases
import ru.solsatro.utils.guideUtils.HintPosition

class ReplenishmentFragment : BaseFragment() {

    /**
     * Scoped to the fragment rather than its view, so its state, including balances and
     * replenishmentArgs, outlives a view being destroyed and recreated.
     */
    val viewModel: ReplenishmentVM by viewModels()
    val args: ReplenishmentFragmentArgs by navArgs()
    /**
     * Assigned only in onCreateView, so reading it earlier, as from onAttach, throws.
     */
    lateinit var binding: FragmentReplenishmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReplenishmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // A new adapter is set on each view creation; the observers below only notify it, they
        // never replace it.
        binding.operators.adapter = ReplenishmentAdapter()

        // Observers go in before currentCase is set. LiveData delivers to a lifecycle owner only
        // once it is started, so the FPA step set below is rendered by the observer, not here.
        initObservers()

        viewModel.apply {
            replenishmentArgs = args.replenishmentArgs
            // This runs on every view creation, so the balance is added only when it is not there yet.
            if (replenishmentArgs.balance !in balances) balances.add(replenishmentArgs.balance)
            // The balance is wrapped between pipe characters and paired with a fixed marker
            // string; the entry is built from the nav args, not from the view-model copy.
            val logs = EventLogs(
                args.replenishmentArgs.transactionId,
                args.replenishmentArgs.uId,
                "| ${args.replenishmentArgs.balance} |",
                OperationCase.REPLENISHMENT,
                "| FK |"
            )
            // Runs in viewModelScope, so the write is not cancelled with the view; since it sits
            // in onCreateView, each view recreation writes another entry.
            viewModelScope.launch { addLogs(logs) }
            currentCase.value = ReplCases.FPA
        }
        return binding.root
    }

    /**
     * Both service observers reload the whole list with notifyDataSetChanged, which this
     * annotation silences.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initObservers() {
        viewModel.apply {
            cardReadEvent.observe(viewLifecycleOwner) {
                updateCardInfoIfNeeded()
            }

            scrollPosition.observe(viewLifecycleOwner) { position ->
                binding.apply {
                    // Launched in the view lifecycle scope, so a pending scroll is cancelled if
                    // the view is destroyed during the wait; each emission starts its own delayed
                    // job, and rapid emissions are not merged.
                    operators.let { recyclerView ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Let the list lay out before scrolling to the position
                            launch {
                                delay(100L)
                                recyclerView.e0(position)
                            }
                        }
                    }
                }
            }

            // A successful load hides the not-found label, replaces the view model's operators and
            // redraws the list, then sets navigatePerRequest.
            servicesEvent().observe(viewLifecycleOwner) { replenishmentServices ->
                binding.serviceNotFound.isGone = true
                operators = replenishmentServices
                binding.operators.adapter?.notifyDataSetChanged()
                navigatePerRequest = true
            }
            // On failure the list is emptied, but serviceNotFound is left in whatever state it
            // had.
            servicesErrorEvent().observe(viewLifecycleOwner) {
                operators = listOf()
                binding.operators.adapter?.notifyDataSetChanged()
            }

            requestState.observe(viewLifecycleOwner) {
                // Re-evaluates every binding expression, so any layout state tied to the request
                // refreshes at once.
                binding.invalidateAll()
            }

            // A non-null error shows its text; null hides the label and scrolls the page to the
            // top. For example, error set to null after a failed request clears the message and
            // returns to the top.
            error.observe(viewLifecycleOwner) {
                it?.let {
                    binding.errors.apply {
                        text = it.toString()
                        isGone = false
                    }
                } ?: kotlin.run {
                    binding.errors.isGone = true
                    binding.scroll.smoothScrollTo(0, 0)
                }
            }

            // A replenishment result and a success event both end on the same success screen.
            replenishmentResult.observe(viewLifecycleOwner) {
                navigateToSuccess()
            }

            successEvent.observe(viewLifecycleOwner) {
                navigateToSuccess()
            }

            currentCase.observe(viewLifecycleOwner) {
                it.let {
                    // Posted so the tap handler runs after the current view work has finished, not
                    // inside this callback.
                    binding.root.post { onTapListener() }
                    // Each step case sets its own image and string, and places the hint with a
                    // different top margin (150, 480, 300, 200, 200, 120 for OPERATORS through
                    // FM).
                    when (it) {
                        ReplCases.OPERATORS -> {
                            binding.guides.contentImage.setImageResource(R.drawable.guide_1)
                            val position = HintPosition(
                                marginTop = 150, marginStart = 0, marginEnd = 0,
                                marginBottom = 0, startViewId = R.id.guides,
                                endViewId = R.id.guides, topViewId = R.id.guides,
                                bottomViewId = R.id.guides_content_image
                            )
                            addHintView(requireContext().getString(R.string.guide_1_repl), position)
                        }

                        ReplCases.SBLP -> {
                            binding.guides.contentImage.setImageResource(R.drawable.guide_2)
                            val position = HintPosition(
                                marginTop = 480, marginStart = 0, marginEnd = 0,
                                marginBottom = 0, startViewId = R.id.guides,
                                endViewId = R.id.guides, topViewId = R.id.guides,
                                bottomViewId = R.id.guides_content_image
                            )
                            addHintView(requireContext().getString(R.string.guide_2_repl), position)
                        }

                        ReplCases.FPA -> {
                            binding.guides.contentImage.setImageResource(R.drawable.guide_3)
                            val position = HintPosition(
                                marginTop = 300, marginStart = 0, marginEnd = 0,
                                marginBottom = 0, startViewId = R.id.guides,
                                endViewId = R.id.guides, topViewId = R.id.guides,
                                bottomViewId = R.id.guides_content_image
                            )
                            addHintView(requireContext().getString(R.string.guide_3_repl), position)
                        }

                        ReplCases.FPO -> {
                            binding.guides.contentImage.setImageResource(R.drawable.guide_4)
                            val position = HintPosition(
                                marginTop = 200, marginStart = 0, marginEnd = 0,
                                marginBottom = 0, startViewId = R.id.guides,
                                endViewId = R.id.guides, topViewId = R.id.guides,
                                bottomViewId = R.id.guides_content_image
                            )
                            addHintView(requireContext().getString(R.string.guide_4_repl), position)
                        }

                        ReplCases.ENTER_AMOUNT -> {
                            binding.guides.contentImage.setImageResource(R.drawable.guide_5)
                            val position = HintPosition(
                                marginTop = 200, marginStart = 0, marginEnd = 0,
                                marginBottom = 0, startViewId = R.id.guides,
                                endViewId = R.id.guides, topViewId = R.id.guides,
                                bottomViewId = R.id.guides_content_image
                            )
                            addHintView(requireContext().getString(R.string.guide_5_repl), position)
                        }

                        ReplCases.FM -> {
                            binding.guides.contentImage.setImageResource(R.drawable.guide_6)
                            val position = HintPosition(
                                marginTop = 120, marginStart = 0, marginEnd = 0,
                                marginBottom = 0, startViewId = R.id.guides,
                                endViewId = R.id.guides, topViewId = R.id.guides,
                                bottomViewId = R.id.guides_content_image
                            )
                            addHintView(requireContext().getString(R.string.guide_6_repl), position)
                        }

                        ReplCases.DONE -> {
                            // Moves straight on to ENDED, whose branch below disables both guide
                            // buttons; baseProcess then runs from the base class.
                            currentCase.value = ReplCases.ENDED
                            baseProcess()
                        }

                        ReplCases.ENDED -> {
                            disableView(binding.guides.nextButton)
                            disableView(binding.guides.previousButton)
                        }

                        else -> {}
                    }
                }
            }

            // The page label shows whatever text the view model emits for the current step.
            pageNumber.observe(viewLifecycleOwner) {
                binding.guides.pageNumber.text = it
            }

            guideText.observe(viewLifecycleOwner) {
                binding.guides.contentText.text = it
                // Raises the guide overlay to the top of its parent's drawing order, so it stays
                // above the screen content.
                binding.guides.root.bringToFront()
            }
        }
    }

    /**
     * Runs before onCreateView, when binding is not yet assigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // A pending error when the fragment starts again triggers another card update, the same
        // call the card-read event makes.
        if (viewModel.error.value != null) {
            updateCardInfoIfNeeded()
        }
    }

    /**
     * Looks up the guide text for the current guideStep and pushes it to guideText, whose observer
     * writes it into the guide and raises the guide to the front.
     */
    override fun readyForNewCheck(view: View) {
        viewModel.guideText.value =
            viewModel.guideUtils.getGuideText(viewModel.guideStep, GuideCases.REPLENISHMENT_GUIDE)
    }

    fun navigateToSuccess() {
        // The amount is divided by 100 before formatting, so for example 15050 becomes 150.5.
        val successfulArgs = TalvoVelArgs(
            getString(
                R.string.successful_replenishment_card_replenished_by,
                viewModel.replenishmentArgs.replenishmentAmount / 100f
            )
        )
        navigateTo(ReplenishmentFragmentDirections.toSuccessfulFragment(successfulArgs))
    }

    /**
     * Buttons keep their drawable but take SRC_IN tinting; other views get a white background. In
     * both cases the view stops taking clicks and is raised above its siblings.
     */
    fun disableView(view: View) {
        if (view is Button) {
            view.backgroundTintMode = PorterDuff.Mode.SRC_IN
        } else {
            view.setBackgroundColor(Color.WHITE)
        }
        view.isClickable = false
        view.bringToFront()
    }

    /**
     * Reverses disableView: SRC tinting for buttons and no background for other views. It does not
     * lower the view again in drawing order.
     */
    fun enableView(view: View) {
        if (view is Button) {
            view.backgroundTintMode = PorterDuff.Mode.SRC
        } else {
            view.background = null
        }
        view.isClickable = true
    }

    fun addHintView(text: String, position: HintPosition): View {
        // Found by its tag, so at most one hint is on screen: each call removes the previous hint
        // before adding a new one.
        val existingHintView = binding.root.findViewWithTag<TextView>("hintTextView")
        existingHintView?.let { (binding.root as ViewGroup).removeView(it) }

        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // LayoutParams margins are in pixels, so the HintPosition values are applied as pixels.
        layoutParams.topMargin = position.marginTop
        layoutParams.bottomMargin = position.marginBottom
        // Each constraint takes the field assigned here. For the positions above, top, start and
        // end attach to guides, and bottom attaches to guides_content_image.
        layoutParams.topToTop = position.topViewId
        layoutParams.bottomToBottom = position.bottomViewId
        layoutParams.startToStart = position.startViewId
        layoutParams.endToEnd = position.endViewId

        // Set on the TextView below, but the addView call passes the constraint params, and those
        // are the ones the view ends up with.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val textView = TextView(requireContext()).apply {
            // This tag is what the lookup at the top of this method searches for, so the two
            // strings must stay the same.
            tag = "hintTextView"
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.sunset_orange))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setBackgroundColor(Color.WHITE)
            setPadding(u.k(16), u.k(8), u.k(16), u.k(8))
            this.layoutParams = params
        }

        (binding.root as ViewGroup).addView(textView, layoutParams)
        // Returns the view just added, the same one the next call will find by its tag and remove.
        return textView
    }
}
