/*
 * Read-card action with no fields, exposed as the shared INSTANCE constant.
 */
package app.readcard;

public final class FetchCardsEmptyAction implements ReadCardAction {

    public static final FetchCardsEmptyAction INSTANCE = new FetchCardsEmptyAction();
}
