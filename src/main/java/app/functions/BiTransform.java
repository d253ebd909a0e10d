/*
 * Two-argument function from P1 and P2 to R, called through combine and marked as a Kotlin
 * Function.
 */
package app.functions;

import kotlin.Function;

public interface BiTransform<P1,P2, R> extends Function<R> {
	R combine(P1 p1, P2 p2);
}
