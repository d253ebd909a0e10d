package ru.solsatro.ui.features

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import ru.solsatro.data.remote.entities.linked_cards.GalvaRenResponse
import ru.solsatro.ui.entities.GlobalError
import ru.solsatro.ui.entities.args.CardArgs
import ru.solsatro.ui.features.main.MainVM

/**
 * This is the base fragment for app-wide state. MainVM is activity-scoped, so all screens of one
 * activity share one instance.
 */
abstract class Screen : Fragment() {

    private val mainViewModel: MainVM by activityViewModels()

    // Hilt's view-model factory from the activity's component, for the screens with no Hilt base
    // (FAQFragment, GalvaRen); the Hilt bases override it with their fragment's.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(requireActivity(), this, arguments, super.defaultViewModelProviderFactory)

    // Начало: Функции, относящиеся к общему состоянию приложения
    private fun getMainVM() = mainViewModel

    fun getCardArgs() = getMainVM().state.value?.cardArgs

    fun getGalvaRenData() = getMainVM().state.value?.galvaRenData

    /**
     * This is false until the state holds an internet status.
     */
    fun isInternetAvailable() = getMainVM().state.value?.isInternetStatus ?: false

    fun setCardArgs(cardArgs: CardArgs?) = getMainVM().setCardArgs(cardArgs)

    fun setGalvaRenData(galvaRenData: List<GalvaRenResponse>) =
        getMainVM().setGalvaRenData(galvaRenData)

    fun setInternetStatus(status: Boolean) = getMainVM().setLoadStatus(status)
    // Конец: Функции, относящиеся к общему состоянию приложения

    // Начало: Вспомогательные методы
    fun getLinkedCard(index: Int) = getMainVM().state.value?.galvaRenData?.get(index)

    fun showMessage(text: String) = getMainVM().setToastMessage(text)

    fun refreshMainState() = getMainVM().onIncorrectTransactionAction()
    // Конец: Вспомогательные методы

    // Начало: Обсервеблы LiveData
    fun getInternetStatusLiveData() = getMainVM().refreshRequested
    // Конец: Обсервеблы LiveData

    // Начало: Навигация
    fun navigate(navCommand: NavDirections) {
        // It uses only the action ID and arguments, with null NavOptions. requireView throws when
        // the view does not exist.
        Navigation.findNavController(requireView()).navigate(
            navCommand.actionId,
            navCommand.arguments,
            null
        )
    }
    // Конец: Навигация

    // Начало: Обработка ошибок
    fun showError(error: GlobalError?) {
        // A null error is ignored.
        error?.let { getMainVM().setGlobalError(it) }
    }
    // Конец: Обработка ошибок

}
