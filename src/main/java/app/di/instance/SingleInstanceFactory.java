/*
 * Caches one instance per factory: create fills the field under a lock on first use and later
 * calls return the cached value. Close hands the cached value to the definition's close callback,
 * then clears it, so the next create builds a new one.
 */
package app.di.instance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.functions.Function1;

import kotlin.Unit;

public final class SingleInstanceFactory<T> extends InstanceFactory<T> {
	@Nullable
	private T instance = null;

	public SingleInstanceFactory(@NotNull final org.koin.core.a_2 scope, @NotNull final org.koin.core.definition.a_2<T> definition) {
		super(scope, definition);
	}

	@Override
	public boolean isCreated() {
		return instance != null;
	}

	@Override
	public void close() {
		final Function1<T, Unit> onClose = definition().l().d();
		if (onClose != null) {
			onClose.invoke(instance);
		}
		instance = null;
	}

	@Override
	public T get(@NotNull final ParametersHolder parametersHolder) {
		final T instance = this.instance;
		if (instance == null) {
			// With nothing cached, the inherited get builds a new value; get does not store it,
			// and only create writes the field.
			return super.get(parametersHolder);
		} else if (instance == null) {
			throw new IllegalStateException("Single instance created couldn't return value");
		}
		return instance;
	}

	@Override
	public T create(@NotNull final ParametersHolder parametersHolder) {
		// Holding the lock on this makes the isCreated check and the assignment one step, so
		// concurrent first calls build the instance only once.
		synchronized (this) {
			if (!isCreated()) {
				instance = get(parametersHolder);
			}
			Unit unit = Unit.INSTANCE;
		}
		final T instance = this.instance;
		if (instance == null) {
			throw new IllegalStateException("Single instance created couldn't return value");
		}
		return instance;
	}
}
