package util.throwable;

import java.lang.reflect.Method;

import kotlin.random.Random;

import random.DefaultRandom;
import app.ui.util.AppUtils;

/**
 * Adds an exception to the suppressed exceptions of another exception.
 * Where the runtime has no addSuppressed method the exception is ignored.
 */
public class SuppressedExceptionAdder {

    /**
     * A core method of adding suppressed exceptions.
     *
     * @param cause The cause exception.
     * @param exception The suppressed exception.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        // Any throwable raised here is rethrown unchanged and undeclared, including the
        // null-argument checks and a failure of the reflective call, which Method.invoke delivers
        // wrapped.
        try {
            AppUtils.checkParameterNotNull(cause, "cause");
            AppUtils.checkParameterNotNull(exception, "exception");

            // The first read of this field runs the holder's one-time lookup. Null means the
            // runtime has no such method, and the call then does nothing.
            final Method addSuppressed = AddSuppressedHolder.addSuppressed;
            if (addSuppressed != null) {
                addSuppressed.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the Random implementation.
     *
     * @return Random
     */
    public Random newRandom() {
        return new DefaultRandom();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates as it is. The return type only
        // lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    /**
     * The [addSuppressed] method obtained via reflection is stored
     * in the nested class {@link AddSuppressedHolder}, so the lookup runs only once.
     */
    public static final class AddSuppressedHolder {

        /**
         * Exception method "addSuppressed". The null-value means this method does not exist on this device.
         */
        public static final Method addSuppressed;

        /**
         * 1. Extracts all the exception class methods.
         * 2. Finds addSuppressed(Throwable) and looks for getSuppressed.
         */
        static {
            final Method[] throwableMethods = Throwable.class.getMethods();
            Method found = null;
            for (Method method : throwableMethods) {
                if (AppUtils.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    // Only an overload with exactly one parameter of type Throwable matches. Any
                    // other arity compares null against Throwable.class and is skipped.
                    if (AppUtils.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        found = method;
                        break;
                    }
                }
            }

            addSuppressed = found;
            for (Method m : throwableMethods) {
                if (AppUtils.areEqual(m.getName(), "getSuppressed")) break;
            }
        }
    }
}
