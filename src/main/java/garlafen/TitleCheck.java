/*
 * Result of a title presence check, either TitleMissing or TitleAccepted, both stateless and
 * shared through INSTANCE.
 */
package garlafen;

public abstract class TitleCheck
{
        public static final class TitleMissing extends TitleCheck {
        public static final TitleMissing INSTANCE = new TitleMissing();
    }

    public static final class TitleAccepted extends TitleCheck {
        public static final TitleAccepted INSTANCE = new TitleAccepted();
    }

}
