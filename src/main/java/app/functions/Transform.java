/*
 * One-argument function mapping P1 to R through apply, marked as a Kotlin Function.
 */
package app.functions;

import kotlin.Function;

public interface Transform<P1, R> extends Function<R> {
	R apply(P1 param);
}
