/*
 * Sign-up event carrying the screen's starting SignUpArgs; Lombok supplies the one-argument
 * constructor and toString, and equality depends only on args.
 */
package app.signup.events;

import java.util.Objects;

import lombok.RequiredArgsConstructor;
import lombok.ToString;
import ru.solsatro.ui.entities.args.SignUpArgs;

@ToString
@RequiredArgsConstructor
public final class InitArgs implements SignUpEvent {

    public final SignUpArgs args;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InitArgs)) {
            return false;
        }
        InitArgs other = (InitArgs) o;
        return Objects.equals(args, other.args);
    }

    @Override
    public final int hashCode() {
        // Delegates to args, so a null args throws NullPointerException here even though equals
        // accepts null args.
        return args.hashCode();
    }
}
