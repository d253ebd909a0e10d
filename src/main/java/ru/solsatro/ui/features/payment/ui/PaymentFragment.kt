/*
 * Hosts a payment page in a WebView and reacts to one observed view-model state that can navigate
 * away, show errors, fill a progress list, reveal a leave-screen button with a snackbar, and step
 * through an onboarding guide. onCreateView inflates the binding, passes the navigation args to
 * the view model, adds a hidden dimming overlay to the root and subscribes to state. onStart
 * builds the snackbar that the state observer later shows and starts the view model's snackbar
 * timer. onViewCreated picks the guide case from the two argument flags and asks the view model to
 * check it. Several lifecycle callbacks and click handlers send clearData requests with different
 * cases.
 */
package ru.solsatro.ui.features.payment.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar

import app.ui.util.AppUtils.dpToPx

import ui.binding.FragmentBaseBinding

import extensions.observeData

import navigation.PaymentNavigateCase

import app.payment2.PaymentBaseFragment
import app.payment2.PaymentFragmentArgs
import app.payment2.PaymentToReplenishmentAction
import app.payment2.PaymentToTalvoVelAction
import app.payment2.PaymentWebViewBridge

import ru.solsatro.R
import app.replenishment.progress.ReplenishmentProgressAdapter
import ru.solsatro.ui.cases.BaseClearCases
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.payment.PaymentVM
import ru.solsatro.ui.features.payment.domain.PaymentClearCases
import ru.solsatro.utils.guideUtils.GuideCases
import ru.solsatro.utils.guideUtils.HintPosition

import webclient.PaymentWebViewClient

class PaymentFragment : PaymentBaseFragment() {
    private lateinit var binding: FragmentBaseBinding
    /**
     * Assigned only in onStart, so onDestroyView checks isInitialized before touching it.
     */
    private lateinit var snackbar: Snackbar
    val viewModel: PaymentVM by viewModels()
    private val args by navArgs<PaymentFragmentArgs>()

