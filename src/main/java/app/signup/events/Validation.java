/*
 * Sign-up event carrying an email to validate; equality and hashing depend only on that email
 * string.
 */
package app.signup.events;

import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.ToString;

@ToString
@RequiredArgsConstructor
public final class Validation implements SignUpEvent {

    public final String email;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Validation)) {
            return false;
        }
        Validation other = (Validation) o;
        // Objects.equals treats two null emails as equal without throwing.
        return Objects.equals(email, other.email);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when email is null.
        return email.hashCode();
    }
}
