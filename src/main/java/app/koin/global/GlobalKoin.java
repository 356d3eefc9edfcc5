/*
 * Static entry points that forward every call to GlobalKoinManager.INSTANCE, so they share its one
 * global Koin reference and its lock. Module loading and unloading need a started application and
 * fail with IllegalStateException otherwise, while stopKoin closes and clears it. The startKoin
 * methods take the context to register with, and their $default twins let that argument fall back
 * to the manager itself.
 */
package app.koin.global;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Unit;

import app.functions.Function1;

public final class GlobalKoin {

    public static final void loadModule(@NotNull org.koin.core.module.Module module) {
        GlobalKoinManager.INSTANCE.loadModule(module);
    }

    public static final void loadModules(@NotNull List<org.koin.core.module.Module> modules) {
        GlobalKoinManager.INSTANCE.loadModules(modules);
    }

    /**
     * Does nothing when nothing was started; otherwise it closes the application and clears the
     * reference, so a later start can succeed.
     */
    public static final void stopKoin() {
        GlobalKoinManager.INSTANCE.stop();
    }

    public static final void unloadModule(@NotNull org.koin.core.module.Module module) {
        GlobalKoinManager.INSTANCE.unloadModule(module);
    }

    public static final void unloadModules(@NotNull List<org.koin.core.module.Module> modules) {
        GlobalKoinManager.INSTANCE.unloadModules(modules);
    }

    /**
     * Inside the manager the order is init, register with context, run configuration, then create
     * eager instances; if context.start throws, configuration never runs.
     */
    @NotNull
    public static final org.koin.core.KoinApplication startKoinWith(
            @NotNull GlobalKoinContext context,
            @NotNull Function1<? super org.koin.core.KoinApplication, Unit> configuration) {
        return GlobalKoinManager.INSTANCE.startWithConfig(context, configuration);
    }

    /** Bit 0 of mask set means the default context is used. */
    public static org.koin.core.KoinApplication startKoinWith$default(
            GlobalKoinContext context, Function1 configuration, int mask, Object marker) {
        // Only bit 0 matters: mask 1 or 3 substitutes GlobalKoinManager.INSTANCE, mask 0 or 2
        // keeps the caller's context, and configuration passes through either way.
        return startKoinWith((mask & 1) != 0 ? GlobalKoinManager.INSTANCE : context, configuration);
    }

    @NotNull
    public static final org.koin.core.KoinApplication startKoinApp(
            @NotNull GlobalKoinContext context,
            @NotNull org.koin.core.KoinApplication koinApplication) {
        // Unlike startKoinWith there is no configuration step: the given application is registered
        // as is, then its eager instances are created.
        return GlobalKoinManager.INSTANCE.startWithApp(context, koinApplication);
    }

    /** Bit 0 of mask set means the default context is used. */
    public static org.koin.core.KoinApplication startKoinApp$default(
            GlobalKoinContext context, org.koin.core.KoinApplication koinApplication, int mask, Object marker) {
        // Same bit-0 rule as startKoinWith$default, so mask 1 ignores context and registers with
        // GlobalKoinManager.INSTANCE.
        return startKoinApp((mask & 1) != 0 ? GlobalKoinManager.INSTANCE : context, koinApplication);
    }
}
