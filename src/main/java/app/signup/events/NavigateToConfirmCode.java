/*
 * Sign-up event asking to move to the confirm-code step with its ConfirmCodeArgs; Lombok builds
 * the constructor and toString, while equality compares only those args.
 */
package app.signup.events;

import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.ToString;
import ru.solsatro.ui.entities.args.ConfirmCodeArgs;

@ToString
@RequiredArgsConstructor
public final class NavigateToConfirmCode implements SignUpEvent {

    public final ConfirmCodeArgs confirmCodeArgs;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also rejects null, because instanceof is false for null, so the cast below never sees
        // it.
        if (!(o instanceof NavigateToConfirmCode)) {
            return false;
        }
        NavigateToConfirmCode other = (NavigateToConfirmCode) o;
        return Objects.equals(confirmCodeArgs, other.confirmCodeArgs);
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only confirmCodeArgs; a null value throws
        // NullPointerException.
        return confirmCodeArgs.hashCode();
    }
}
