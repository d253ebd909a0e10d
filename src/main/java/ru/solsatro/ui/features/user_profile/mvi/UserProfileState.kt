/*
 * Holds one immutable snapshot of the user profile screen: what is displayed, the profile request
 * body, and the edit and error flags the fragment reacts to.
 */
package ru.solsatro.ui.features.user_profile.mvi

import androidx.annotation.Keep
import app.mvi.MviState
import ru.solsatro.data.remote.entities.post_body.UserProfileBody
import ru.solsatro.ui.entities.BaseErrorCases
import ru.solsatro.ui.entities.GlobalError
import app.userprofile.UserProfileUI

/**
 * Keep stops code-shrinking tools from removing or renaming this class.
 */
@Keep
data class UserProfileState(
    val ui: UserProfileUI = UserProfileUI(),
    val userProfileBody: UserProfileBody = UserProfileBody(),

    var isProfileEdited: Boolean = false,
    val errorCase: BaseErrorCases? = null,
    val globalError: GlobalError? = null
) : MviState
