/*
 * Answers g0_2.b_2 requests from a scope and a definition fixed at construction. a passes
 * definition.a(), c() and b(), in that order, to scope.z and returns the result cast; b hands
 * itself, the class and extras to h0_2.b.
 */
package app.viewmodel;

import org.jetbrains.annotations.NotNull;

import O1.e_2;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;

import org.koin.core.scope.c_2;

public final class KoinViewModelFactory<T extends d0_2> implements g0_2.b_2 {
    @NotNull
    private final c_2 scope;
    @NotNull
    private final e_2<T> definition;

    public KoinViewModelFactory(@NotNull c_2 scope, @NotNull e_2<T> definition) {
        this.scope = scope;
        this.definition = definition;
    }

    @Override
    @NotNull
    @SuppressWarnings("unchecked")
    public <T extends d0_2> T a(@NotNull Class<T> modelClass) {
        // Cast to the method's own T, which erases to d0_2, so only that bound is checked here.
        return (T) scope.z(
            definition.a(),
            definition.c(),
            definition.b()
        );
    }

    @Override
    public d0_2 b(Class modelClass, L.a_2 extras) {
        return h0_2.b(this, modelClass, extras);
    }

    @NotNull
    public final e_2<T> getDefinition() {
        return definition;
    }

    @NotNull
    public final c_2 getScope() {
        return scope;
    }
}
