/*
 * Welcome action carrying an authentication error message; equality and hashing depend only on the
 * message, and toString labels it AuthError.
 */
package app.welcome;

import org.jetbrains.annotations.NotNull;

import app.ui.util.AppUtils;

public final class AuthFailed implements WelcomeAction {
  public final String errorMessage;

  @NotNull
  public String toString() {
    return "AuthError(errorMessage=" + this.errorMessage + ')';
  }

  public int hashCode() {
    return this.errorMessage.hashCode();
  }

  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof AuthFailed) {
        AuthFailed other = (AuthFailed)object;
        if (AppUtils.areEqual(this.errorMessage, other.errorMessage)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public AuthFailed(@NotNull String errorMessage) {
    super();
    // Rejects a null message, which hashCode and toString rely on.
    AppUtils.checkParameterNotNull(errorMessage, "errorMessage");
    this.errorMessage = errorMessage;
  }
}
