/*
 * Keeps the process-wide Koin reference in one static field, reached through the sole INSTANCE.
 * start stores an application's Koin only while the field is empty and throws
 * KoinAppAlreadyStartedException otherwise; get throws IllegalStateException while it is empty;
 * stop closes and clears it. Module load and unload calls go through get, so they need a prior
 * start. startWithConfig and startWithApp run the start, any configuration and eager instance
 * creation under the instance lock, which the other mutating methods share.
 */
package app.koin.global;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.koin.core.error.KoinAppAlreadyStartedException;

import app.functions.Function1;

public final class GlobalKoinManager implements GlobalKoinContext {
    /**
     * Null means not started; in this class it is set only by start and cleared only by stop.
     */
    @Nullable
    private static org.koin.core.Koin _koin_globalCoreApp;
    @NotNull
    public static final GlobalKoinManager INSTANCE = new GlobalKoinManager();

    /**
     * Private constructor, so INSTANCE is the only object and every synchronized(this) block here
     * locks the same monitor.
     */
    private GlobalKoinManager() {}

    @Override
    @Nullable
    public org.koin.core.Koin getKoinOrNull() {
        return _koin_globalCoreApp;
    }

    @Override
    @NotNull
    public org.koin.core.Koin get() {
        org.koin.core.Koin koin = _koin_globalCoreApp;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return koin;
    }

    @Override
    public void start(@NotNull org.koin.core.KoinApplication koinApplication) {
        try {
            // Checked and then written without a lock of its own; startWithConfig and startWithApp
            // call context.start while holding the instance lock.
            if (_koin_globalCoreApp != null) {
                throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
            }
            _koin_globalCoreApp = koinApplication.getKoin();
        } catch (Throwable thrown) {
            // Any Throwable, including the already-started exception, leaves unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public void stop() {
        // If close throws, the field is not cleared, so a later start still sees an application
        // and fails.
        synchronized (this) {
            org.koin.core.Koin koin = _koin_globalCoreApp;
            if (koin != null) {
                koin.close();
            }
            _koin_globalCoreApp = null;
        }
    }

    /** Load a Koin module into global application. */
    public final void loadModule(@NotNull org.koin.core.module.Module module) {
        synchronized (this) {
            // Throws IllegalStateException before any start because INSTANCE.get() finds no
            // application; the single module is wrapped in a one-element list.
            INSTANCE.get().loadModules(CollectionsKt.listOf(module), false);
        }
    }

    /** Load Koin modules into global application. */
    public final void loadModules(@NotNull List<org.koin.core.module.Module> modules) {
        synchronized (this) {
            INSTANCE.get().loadModules(modules, false);
        }
    }

    /** Unload a Koin module from global application. */
    public final void unloadModule(@NotNull org.koin.core.module.Module module) {
        synchronized (this) {
            INSTANCE.get().unloadModules(CollectionsKt.listOf(module), false);
        }
    }

    /** Unload Koin modules from global application. */
    public final void unloadModules(@NotNull List<org.koin.core.module.Module> modules) {
        synchronized (this) {
            INSTANCE.get().unloadModules(modules, false);
        }
    }

    @NotNull
    public final org.koin.core.KoinApplication startWithConfig(
            @NotNull GlobalKoinContext context,
            @NotNull Function1<? super org.koin.core.KoinApplication, Unit> configuration) {
        org.koin.core.KoinApplication koinApplication;
        synchronized (this) {
            // The application is registered before configuration runs, so during configuration the
            // context already holds it; if context.start throws, neither configuration nor eager
            // creation happens and the fresh application is discarded. Eager instances are created
            // only after configuration returns.
            koinApplication = org.koin.core.KoinApplication.init();
            context.start(koinApplication);
            configuration.invoke(koinApplication);
            koinApplication.createEagerInstances();
        }
        return koinApplication;
    }

    /** Bit 0 of mask set means the default context is used. */
    public static org.koin.core.KoinApplication startWithConfig$default(
            GlobalKoinManager manager, GlobalKoinContext context, Function1 configuration, int mask, Object marker) {
        // Bit 0 of mask chooses INSTANCE over context, e.g. mask 1 gives INSTANCE and mask 0 the
        // given context; manager is the object the call runs on.
        return manager.startWithConfig((mask & 1) != 0 ? INSTANCE : context, configuration);
    }

    @NotNull
    public final org.koin.core.KoinApplication startWithApp(
            @NotNull GlobalKoinContext context,
            @NotNull org.koin.core.KoinApplication koinApplication) {
        synchronized (this) {
            context.start(koinApplication);
            koinApplication.createEagerInstances();
        }
        return koinApplication;
    }

    /** Bit 0 of mask set means the default context is used. */
    public static org.koin.core.KoinApplication startWithApp$default(
            GlobalKoinManager manager, GlobalKoinContext context, org.koin.core.KoinApplication koinApplication, int mask, Object marker) {
        return manager.startWithApp((mask & 1) != 0 ? INSTANCE : context, koinApplication);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged
        // even when it is checked; the RuntimeException return type only lets callers write throw
        // rethrow(...), and the method never returns normally.
        throw (T) thrown;
    }
}
