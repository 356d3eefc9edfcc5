package app.koin.global;

import J1.l_2;
import J1.m_2;

/**
 * GlobalKoinManager implements this interface. Its get throws IllegalStateException in the case
 * where getKoinOrNull returns null.
 */
public interface GlobalKoinContext {
    /** Get a Koin application instance or null if not started.   */
    @m_2
    org.koin.core.a_2 getKoinOrNull();

    /** Start a KoinApplication instance in global context.    */
    void start(@l_2 org.koin.core.b_2 koinApplication);

    /** Get a Koin application instance.     */
    @l_2
    org.koin.core.a_2 get();

    /** Stop KoinApplication instance from global context. */
    void stop();
}
