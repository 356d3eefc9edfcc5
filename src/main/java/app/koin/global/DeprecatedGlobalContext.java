/*
 * One empty static method, flagged deprecated through Kotlin's annotation, that does nothing.
 */
package app.koin.global;

import kotlin.Deprecated;

public final class DeprecatedGlobalContext {

    @Deprecated(message = "Better use GlobalContext")
    public static void deprecatedStart() {}
}
