package app.functions;

import kotlin.Function;

/**
 * Six-argument function; invoke takes P1 to P6 in declaration order.
 */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
    /** Invokes the function with the specified arguments. */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
