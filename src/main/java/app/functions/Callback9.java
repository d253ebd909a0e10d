/*
 * Function marker with nine parameter types and result R, declaring no method.
 */
package app.functions;

import kotlin.Function;

public interface Callback9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Function<R> {
}
