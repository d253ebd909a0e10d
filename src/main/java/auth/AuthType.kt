package auth

/** Which code the screen confirms. */
sealed class AuthType {
    object Phone : AuthType()
    object Email : AuthType()
}
