package app.functions;

import app.lambdas.Invocable;

/**
 * Maps one input of type P1 to a result of type R.
 */
public interface Transform<P1, R> extends Invocable<R> {
	R apply(P1 param);
}
