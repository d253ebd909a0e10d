/*
 * Zero-argument function returning R through provide, marked as a Kotlin Function.
 */
package app.functions;

import kotlin.Function;

public interface Provider<R> extends Function<R> {
	R provide();
}
