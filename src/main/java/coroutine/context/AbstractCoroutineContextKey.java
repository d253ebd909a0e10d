package coroutine.context;

import kotlin.coroutines.CoroutineContext;

import app.ui.util.AppUtils;

import app.functions.Transform;

/**
 * Key that casts context elements of its base key's type with a safe-cast function.
 */
public abstract class AbstractCoroutineContextKey<B extends CoroutineContext.Element, E extends B>
        implements CoroutineContext.Key<E> {

    public final Transform<CoroutineContext.Element, E> safeCast;
    /**
     * Chained keys share one top key: key C over key B over plain key A gives A for both B and C.
     */
    public final CoroutineContext.Key<?> topKey;

    public AbstractCoroutineContextKey(CoroutineContext.Key<B> baseKey, Transform<? super CoroutineContext.Element, ? extends E> _safeCast) {
        AppUtils.checkParameterNotNull(baseKey, "baseKey");
        AppUtils.checkParameterNotNull(_safeCast, "safeCast");
        // Unchecked cast; it holds because the function accepts any Element and returns an E.
        this.safeCast = (Transform<CoroutineContext.Element, E>) _safeCast;
        // A base key that is itself such a key contributes its own top key
        this.topKey = baseKey instanceof AbstractCoroutineContextKey ? ((AbstractCoroutineContextKey<?, ?>) baseKey).topKey : baseKey;
    }

}