    companion object {
        const val defaultIndex = 0
        // Reverses applyDisabledStyle: a Button goes back to SRC tint mode, any other view loses
        // its background, and the view becomes clickable again.
        private fun applyEnabledStyle(fragment: PaymentFragment, view: View) {
            if (view is Button) {
                view.backgroundTintMode = PorterDuff.Mode.SRC
            } else {
                view.background = null
            }
            view.isClickable = true
        }

        // Leaves the view visible but inert during a guide step: a Button's tint switches to
        // SRC_IN, any other view gets a white background, clicks are turned off and the view is
        // raised above its siblings.
        private fun applyDisabledStyle(fragment: PaymentFragment, view: View) {
            if (view is Button) {
                view.backgroundTintMode = PorterDuff.Mode.SRC_IN
            } else {
                view.setBackgroundColor(Color.WHITE)
            }
            view.isClickable = false
            view.bringToFront()
        }

        // Finds the hint by its tag and removes it from the root; if no hint is present, nothing
        // happens.
        private fun removeHintView(fragment: PaymentFragment) {
            val rootLayout = fragment.binding.root
            val hintTextView = rootLayout.findViewWithTag<TextView>("hintTextView")
            if (hintTextView != null) {
                (rootLayout as ViewGroup).removeView(hintTextView)
            }
        }

        // Any earlier hint with the same tag is removed first, so at most one hint exists at a
        // time; constraints and margins come from the given HintPosition, and tapping the hint
        // reports to the view model exactly as the overlay does.
        private fun addHintView(fragment: PaymentFragment, message: String, position: HintPosition): View {
            val rootLayout = fragment.binding.root
            // Удаляем существующую подсказку, если она есть
            val existingHintView = rootLayout.findViewWithTag<TextView>("hintTextView")
            if (existingHintView != null) {
                (rootLayout as ViewGroup).removeView(existingHintView)
            }
            val layoutParams = ConstraintLayout.LayoutParams(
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
            val hintTextView = TextView(fragment.requireContext()).apply {
                tag = "hintTextView"
                text = message
                gravity = Gravity.CENTER
                setTextColor(context.getColor(R.color.sunset_orange))
                textSize = 18f
                setBackgroundColor(Color.WHITE)
                setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                setOnClickListener {
                    fragment.viewModel.onTapListener()
                }
            }
            (rootLayout as ViewGroup).addView(hintTextView, layoutParams)
            return hintTextView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ReplenishmentProgressAdapter installed here is the one the state observer later
        // casts back when it updates the progress list.
        binding = FragmentBaseBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@PaymentFragment.viewModel
            rvReplProgress.adapter = ReplenishmentProgressAdapter()
        }.also { binding = it }

        // Arguments reach the view model before the state observer is registered below.
        viewModel.initArgs(args.paymentArgs)

        // Создание полупрозрачного затемняющего слоя
        val fillView = View(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The colour 0x80 alpha is about 50% black; with the view alpha of 0.8 on top, the
            // overlay ends up roughly 40% opaque.
            setBackgroundColor(Color.parseColor("#80000000")) // Полупрозрачный черный цвет
            alpha = 0.8f // прозрачность слоя
        }
        // Added after inflation, so the overlay is the last child of the root; guide steps still
        // call bringToFront so it stays above views added later.
        binding.root.let {
            val rootLayout = it as ViewGroup
            rootLayout.addView(fillView)
        }
        fillView.visibility = View.GONE

        // With a click listener the overlay consumes taps, so views under it get none while it is
        // visible, and each tap is passed on to the view model.
        fillView.setOnClickListener {
            viewModel.onTapListener()
        }

        // Runs on every state emission; every block below is checked again each time, so one-shot
        // data has to be cleared in the view model to avoid repeating its effect.
        viewModel.state.observeData(viewLifecycleOwner) {
            val currentGuideCase: GuideCases = GuideCases.PAYMENT_REPL_GUIDE
            val currentPaymentCase: GuideCases = GuideCases.PAYMENT_PASS_GUIDE
            // currentPaymentSbpCase holds the replenishment SBP guide and currentReplenishSbpCase
            // the pass SBP guide; the SBP branches below use them in that way.
            val currentPaymentSbpCase: GuideCases = GuideCases.PAYMENT_REPL_SBP_GUIDE
            val currentReplenishSbpCase: GuideCases = GuideCases.PAYMENT_PASS_SBP_GUIDE
            val clearArgsCase: BaseClearCases = BaseClearCases.CLEAR_ARGS_CASE

            setInternetStatus(it.isLoading)

            // Only the Replenishment and Successful cases navigate; any other case leaves the
            // screen as it is.
            when (val paymentNavigate = it.paymentNavigateCase) {
                is PaymentNavigateCase.Replenishment -> {
                    navigate(PaymentToReplenishmentAction(paymentNavigate.args))
                }
                is PaymentNavigateCase.Successful -> {
                    navigate(PaymentToTalvoVelAction(paymentNavigate.args))
                }
                else -> {}
            }

            // Сначала проверяем наличие аргументов, затем их распаковываем
            it.paymentArgs?.let { paymentArgs ->
                if (!it.isWebViewSet) {
                    // The WebView is configured and loaded only while the state reports it as not
                    // yet set up; JavaScript, DOM storage and multiple windows are enabled before
                    // the page URL is loaded.
                    binding.webView.apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        settings.setSupportMultipleWindows(true)

                        // The bridge gets both this fragment and the WebView, and the client is
                        // built around it.
                        val bridge = PaymentWebViewBridge(this@PaymentFragment, binding.webView)
                        webViewClient = PaymentWebViewClient(bridge)

                        loadUrl(paymentArgs.url)
                    }
                }
            }
            
            // The error is shown whenever errorCase is non-null, but its text and button title are
            // read from globalError.
            if (it.errorCase != null) {
                showError(GlobalError(desc = it.globalError.desc, btnTitle = it.globalError.btnTitle))
            }

            if (it.replenishmentArgs != null) {
                // The args are cleared before navigating so the next emission does not navigate
                // again with the same data.
                viewModel.clearData(clearArgsCase)
                navigate(PaymentToReplenishmentAction(it.replenishmentArgs))
            }

            if (it.talvoVelArgs != null) {
                // Same order as the replenishment case: clear the args first, then navigate to the
                // TalvoVel destination.
                viewModel.clearData(clearArgsCase)
                navigate(PaymentToTalvoVelAction(it.talvoVelArgs))
            }

            // An empty list leaves the adapter untouched; otherwise the items are replaced and the
            // list scrolls to the index the adapter reports as current.
            if (it.replenishmentStateList.isNotEmpty()) {
                binding.rvReplProgress.run {
                    // The cast holds because onCreateView installs a ReplenishmentProgressAdapter. If
                    // findCurrentIndex returns null, the list is not scrolled.
                    val currentList = (adapter as ReplenishmentProgressAdapter).run {
                        setItems(it.replenishmentStateList)
                        findCurrentIndex()
                    }
                    currentList?.let { position -> scrollToPosition(position)  }
                }
            }

            // Shows the leave-screen button and the snackbar; the snackbar must already exist, and
            // it is built in onStart.
            if (it.timerFinished) {
                binding.fab.visibility = View.VISIBLE
                snackbar.show()
            }

            when {
                // The four branches cover every combination of isReplenishable and isSBP from the
                // args. param.first as an Int selects the step: with param = (0, "text") the
                // overlay appears, the progress list is disabled and raised above it, and "text"
                // is shown as a hint; with (-1, …) all of this is undone and the guide is marked
                // done; any other value does nothing. While param is null, the guide is started
                // instead.
                args.paymentArgs.isReplenishable && !args.paymentArgs.isSBP -> {
                    when {
                        !it.replPaymentGuide && it.param == null -> {
                            viewModel.startGuide(currentGuideCase) // Начинаем обучение
                        }
                        !it.replPaymentGuide && it.param != null -> {
                            val bodyText = it.param.second
                            val prefixText = bodyText
                            when (it.param.first.toInt()) {
                                0 -> {
                                    fillView.visibility = View.VISIBLE
                                    fillView.bringToFront()
                                    applyDisabledStyle(this, binding.rvReplProgress)
                                    addHintView(this, prefixText, HintPosition.CENTER)
                                }
                                -1 -> {
                                    applyEnabledStyle(this, binding.rvReplProgress)
                                    fillView.visibility = View.GONE
                                    removeHintView(this)
                                    viewModel.setCompletedGuide(currentGuideCase)
                                }
                            }
                        }
                    }
                }
                // In the SBP branches the guide runs while its flag is true, not false, and the
                // hint is placed at the bottom instead of the centre.
                args.paymentArgs.isReplenishable && args.paymentArgs.isSBP -> {
                    when {
                        it.replPaymentSbpGuide && it.param == null -> {
                            viewModel.startGuide(currentPaymentSbpCase) // Начинаем обучение
                        }
                        it.replPaymentSbpGuide && it.param != null -> {
                            val bodyText = it.param.second
                            val prefixText = bodyText
                            when (it.param.first.toInt()) {
                                0 -> {
                                    fillView.visibility = View.VISIBLE
                                    fillView.bringToFront()
                                    applyDisabledStyle(this, binding.rvReplProgress)
                                    addHintView(this, prefixText, HintPosition.BOTTOM)
                                }
                                -1 -> {
                                    applyEnabledStyle(this, binding.rvReplProgress)
                                    fillView.visibility = View.GONE
                                    removeHintView(this)
                                    viewModel.setCompletedGuide(currentPaymentSbpCase)
                                }
                            }
                        }
                    }
                }
                // Pass payment without SBP follows the same pattern as the first branch, with a
                // centred hint and PAYMENT_PASS_GUIDE.
                !args.paymentArgs.isReplenishable && !args.paymentArgs.isSBP -> {
                    when {
                        !it.passPaymentGuide && it.param == null -> {
                            viewModel.startGuide(currentPaymentCase) // Начинаем обучение
                        }
                        !it.passPaymentGuide && it.param != null -> {
                            val bodyText = it.param.second
                            val prefixText = bodyText
                            when (it.param.first.toInt()) {
                                0 -> {
                                    fillView.visibility = View.VISIBLE
                                    fillView.bringToFront()
                                    applyDisabledStyle(this, binding.rvReplProgress)
                                    addHintView(this, prefixText, HintPosition.CENTER)
                                }
                                -1 -> {
                                    applyEnabledStyle(this, binding.rvReplProgress)
                                    fillView.visibility = View.GONE
                                    removeHintView(this)
                                    viewModel.setCompletedGuide(currentPaymentCase)
                                }
                            }
                        }
                    }
                }
                // Pass payment with SBP runs while passPaymentSbpGuide is true, puts its hint at
                // the bottom and uses PAYMENT_PASS_SBP_GUIDE.
                !args.paymentArgs.isReplenishable && args.paymentArgs.isSBP -> {
                    when {
                        it.passPaymentSbpGuide && it.param == null -> {
                            viewModel.startGuide(currentReplenishSbpCase) // Начинаем обучение
                        }
                        it.passPaymentSbpGuide && it.param != null -> {
                            val bodyText = it.param.second
                            val prefixText = bodyText
                            when (it.param.first.toInt()) {
                                0 -> {
                                    fillView.visibility = View.VISIBLE
                                    fillView.bringToFront()
                                    applyDisabledStyle(this, binding.rvReplProgress)
                                    addHintView(this, prefixText, HintPosition.BOTTOM)
                                }
                                -1 -> {
                                    applyEnabledStyle(this, binding.rvReplProgress)
                                    fillView.visibility = View.GONE
                                    removeHintView(this)
                                    viewModel.setCompletedGuide(currentReplenishSbpCase)
                                }
                            }
                        }
                    }
                }
            }
        }

        // On each internet status change, if the current state holds a globalError, the error is
        // cleared and the user is sent to the read-card screen; when there is no state value yet,
        // nothing happens.
        getInternetStatusLiveData().observeData(viewLifecycleOwner) {
            viewModel.state.value?.let {
                if (it.globalError != null) {
                    viewModel.clearData(BaseClearCases.ERROR_CASE)
                    Navigation.findNavController(requireView())
                        .navigate(R.id.payment_to_read_card_action, Bundle(), null)
                }
            }

        }
        // Leaving uses the same LEAVE_SCREEN request as the snackbar action and onDestroyView.
        binding.fab.setOnClickListener {
            viewModel.clearData(PaymentClearCases.LEAVE_SCREEN)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because the view can be destroyed before onStart has ever created the snackbar.
        if (::snackbar.isInitialized) {
            if (snackbar.isShown) {
                snackbar.dismiss()
            }
        }
        viewModel.clearData(PaymentClearCases.LEAVE_SCREEN)
    }

    override fun onStop() {
        super.onStop()
        // onStart sends the same clear request, so SBP guide data is reset on both sides of a stop
        // and start.
        viewModel.clearData(PaymentClearCases.CLEAR_GUIDE_SBP_CASES)
    }

    override fun onStart() {
        super.onStart()

        val message = getString(R.string.payment_snack_desc)

        // Находим подходящий родительский ViewGroup
        val parent = run {
            // Walks up from the FAB. The first CoordinatorLayout or the content FrameLayout ends
            // the search; any other FrameLayout is remembered and the walk goes on, so the
            // outermost such frame wins when neither is found. If no frame is found at all, the
            // exception below is thrown.
            var current: View? = binding.fab
            var result: ViewGroup? = null
            while (current != null) {
                when (current) {
                    is CoordinatorLayout -> {
                        // Coordinator layout is perfect, break the loop
                        result = current
                        break
                    }
                    is FrameLayout -> {
                        if (current.id == android.R.id.content) {
                            // Content parent is also good
                            result = current
                            break
                        } else {
                            // Remember this FrameLayout in case there is no better one
                            result = current
                        }
                    }
                }
                // Move up to the parent view
                current = current?.parent as? View
            }
            result
        } ?: throw IllegalArgumentException(
            "No suitable parent found from the given view. Please provide a valid view.")

        // Создаем Snackbar с подходящим родительским layout
        snackbar = Snackbar.make(parent,
            message,
            Snackbar.LENGTH_LONG)

        // Устанавливаем текст на кнопке действия
        val actionText = getString(R.string.payment_snack_bt)
        // The action button sends the same leave-screen request as the FAB.
        snackbar.setAction(actionText) {
            viewModel.clearData(PaymentClearCases.LEAVE_SCREEN)
        }
        val color = requireContext().getColor(R.color.sunset_orange)
        snackbar.setActionTextColor(color)
        // A positive duration is in milliseconds, so this 10-second value replaces LENGTH_LONG.
        snackbar.duration = 10000 // Устанавливаем продолжительность снэк бара

        // Находим FAB
        val anchorView = binding.fab

        // Привязываем снэк бар к FAB
        snackbar.setAnchorView(anchorView)
        // Each onStart builds a new snackbar and restarts the timer whose finish shows it through
        // timerFinished.
        viewModel.startSnackbarTimer()
        viewModel.clearData(PaymentClearCases.CLEAR_GUIDE_SBP_CASES)
    }

    /**
     * Maps the two argument flags to the same guide case as the matching state-observer branch:
     * replenishable with SBP gives PAYMENT_REPL_SBP_GUIDE, and neither flag gives
     * PAYMENT_PASS_GUIDE.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.checkGuideState(
            if (args.paymentArgs.isReplenishable) {
                if (args.paymentArgs.isSBP) {
                    GuideCases.PAYMENT_REPL_SBP_GUIDE
                } else {
                    GuideCases.PAYMENT_REPL_GUIDE
                }
            } else {
                if (args.paymentArgs.isSBP) {
                    GuideCases.PAYMENT_PASS_SBP_GUIDE
                } else {
                    GuideCases.PAYMENT_PASS_GUIDE
                }
            }
        )
    }
}
