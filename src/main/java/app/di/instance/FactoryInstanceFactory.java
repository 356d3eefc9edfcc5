/*
 * Builds a fresh instance on every create call by delegating to the inherited get, and keeps no
 * instance, so isCreated always reports false.
 */
package app.di.instance;

import org.jetbrains.annotations.NotNull;

import app.functions.Function1;

import kotlin.Unit;

public final class FactoryInstanceFactory<T> extends InstanceFactory<T> {

	public FactoryInstanceFactory(@NotNull final org.koin.core.a_2 scope, @NotNull final org.koin.core.definition.a_2<T> definition) {
		super(scope, definition);
	}

	@Override
	public boolean isCreated() {
		return false;
	}

	@Override
	public void close() {
		// No instance is held, so the close callback, when one is set, receives null.
		final Function1<T, Unit> onClose = definition().l().d();
		if (onClose != null) {
			onClose.invoke(null);
		}
	}

	@Override
	public T create(@NotNull final ParametersHolder parametersHolder) {
		return get(parametersHolder);
	}
}
