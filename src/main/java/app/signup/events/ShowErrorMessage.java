/*
 * Sign-up event holding an error text to display; Lombok generates the constructor and toString,
 * and equality and hashing use only that text.
 */
package app.signup.events;

import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.ToString;

@ToString
@RequiredArgsConstructor
public final class ShowErrorMessage implements SignUpEvent {

    public final String errorMessage;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowErrorMessage)) {
            return false;
        }
        ShowErrorMessage other = (ShowErrorMessage) o;
        return Objects.equals(errorMessage, other.errorMessage);
    }

    @Override
    public final int hashCode() {
        // Equal texts yield equal hashes, matching equals; a null errorMessage throws
        // NullPointerException here.
        return errorMessage.hashCode();
    }
}
