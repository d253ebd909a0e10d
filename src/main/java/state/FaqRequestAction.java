/*
 * Data-free store action, used through its shared INSTANCE.
 */
package state;

public final class FaqRequestAction implements StoreAction {
	public static final FaqRequestAction INSTANCE = new FaqRequestAction();
}
