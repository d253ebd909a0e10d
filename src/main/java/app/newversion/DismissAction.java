/*
 * Stateless new-version intent; it has no equals override, so code should reuse INSTANCE and
 * compare by identity.
 */
package app.newversion;

public final class DismissAction implements NewVersionIntent {
    public static final DismissAction INSTANCE = new DismissAction();
}
