/*
 * Welcome action requesting authentication for a phone number held as a long; two requests are
 * equal exactly when their numbers match.
 */
package app.welcome;

import org.jetbrains.annotations.NotNull;

public final class AuthRequested implements WelcomeAction {
    public final long phone;

    public AuthRequested(long phone) {
        this.phone = phone;
    }

    @NotNull
    public String toString() {
        return "Auth(phone=" + this.phone + ')';
    }

    @Override
    public int hashCode() {
        // Long.hashCode xors the high and low 32 bits, so a small number such as 5 hashes to 5.
        return Long.hashCode(this.phone);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AuthRequested) {
                AuthRequested other = (AuthRequested)object;
                if (this.phone == other.phone) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
