/*
 * Three-argument function returning R through combine3, marked as a Kotlin Function.
 */
package app.functions;

import kotlin.Function;

public interface TriTransform<P1, P2, P3, R> extends Function<R> {
	R combine3(P1 p1, P2 p2, P3 p3);
}
