/*
 * Welcome action for a successful authentication, holding the access-code response and the phone
 * number; both fields take part in equality and hashing.
 */
package app.welcome;

import org.jetbrains.annotations.NotNull;

import app.ui.util.AppUtils;

import ru.solsatro.data.remote.entities.auth.AccessCodeResponse;

public final class AuthSucceeded implements WelcomeAction {
  public final AccessCodeResponse args;
  public final long phone;

  @NotNull
  public String toString() {
    return "AuthSuccess(args=" + this.args + ", phone=" + this.phone + ')';
  }

  public int hashCode() {
    int argsHash = this.args.hashCode();
    // Combines both hashes: args hash 5 with phone 7 gives 5 * 31 + 7 = 162.
    return argsHash * 31 + Long.hashCode(this.phone);
  }

  public boolean equals(Object object) {
    if (this != object) {
      if (object instanceof AuthSucceeded) {
        AuthSucceeded other = (AuthSucceeded)object;
        if (AppUtils.areEqual(this.args, other.args) && this.phone == other.phone) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public AuthSucceeded(@NotNull AccessCodeResponse args, long phone) {
    super();
    // args may not be null, since hashCode calls its hashCode directly.
    AppUtils.checkParameterNotNull(args, "args");
    this.args = args;
    this.phone = phone;
  }
}
