package app.functions;

import app.lambdas.Invocable;

/**
 * Builds a result of type R from three inputs of types P1, P2 and P3.
 */
public interface TriTransform<P1, P2, P3, R> extends Invocable<R> {
	R combine3(P1 p1, P2 p2, P3 p3);
}
