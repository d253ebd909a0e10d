/*
 * Three data-free actions, each exposed as an INSTANCE singleton; none override equals, so
 * equality is by identity.
 */
package state2;

import org.jetbrains.annotations.NotNull;

public abstract class Action {

    public static final class Dismiss extends Action {
        @NotNull
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class Retry extends Action {
        @NotNull
        public static final Retry INSTANCE = new Retry();
    }

    public static final class Cancel extends Action {
        @NotNull
        public static final Cancel INSTANCE = new Cancel();
    }
}
