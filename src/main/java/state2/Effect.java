/*
 * Two data-free effects exposed as INSTANCE singletons and compared by identity.
 */
package state2;

import org.jetbrains.annotations.NotNull;

public abstract class Effect {

    public static final class Close extends Effect {
        @NotNull
        public static final Close INSTANCE = new Close();
    }

    public static final class Back extends Effect {
        @NotNull
        public static final Back INSTANCE = new Back();
    }
}
