/*
 * Welcome action carrying a phone validation error message; equality and hashing use only the
 * message, and toString labels it SetInvalidPhoneError.
 */
package app.welcome;

import org.jetbrains.annotations.NotNull;

import app.ui.util.AppUtils;

public final class InvalidPhoneError implements WelcomeAction {
  public final String errorMessage;

  /**
   * The message is stored as given; this constructor makes no null check.
   */
  public InvalidPhoneError(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  @NotNull
  public String toString() {
    return "SetInvalidPhoneError(errorMessage=" + this.errorMessage + ')';
  }

  @Override
  public int hashCode() {
    return this.errorMessage.hashCode();
  }

  @Override
  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof InvalidPhoneError) {
        InvalidPhoneError other = (InvalidPhoneError)object;
        if (AppUtils.areEqual(this.errorMessage, other.errorMessage)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
