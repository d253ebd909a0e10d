package coroutine.context;

import kotlin.coroutines.CoroutineContext;

/**
 * Callback that is resumed with the result of a suspended computation.
 */
public interface Continuation<T> {

    /**
     * Called when the suspended computation finishes; result is passed untyped.
     */
    public void resumeWith(Object result);

    public CoroutineContext getContext();

}
