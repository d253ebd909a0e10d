/*
 * Sign-up event pairing an email with SignUpArgs for registration; two events are equal only when
 * both email and args match, checked email first.
 */
package app.signup.events;

import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.ToString;
import ru.solsatro.ui.entities.args.SignUpArgs;

@ToString
@RequiredArgsConstructor
public final class Registration implements SignUpEvent {

    public final String email;
    public final SignUpArgs args;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Registration)) {
            return false;
        }
        Registration other = (Registration) o;
        if (!Objects.equals(email, other.email)) {
            return false;
        }
        return Objects.equals(args, other.args);
    }

    @Override
    public final int hashCode() {
        // Combines fields as 31 * email hash + args hash, e.g. hashes 2 and 5 give 67; either
        // field null throws NullPointerException.
        int result = email.hashCode() * 31;
        return args.hashCode() + result;
    }
}
