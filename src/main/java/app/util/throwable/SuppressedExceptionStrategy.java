/*
 * Attaches one throwable to another as suppressed through Throwable.addSuppressed, after rejecting
 * null for either argument via AppUtils.checkParameterNotNull.
 */
package app.util.throwable;

import app.ui.util.AppUtils;
import util.throwable.SuppressedExceptionAdder;

public class SuppressedExceptionStrategy extends SuppressedExceptionAdder {
    @Override // util.throwable.SuppressedExceptionAdder
    public final void addSuppressed(Throwable cause, Throwable exception) {
        AppUtils.checkParameterNotNull(cause, "cause");
        AppUtils.checkParameterNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
