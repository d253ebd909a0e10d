/*
 * Read-card action with no fields, exposed as the shared INSTANCE constant.
 */
package app.readcard;

public final class ReadCardResetAction implements ReadCardAction {

    public static final ReadCardResetAction INSTANCE = new ReadCardResetAction();
}
