/*
 * Three possible outcomes of a cards edit, idle, saved or dismissed, each stateless and offered
 * through a shared INSTANCE for comparison.
 */
package garlafen;

public abstract class CardsEditResult
{
    public static final class Idle extends CardsEditResult {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Saved extends CardsEditResult {
        public static final Saved INSTANCE = new Saved();
    }

    public static final class Dismissed extends CardsEditResult {
        public static final Dismissed INSTANCE = new Dismissed();
    }
}
