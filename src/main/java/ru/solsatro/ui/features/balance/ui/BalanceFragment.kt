/*
 * Shows the balance screen by binding its layout to a view model shared with the host activity and
 * turning each emitted state into UI side effects. For each state it reports loading, shows and
 * then clears a one-off toast message, shows an error dialog, and navigates according to the
 * state's navigation case. A second observer on internet status acts on any pending error case and
 * then clears it in the view model. When the user leaves the screen, all six chips are unchecked
 * and the view model is asked to clear screen and navigation data.
 */
package ru.solsatro.ui.features.balance.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import ui.binding.BalanceBinding
import extensions.observeData
import app.textinput.ClickHandler
import app.nav.NavAction
import ru.solsatro.R
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.features.balance.BalanceClearCases
import ru.solsatro.ui.features.balance.BalanceErrorCases
import ru.solsatro.ui.features.balance.BalanceVM
import app.ui.balance.ActionBalanceDestToConfirmCodeDest
import app.ui.balance.BalanceToValviLioDest
import app.ui.balance.HiltBaseFragment

class BalanceFragment : HiltBaseFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * activityViewModels gives an instance scoped to the activity, so its state outlives this
     * fragment's view, which is why onPause and onStop reset parts of it explicitly.
     */
    val viewModel by activityViewModels<BalanceVM>()
    lateinit var binding: BalanceBinding

    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BalanceBinding.inflate(
            inflater,
            container,
            false
        )
        // Setting the view lifecycle owner lets LiveData used in the layout bindings refresh the
        // views, and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVm(viewModel)

        // инициализация данных по привязанным картам
        getGalvaRenData()?.let {
            // initArgs runs only when getGalvaRenData returns non-null; otherwise the view model
            // keeps whatever arguments it already had.
            viewModel.initArgs(getCardArgs(), it)
        }

        // наблюдение за изменением состояния вью модели
        viewModel.state.observeData(viewLifecycleOwner) { state ->

            setInternetStatus(state.isLoading)

            // если заголовок привязанных карт заполнен, обращаемся к биндингу
            if (state.ui.galvaRenTitle != "") {
                binding.apply { }
            }

            // Clearing the message right after showing it stops the same text from being shown
            // again when the state is re-emitted, for example after the view is recreated.
            if (state.toastMsg.isNotEmpty()) {

                showMessage(state.toastMsg)
                viewModel.clearData(BalanceClearCases.CLEAR_TOAST_MSG)
            }

            // The dialog text is taken from state.globalError, not from the error case itself; the
            // error case is cleared only by the internet status observer below.
            state.errorCase?.let {
                showError(GlobalError(
                    desc = state.globalError.desc,
                    btnTitle = state.globalError.btnTitle
                ))
            }

            // when is used as a statement here, so navigation cases not listed below do nothing.
            when (state.balanceNavigateCases) {

                // переход к странице авторизации через лог-аут
                NavAction.ToDismiss.INSTANCE -> {
                    Navigation.findNavController(requireView())
                        .navigate(R.id.balance_to_log_out, Bundle(), null)
                }

                // переход к подтверждению кода
                is NavAction.ToEmailConfirm -> {

                    val action = ActionBalanceDestToConfirmCodeDest(
                        state.balanceNavigateCases.confirmArgs
                    )
                    navigate(action)
                }

                // обработка отмены: диалог или ввод другой суммы
                is NavAction.ToCancel -> {

                    // Reads the view model's current value rather than the observed state, so the
                    // button check sees the latest data at this moment.
                    val currentState = viewModel.state.value
                    val ui = currentState?.ui

                    // только если кнопка неактивна
                    if (currentState != null && ui != null && !ui.isButtonClickable) {

                        // проверяем, что находимся на экране баланса
                        findNavController().currentDestination?.let { dest ->
                            if (dest.id == R.id.balance_dest) {

                                // проверяем чип ДРУГАЯ сумма
                                if (binding.chip6.isChecked) {

                                    // показываем диалог
                                    Navigation.findNavController(requireView()).navigate(
                                        R.id.balance_dest_to_balance_dialog_dest, Bundle(), null
                                    )
                                } else {

                                    // If the other-amount chip is not checked, selection is reset
                                    // with selected false and index DEFAULT_INDEX, which is 0, and
                                    // the amount input is made clickable again.
                                    viewModel.setChip(
                                        selected = false, balanceChipAmount = DEFAULT_INDEX
                                    )

                                    // управляем окном ввода
                                    viewModel.onOtherAmountTap(isClickable = true)
                                }
                            }
                        }
                    }
                }

                // переход на страницу привязанных карт
                is NavAction.ToValviLio -> {

                    val action = BalanceToValviLioDest(
                        state.balanceNavigateCases.valviLioArgs
                    )
                    navigate(action)
                }
            }
        }


        // обработчик нажатия на чип ДРУГАЯ сумма
        binding.chip6.setOnClickListener(ClickHandler(viewModel, 1))


        // обсервер за состоянием интернета
        getInternetStatusLiveData().observeData(viewLifecycleOwner) {

            // The status value itself is ignored: every emission, whatever its value, triggers
            // handling of the pending error case.
            viewModel.state.value?.errorCase?.let { case ->

                when(case) {

                    BalanceErrorCases.ERROR_INVALID_TOKEN -> {

                        Navigation.findNavController(requireView())
                            .navigate(R.id.balance_to_log_out, Bundle(), null)
                    }

                    BalanceErrorCases.ERROR_FETCH_CARD_INFO -> {

                        Navigation.findNavController(requireView())
                            .navigate(R.id.balance_to_read_card_dest, Bundle(), null)
                    }

                    BalanceErrorCases.ERROR_FETCH_USER_INFO -> {

                        // перезаписываем инициализацию привязанных карт
                        getGalvaRenData()?.let { data ->
                            viewModel.initArgs(getCardArgs(), data)
                        }
                    }

                    else -> {
                        // другие случаи не обрабатываются
                    }
                }
            }

            // The error case is cleared after every emission, even when none was set or it fell
            // into the else branch, so each error is acted on at most once.
            viewModel.clearData(BalanceClearCases.CLEAR_ERROR_CASE)
        }

        return binding.root
    }

   
    override fun onPause() {
        super.onPause()

        // сбрасываем состояние чипов
        binding.chip1.isChecked = false
        binding.chip2.isChecked = false
        binding.chip3.isChecked = false
        binding.chip4.isChecked = false
        binding.chip5.isChecked = false
        binding.chip6.isChecked = false

        viewModel.clearData(BalanceClearCases.LEAVE_SCREEN)
    }

   
    override fun onStop() {
        // The destination case is cleared before super.onStop, so a navigation case kept in the
        // activity-scoped view model does not fire again when this screen's state is observed
        // anew.
        viewModel.clearData(BalanceClearCases.CLEAR_DESTINATION_CASE)
        super.onStop()
    }
}
