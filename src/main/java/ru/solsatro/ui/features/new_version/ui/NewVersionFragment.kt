/*
 * Inflates the update dialog, wires its three click targets and runs a step-by-step guide driven
 * by the view model's state. Two observers read the same state: one reports loading and navigates
 * away while loading, the other reads the guide flag and the param pair of step number and hint
 * text. Each guide step attaches a shared overlay, dims or raises views and swaps the single
 * tagged hint, until step -1 hides the overlay and marks the guide completed. checkGuideState runs
 * last, after both observers are registered.
 */
package ru.solsatro.ui.features.new_version.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections

import app.ui.util.AppUtils.dpToPx

import extensions.observeData

import ru.solsatro.R
import ru.solsatro.ui.features.new_version.NewVersionVM
import ru.solsatro.utils.guideUtils.HintPosition

import ui.binding.UpdateDialogBinding
import ui.newversion.di.MarketRateListener
import ui.newversion.di.NewVersionButtonListener
import ui.newversion.di.NewVersionScreenBase

class NewVersionFragment : NewVersionScreenBase() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: UpdateDialogBinding

    /**
     * Scoped to the fragment, so guide state outlives a recreated view, which is why later steps
     * check whether the overlay is already attached.
     */
    val viewModel: NewVersionVM by viewModels()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UpdateDialogBinding.inflate(inflater, container, false)
        // Lets layout bindings follow the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.state.observeData(viewLifecycleOwner) {
            setInternetStatus(it.isLoading)
            if (it.isLoading) navigate(ActionOnlyNavDirections(R.id.new_version_to_read_card_action))
        }
        // tvNewVersion and btContinue share a listener type and differ only by the integer
        // argument.
        binding.tvNewVersion.setOnClickListener(NewVersionButtonListener(this, 0))
        binding.btUpdate.setOnClickListener(MarketRateListener(this, 0))
        binding.btContinue.setOnClickListener(NewVersionButtonListener(this, 1))

        // Built once per view and reused by every guide step. Step 0 attaches it, and later
        // steps attach it too when the view was recreated after step 0.
        val dimOverlay = View(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#80000000"))
            alpha = 0.8f
            // Being clickable, the overlay takes taps on the dimmed area instead of the views
            // beneath it.
            setOnClickListener(MarketRateListener(this@NewVersionFragment, 1))
        }
        viewModel.state.observeData(viewLifecycleOwner) {
            // No step yet: ask the view model to start; a later emission carrying param takes the
            // next branch.
            if (!it.newVersionGuide && it.param == null) {
                viewModel.startGuide()
            } else if (!it.newVersionGuide && it.param != null) {
                // A null hint text becomes an empty hint instead of failing.
                val hint: String = it.param!!.second.orEmpty()
                val isCheckGuide: Int? = it.param!!.first
                // Any other step value, null included, matches no branch and leaves the screen
                // unchanged.
                when (isCheckGuide) {
                    0 -> {
                        (binding.root as ViewGroup).addView(dimOverlay)
                        dimOverlay.bringToFront()
                        binding.tvNewVersion.setDimmed()
                        addHintView(hint, HintPosition.TOP)
                    }

                    1 -> {
                        // addView on a view that already has a parent throws
                        // IllegalStateException, so attach only when detached.
                        if (dimOverlay.parent == null) {
                            (binding.root as ViewGroup).addView(dimOverlay)
                            dimOverlay.bringToFront()
                            binding.tvNewVersion.setDimmed()
                        }
                        addHintView(hint, HintPosition.TOP)
                    }

                    2 -> {
                        if (dimOverlay.parent == null) {
                            (binding.root as ViewGroup).addView(dimOverlay)
                        }
                        // Raised outside the check so it sits above tvNewVersion lifted in earlier
                        // steps; setDimmed then lifts btUpdate above it.
                        dimOverlay.bringToFront()
                        binding.tvNewVersion.setHighlighted()
                        binding.btUpdate.setDimmed()
                        addHintView(hint, HintPosition.TOP)
                    }

                    // -1 ends the guide
                    -1 -> {
                        binding.btUpdate.setHighlighted()
                        // Hidden rather than removed, so the overlay stays attached.
                        dimOverlay.visibility = View.GONE
                        binding.root.findViewWithTag<TextView>("hintTextView")?.apply {
                            (binding.root as ViewGroup).removeView(this)
                            binding.root.findViewWithTag<TextView>("hintTextView")
                        }
                        viewModel.setCompletedGuide()
                    }
                }
            }
        }
        // Called after both observers exist so the state it triggers is seen.
        viewModel.checkGuideState()
    }

    // Replaces any previous hint with a new one placed according to the given position
    private fun addHintView(hint: String, position: HintPosition): View {
        // Removing by tag keeps at most one hint in the root.
        binding.root.findViewWithTag<TextView>("hintTextView")?.let {
            (binding.root as ViewGroup).removeView(it)
        }
        // The constraint fields from HintPosition only take effect when the root is a
        // ConstraintLayout.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = position.topMargin
            bottomMargin = position.bottomMargin
            topToTop = position.topToTop
            bottomToBottom = position.bottomToBottom
            startToStart = position.startToStart
            endToEnd = position.endToEnd
        }
        val hintView = TextView(requireContext()).apply {
            tag = "hintTextView"
            text = hint
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.sunset_orange))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setBackgroundColor(Color.WHITE)
            // dpToPx turns 16 and 8 dp into pixels for the screen's density.
            setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
        }
        (binding.root as ViewGroup).addView(hintView, params)
        return hintView
    }

    // Restores the view's normal background and makes it clickable again
    private fun View.setHighlighted() {
        if (this is Button) {
            // Switching the tint mode changes how the button's tint is combined with its
            // background.
            backgroundTintMode = PorterDuff.Mode.SRC
        } else {
            background = null
        }
        isClickable = true
    }

    // Lifts the view above the overlay on a white background and blocks clicks on it
    private fun View.setDimmed() {
        if (this is Button) {
            backgroundTintMode = PorterDuff.Mode.SRC_IN
        } else {
            setBackgroundColor(Color.WHITE)
        }
        isClickable = false
        // bringToFront only reorders within the view's own parent.
        bringToFront()
    }
}
