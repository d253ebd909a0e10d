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
) : Reducer<NewVersionState, NewVersionAction> {

    /**
     * Each handled branch sets all three fields, so a branch keeps a field by copying it from the
     * current state. Unknown actions return the same instance.
     */
    override fun reduce(state: NewVersionState, action: NewVersionAction): NewVersionState {
        var newState: NewVersionState

        val needRetry: Boolean
        val guideShown: Boolean
        val params: Pair<Int, String>?

        when (action) {
            is RetryAction -> {
                needRetry = true
                guideShown = state.guideHasShown
                // Retry drops the saved params. They stay null until a later SaveParamsAction.
                params = null
            }

            is DismissAction -> {
                // Dismiss requests a retry only when storage already records the new-version guide
                // as shown.
                needRetry = guideStorage.isGuideShown(context, GuideCases.NEW_VERSION_GUIDE)
                guideShown = state.guideHasShown
                params = state.params
            }

            is BackAction -> {
                needRetry = state.needRetry
                guideShown = true
                params = state.params
            }

            is SaveParamsAction -> {
                needRetry = state.needRetry
                guideShown = state.guideHasShown
                params = action.params
            }

            else -> return state
        }

        newState = state.copy(
            needRetry = needRetry,
            params = params,
            guideHasShown = guideShown
        )

        return newState
    }
}
