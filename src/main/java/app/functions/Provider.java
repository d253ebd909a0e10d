package app.functions;

import app.lambdas.Invocable;

/**
 * Supplies a value of type R and takes no input.
 */
public interface Provider<R> extends Invocable<R> {
	R provide();
}
