/*
 * Gives a coroutine context element a key fixed at construction, so the element alone forms a
 * one-entry context. fold applies the operation once to the initial value and this element; get,
 * minusKey and plus go to the library's default element implementations, which compare against
 * getKey.
 */
package coroutine.context;

import kotlin.coroutines.CoroutineContext;

import app.ui.util.AppUtils;

import kotlin.jvm.functions.Function2;

/**
 * Base class for a coroutine context element that is identified by a fixed key.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {

    private final CoroutineContext.Key<?> key;

    /**
     * The key is checked for null here because getKey and every delegated lookup depend on it.
     */
    public AbstractCoroutineContextElement(CoroutineContext.Key<?> _key) {
        AppUtils.checkParameterNotNull(_key, "key");
        this.key = _key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        AppUtils.checkParameterNotNull(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

}
