/*
 * Runs the card top-up screen: one observer of the view model's state drives the progress list,
 * errors, outcome dialogs and navigation, and a second drives a step-by-step guide drawn over a
 * dimmed layer. Cards found by the NFC reader go to the view model from onAttach on. While an
 * error, the guide or the success screen is up, NFC reading is switched off through showOverlay,
 * and hideOverlay switches it back on. The state decides which of these calls comes last.
 */
package ru.solsatro.ui.features.replenishment.ui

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
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import ui.binding.ReplenishmentBinding
import extensions.observeData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.ReplNavigationCase
import replenishment.BaseReplenishmentFragment
import replenishment.ReplenishmentFragmentArgs
import replenishment.ReplenishmentToTalvoVelAction
import ru.solsatro.R
import app.replenishment.progress.ReplenishmentProgressAdapter
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.TalvoVelArgs
import ru.solsatro.ui.features.replenishment.ReplenishmentVM
import ru.solsatro.ui.features.replenishment.domain.ReplCases
import ru.solsatro.utils.guideUtils.HintPosition
import app.ui.util.AppUtils

class ReplenishmentFragment : BaseReplenishmentFragment() {

    val viewModel: ReplenishmentVM by viewModels()
    private val args: ReplenishmentFragmentArgs by navArgs()
    private lateinit var binding: ReplenishmentBinding

    /**
     * Runs before any view exists and is tied to the fragment, not the view, so card reads keep
     * arriving while the view is rebuilt.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        observeStates()

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReplenishmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.rvReplProgress.adapter = ReplenishmentProgressAdapter()

        // Arguments and the network flag go to the view model before the observers below, so the
        // first state they see already reflects them.
        viewModel.initArgs(args)
        viewModel.setInternetStatus(isInternetAvailable())
        viewModel.state.observeData(viewLifecycleOwner) { state ->

            setInternetStatus(state.isLoading)

            binding.rvReplProgress.let {
                // The adapter takes the step list first, so findCurrentIndex searches the new
                // items; if it finds none, the list does not scroll.
                val progressAdapter = (it.adapter as ReplenishmentProgressAdapter)
                progressAdapter.setItems(state.topBarReplStateList)

                (it.adapter as ReplenishmentProgressAdapter).findCurrentIndex()?.let { currentIndex ->

                    viewModel.viewModelScope.launch {
                        launch {
                            // The 100 ms wait gives the list time to take in the new items before
                            // it scrolls to the current step.
                            delay(100)
                            it.scrollToPosition(currentIndex)
                        }
                    }
                }
            }



            // An error turns NFC off and shows it; no error turns NFC back on. The case handling
            // below runs afterwards and can change this again, since IR and SR call hideOverlay
            // even while an error is set.
            state.globalError?.let {
                showOverlay()
                showError(GlobalError(it.desc, it.btnTitle))
            } ?: hideOverlay()

            when (state.replCase) {

                ReplCases.IR -> {
                    hideOverlay()
                    showEnablingDialog(requireContext())
                }

                ReplCases.SR -> {
                    hideOverlay()
                    showEnablingDialog(requireContext())
                }

                ReplCases.SRSLS -> {
                    viewModel.clearData()
                    showOverlay()
                    // The stored amount is divided by 100 before it is formatted, so 12345 is
                    // shown as 123.45. A null amount passes through as null.
                    val replenishmentAmount = viewModel.state.value?.replArgs?.replenishmentAmount?.let { it / 100.0f }
                    val description: String = resources.getString(R.string.successful_replenishment_card_replenished_by, replenishmentAmount)
                    val args = TalvoVelArgs(description)

                    navigate(ReplenishmentToTalvoVelAction(args))
                }

                else -> {}
            }

            when (state.replNavigationCase) {
                ReplNavigationCase.READ -> {
                    // The read screen is opened with an empty bundle and no navigation options.
                    val args = Bundle()
                    Navigation.findNavController(requireView()).navigate(R.id.replenishment_to_read_action, args, null)

                }

                else -> {}
            }
        }

        // Any change in the network status closes the current global error.
        getInternetStatusLiveData().observeData(viewLifecycleOwner) {
            viewModel.onGlobalErrorCloseClick()
        }

        // The error button and back reach this screen as MainVM's refresh request (observed above)
        // and MainActivity.onBackPressed:
        // errorButtonClickLiveData.observe(viewLifecycleOwner) { viewModel.onErrorButtonClick() }
        // backPressedLiveData.observe(viewLifecycleOwner) { onBackPressed() }

        // Dimmed overlay shown behind the guide hints
        val semiTransparentBackground: View = View(requireContext()).apply {
            // The layer fills the whole root. Views raised with bringToFront sit above it, and
            // everything else stays behind it.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#80000000")) // 50% alpha for the background color
            alpha = 0.8f
        }

        (binding.root as ViewGroup).addView(semiTransparentBackground)

        // Taps on the dimmed layer go to the view model, which moves the guide to its next step.
        semiTransparentBackground.setOnClickListener { viewModel.onTapListener() }

        // replGuide false with no param starts the guide. param pairs a step number with hint
        // text. Once replGuide is true, the layer is removed and NFC comes back on, unless an
        // error or a finished top-up needs it to stay off.
        viewModel.state.observeData(viewLifecycleOwner) { state ->

            if (!state.replGuide && state.param == null) {
                viewModel.startGuide()
            } else if (!state.replGuide && state.param != null){
                showOverlay()
                val position: HintPosition
                val view: View

                val hintMsg = state.param!!.second

                when(state.param!!.first) {
                    // In step 0 the layer is raised, then the notification view is raised above it
                    // with a white background and no clicks, so it shows but cannot be used.
                    0 -> {
                        position = HintPosition.TOP
                        view = binding.notificationView
                        semiTransparentBackground.bringToFront()
                        disableView(view)
                        showHint(hintMsg, position)
                    }

                    1 -> {
                        position = HintPosition.TOP
                        showHint(hintMsg, position)
                    }

                    // In step 2 the layer covers the notification view again, which gets its
                    // normal look back, and the progress list is raised in its place.
                    2 -> {
                        position = HintPosition.CENTER
                        view = binding.rvReplProgress
                        val buttonView = binding.notificationView
                        semiTransparentBackground.bringToFront()
                        enableView(buttonView)
                        disableView(view)
                        showHint(hintMsg, position)
                    }

                    3 -> {
                        position = HintPosition.CENTER
                        showHint(hintMsg, position)
                    }

                    -1 -> {
                        view = binding.rvReplProgress
                        enableView(view)
                        semiTransparentBackground.visibility = View.GONE
                        val textView: TextView? = binding.root.findViewWithTag<TextView>("hintTextView")
                        textView?.let {
                            (binding.root as ViewGroup).removeView(it as View)
                        }

                        viewModel.setCompletedGuide()
                    }

                }

            } else {
                (binding.root as ViewGroup).removeView(semiTransparentBackground)
                if (state.globalError == null && state.replCase != ReplCases.SRSLS) hideOverlay()

            }

        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume turns NFC off again while an error is still present in the state.
        val globalError = viewModel.state.value?.globalError
        globalError?.let {
            showOverlay()
        }

    }



    /**
     * Shows a single hint on the root. Any earlier view tagged hintTextView is removed first, then
     * a new one is added with constraints and margins taken from position.
     */
    private fun showHint(text: String, position: HintPosition): View {

        val textView: TextView? = binding.root.findViewWithTag<TextView>("hintTextView")
        textView?.let {
            (binding.root as ViewGroup).removeView(it as View)

        }

        val constraintLayoutParams = ConstraintLayout.LayoutParams(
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

        // These plain params are replaced when addView receives the ConstraintLayout params below.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val hintTextView = TextView(requireContext()).apply {
            tag = "hintTextView"
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(context.getColor(R.color.sunset_orange))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setBackgroundColor(Color.WHITE)
            setPadding(AppUtils.dpToPx(16), AppUtils.dpToPx(8), AppUtils.dpToPx(16), AppUtils.dpToPx(8))
            this.layoutParams = layoutParams
        }

        (binding.root as ViewGroup).addView(hintTextView, constraintLayoutParams)

        return hintTextView
    }


