/*
 * Declares a context element that wraps continuations and later releases the wrapped ones, stored
 * under the single Key.INSTANCE.
 */
package coroutine.context;

import kotlin.coroutines.CoroutineContext;

/**
 * Context element that can wrap continuations; it is stored under {@link Key}.
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {

    public final static class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }

    /**
     * initFlags starts from zero and sets nothing, so flags is 0.
     */
    public final static int flags = initFlags();

    public static int initFlags() {
        int flags = 0;
        return flags;
    }

    public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    public void releaseInterceptedContinuation(Continuation<?> continuation);

}
