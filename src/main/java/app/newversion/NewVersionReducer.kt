/*
 * Reduces new-version screen intents into a copy of NewVersionState. Each handled intent first
 * chooses three values: the loading flag, the saved params and the guide-shown flag. One copy then
 * writes all three. An unhandled intent returns the state unchanged before any copy is made.
 */
package app.newversion

import android.content.Context
import app.mvi.Reducer
import app.ui.util.AppUtils
import kotlin.Pair
import ru.solsatro.ui.features.new_version.mvi.NewVersionState
import ru.solsatro.utils.guideUtils.GuideCases

class NewVersionReducer(
    val guideStorage: AppUtils,
    val context: Context
) : Reducer<NewVersionState, NewVersionIntent> {

    override fun reduce(state: NewVersionState, action: NewVersionIntent): NewVersionState {
        var newState: NewVersionState

        // Each handled branch must assign all three vals. The else branch returns early, so the
        // copy is never reached with any of them unset.
        val needRetry: Boolean
        val guideShown: Boolean
        val params: Pair<Int?, String?>?

        when (action) {
            is RetryAction -> {
                // Retry turns loading on and drops the saved params to null.
                needRetry = true
                guideShown = state.newVersionGuide
                params = null
            }

            is DismissAction -> {
                // Dismiss reads from storage whether the new-version guide was already shown.
                needRetry = state.isLoading
                guideShown = guideStorage.isGuideShown(context, GuideCases.NEW_VERSION_GUIDE)
                params = state.param
            }

            is BackAction -> {
                needRetry = state.isLoading
                // Back marks the guide as shown directly and does not read guideStorage.
                guideShown = true
                params = state.param
            }

            is SaveParamsAction -> {
                needRetry = state.isLoading
                guideShown = state.newVersionGuide
                params = action.params
            }

            else -> return state
        }

        newState = state.copy(
            isLoading = needRetry,
            param = params,
            newVersionGuide = guideShown
        )

        return newState
    }
}
