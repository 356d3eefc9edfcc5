package app.koin.global;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GlobalKoinManager implements this interface. Its get throws IllegalStateException in the case
 * where getKoinOrNull returns null.
 */
public interface GlobalKoinContext {
    /** Get a Koin application instance or null if not started.   */
    @Nullable
    org.koin.core.Koin getKoinOrNull();

    /** Start a KoinApplication instance in global context.    */
    void start(@NotNull org.koin.core.KoinApplication koinApplication);

    /** Get a Koin application instance.     */
    @NotNull
    org.koin.core.Koin get();

    /** Stop KoinApplication instance from global context. */
    void stop();
}
