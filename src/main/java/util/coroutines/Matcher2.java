/*
 * Single abstract predicate over values of type F; each subclass defines what a match is.
 */
package util.coroutines;

public abstract class Matcher2<F> {
    public abstract boolean matches(F cause);
}
