/*
 * Read-card action with no fields, exposed as the shared INSTANCE constant.
 */
package app.readcard;

public final class ReadCardEmptyAction implements ReadCardAction {

    public static final ReadCardEmptyAction INSTANCE = new ReadCardEmptyAction();
}
