package app.viewmodel;

import J1.l_2;

import O1.e_2;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;

import org.koin.core.scope.c_2;

/**
 * View model factory that resolves instances from a Koin scope, always using the one stored
 * definition.
 */
public final class KoinViewModelFactory<T extends d0_2> implements g0_2.b_2 {
    @l_2
    private final c_2 scope;
    @l_2
    private final e_2<T> definition;

    public KoinViewModelFactory(@l_2 c_2 scope, @l_2 e_2<T> definition) {
        this.scope = scope;
        this.definition = definition;
    }

    @Override
    @l_2
    @SuppressWarnings("unchecked")
    public <T extends d0_2> T a(@l_2 Class<T> modelClass) {
        // modelClass is never read, so the stored definition alone picks the instance, and the
        // cast is unchecked.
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

    @l_2
    public final e_2<T> getDefinition() {
        return definition;
    }

    @l_2
    public final c_2 getScope() {
        return scope;
    }
}
