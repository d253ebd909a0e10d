/*
 * CoroutineContext that pairs a Throwable with a wrapped context and hands fold, get, minusKey and
 * plus straight to that context. The contexts returned by minusKey and plus are the wrapped
 * context's own results, so they do not carry the exception.
 */
package util.coroutines;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionContext implements CoroutineContext {

    public final Throwable exception;
    public final CoroutineContext context;

    public ExceptionContext(Throwable exception, CoroutineContext context) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return this.context.plus(context);
    }
}
