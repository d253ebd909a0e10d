/*
 * Holds the state of the new-version screen: a hint cursor over three fixed guide messages, an
 * optional index-and-hint pair, and flags for showing the guide and for loading.
 */
package ru.solsatro.ui.features.new_version.mvi

import androidx.annotation.Keep
import app.guide.hint.GuideHintCursor
import app.mvi.MviState

@Keep
data class NewVersionState(
    val guideUtils: GuideHintCursor =
        GuideHintCursor(
            listOf(
                "Ваша версия приложения устарела. Настоятельно рекомендуем обновиться, ради вашего лучшего опыта использования приложения.\n" +
                        "(ДЛЯ ПРОДОЛЖЕНИЯ НАЖМИТЕ НА ЭКРАН)",
                "Вы можете нажать на ссылку в центре экрана (company.example).\n" +
                        "(ДЛЯ ПРОДОЛЖЕНИЯ НАЖМИТЕ НА ЭКРАН)",
                "Или нажать на кнопку снизу и выбрать один из доступных вам магазинов.\n" +
                        "(ДЛЯ ПРОДОЛЖЕНИЯ НАЖМИТЕ НА ЭКРАН)"
            )
        ),
    var param: Pair<Int?, String?>? = null,
    var newVersionGuide: Boolean = true,
    var isLoading: Boolean = false,
) : MviState
