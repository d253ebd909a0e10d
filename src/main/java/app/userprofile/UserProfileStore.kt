package app.userprofile

import ru.solsatro.ui.core.redux.BaseStore
import ru.solsatro.ui.features.user_profile.mvi.UserProfileMiddleware
import ru.solsatro.ui.features.user_profile.mvi.UserProfileState
import userprofile.UserProfileAction

/** The user-profile store: one middleware and the profile reducer. */
class UserProfileStore(
    middleware: UserProfileMiddleware,
    initialState: UserProfileState,
    reducer: UserProfileReducer
) : BaseStore<UserProfileState, UserProfileAction>(initialState, reducer, listOf(middleware))