    /**
     * Undoes disableView: a Button's tint goes back to SRC, and any other view loses its
     * background. Both kinds of view become clickable again.
     */
    private fun enableView(view: View) {

        when (view) {
            is Button -> {
                view.apply {
                    backgroundTintMode = PorterDuff.Mode.SRC
                }
            }

            else -> view.background = null
        }


        view.isClickable = true
    }

    /**
     * Makes a view visible above the dimmed layer but unusable. A Button's tint mode becomes
     * SRC_IN, any other view gets a white background, and clicks are turned off before the view is
     * raised.
     */
    private fun disableView(view: View) {

        when (view) {
            is Button -> {
                view.apply {
                    backgroundTintMode = PorterDuff.Mode.SRC_IN
                }
            }

            else -> view.setBackgroundColor(Color.WHITE)

        }


        view.isClickable = false
        view.bringToFront()
    }

    companion object {
        // Named by app/textinput/EndIconClickListener (case 10).
        const val DEFAULT_INDEX = 0
    }

    /** Hands each card the NFC reader finds to the view model. */
    private fun observeStates() = mifareLiveData.observe(this) { viewModel.readCardData(it) }

    /** While the overlay is up (an error, the guide, the finished top-up) no card is read. */
    private fun showOverlay() = disableNfcReading()

    /**
     * Turns NFC reading back on.
     */
    private fun hideOverlay() = enableNfc()
}
