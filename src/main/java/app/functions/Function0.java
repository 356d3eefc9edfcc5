/*
 * Lambda-implementable callback taking no arguments and returning R.
 */
package app.functions;

import kotlin.Function;

public interface Function0<R> extends Function<R> {
    R invoke();
}
