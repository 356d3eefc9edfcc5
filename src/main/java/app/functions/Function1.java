/*
 * Single-argument callback returning R; GlobalKoinManager runs its startup configuration through
 * it.
 */
package app.functions;

import kotlin.Function;

public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
